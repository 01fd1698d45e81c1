// Stand-in for a library argument check; only the members the copied code calls.
package unnamed;

public final class ArgumentGuards {
    public static void fail(String message) { throw new IllegalArgumentException(message); }
}
