// Stand-in for a library illegal-state thrower; only the members the copied code calls.
package unnamed;

public final class CoroutineCallGuard {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
