// Stand-in for kotlin's internal unsigned helpers (UnsignedKt); only the members the copied code calls.
package unnamed;

public final class UnsignedMath {
    public static int compareUnsigned(long a, long b) { return Long.compareUnsigned(a, b); }
    public static String toUnsignedString(long v, int radix) { return Long.toUnsignedString(v, radix); }
}
