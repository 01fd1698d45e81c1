// Stand-in for kotlin.random's internal takeUpperBits; only the members the copied code calls.
package unnamed;

public final class RandomUtils {
    public static int takeUpperBits(int value, int bitCount) { return (value >>> (32 - bitCount)) & (-bitCount >> 31); }
}
