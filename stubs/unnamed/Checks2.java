// Stand-in for a library throw helper (internal), written from its caller.
package unnamed;

public final class Checks2 {
    public static void fail(String message) { throw new IllegalArgumentException(message); }

    public static void illegalArgument(String message) { throw new IllegalArgumentException(message); }
}
