/*
 * Splits a 64-bit value into two words whose odd bit positions hold the bits of its high and low
 * 32-bit halves, writing them to result[targetIndex] and result[targetIndex + 1].
 */
package unnamed;

public class MortonCodec {
    public static void spreadBitPairs(long l, long[] result, int targetIndex) {
        long x = l;
        // Five delta swaps of halving width (16, 8, 4, 2, 1) place low-half bit i at position 2i
        // and high-half bit i at 2i+1. Example: l = 1 gives 0 and 2.
        long t1 = ((x >>> 16) ^ x) & 0xffff0000L;
        long x2 = x ^ (t1 ^ (t1 << 16));
        long t2 = ((x2 >>> 8) ^ x2) & 0xff000000ff00L;
        long x3 = x2 ^ (t2 ^ (t2 << 8));
        long t3 = ((x3 >>> 4) ^ x3) & 0xf000f000f000f0L;
        long x4 = x3 ^ (t3 ^ (t3 << 4));
        long t4 = ((x4 >>> 2) ^ x4) & 0xc0c0c0c0c0c0c0cL;
        long x5 = x4 ^ (t4 ^ (t4 << 2));
        long t5 = ((x5 >>> 1) ^ x5) & 0x2222222222222222L;
        long x6 = x5 ^ (t5 ^ (t5 << 1));
        result[targetIndex] = x6 & 0xaaaaaaaaaaaaaaaaL;
        result[targetIndex + 1] = (x6 << 1) & 0xaaaaaaaaaaaaaaaaL;
    }
}
