// Stand-in for a library parse-failure throw helper (internal), written from its caller.
package unnamed;

public final class ParseFailures {
    public static void fail(String message) { throw new IllegalArgumentException(message); }
}
