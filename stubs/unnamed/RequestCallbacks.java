// Stand-in for a networking library request callbacks; only the members the copied code calls.
package unnamed;

public final class RequestCallbacks {
    public interface Listener {}
}
