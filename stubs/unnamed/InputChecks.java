// Stand-in for the Compose foundation text requirement throw helper (library internal), written from its caller.
package unnamed;

public final class InputChecks {
    public static void fail(String message) { throw new IllegalArgumentException(message); }
}
