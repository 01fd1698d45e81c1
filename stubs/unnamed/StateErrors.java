// Stand-in for a library throw helper (internal), written from its caller MarkableInputStream.
package unnamed;

public final class StateErrors {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
