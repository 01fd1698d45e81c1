// Stand-in for a library opt-out policy; only the members the copied code calls.
package unnamed;

public interface OptOutPolicy {
    boolean isOptedOut();
}
