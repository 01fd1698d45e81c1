// Stand-in for a library throw helper (internal), written from its caller.
package unnamed;

public final class Checks2 {
    public static void illegalArgument(String message) { throw new IllegalArgumentException(message); }
}
