// Stand-in for a library request priority; only the members the copied code calls.
package unnamed;

public final class RequestPriority {
    public static final Object LOW = new Object();
}
