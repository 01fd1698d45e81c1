// Stand-in for a library length limit, not in the first commit; only the members the copied code calls.
package unnamed;

public interface LengthLimit {
    boolean isEnabled();
}
