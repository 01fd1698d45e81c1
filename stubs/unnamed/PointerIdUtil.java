// Stand-in for a library pointer id comparison; only the members the copied code calls.
package unnamed;

public final class PointerIdUtil {
    public static boolean areEqual(long a, long b) { return a == b; }
}
