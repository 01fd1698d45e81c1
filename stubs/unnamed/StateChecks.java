// Stand-in for a media3 assertion throw helper (library internal), written from its callers.
package unnamed;

public final class StateChecks {
    public static void fail() { throw new IllegalStateException(); }

    public static void fail(String message) { throw new IllegalStateException(message); }
}
