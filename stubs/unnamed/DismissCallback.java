// Stand-in for a library dismiss callback, not in the first commit; only the members the copied code calls.
package unnamed;

public interface DismissCallback {
    void onDismissed();
}
