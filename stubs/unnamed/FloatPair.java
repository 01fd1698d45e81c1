// Stand-in for a library packed float pair value; only the members the copied code calls.
package unnamed;

public final class FloatPair {
    public static long of(long packed) { return packed; }
}
