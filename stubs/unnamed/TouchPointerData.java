// Stand-in for a library touch pointer; only the members the copied code calls.
package unnamed;

public interface TouchPointerData {
    long getId();
    boolean isDown();
}
