/*
 * Takes apart the IEEE 754 fields of a double's raw bits so that toExactInt can rebuild the value
 * as mantissa times 2 to the power exponentOf. The sign, exponent and mantissa helpers all read
 * the same bit pattern.
 */
package unnamed;

public abstract class DoubleBits {

    private static final long DOUBLE_EXPONENT_BIAS = 1023;
    private static final int SIGNIFICAND_BITS = 52;
    private static final long EXPONENT_MASK = (2047L << SIGNIFICAND_BITS);
    static final long SIGNIFICAND_MASK = ((1L << SIGNIFICAND_BITS) - 1);

    public static int toExactInt(double d) {
        int i = (int) d;
        // Values that are already integral return directly, for example 3.0 becomes 3.
        if (i == d) {
            return i;
        }

        long dBits = Double.doubleToLongBits(d);
        int exponent = exponentOf(dBits);
        // At exponent -53 or lower every mantissa bit would shift out, and above 31, which also
        // covers NaN and infinities, the result is 0.
        if (exponent <= -SIGNIFICAND_BITS - 1 || exponent > 31) {
            return 0;
        }
        long m = mantissaOf(dBits);
        if (exponent < 0) {
            // For 2.5 the mantissa is 1.25 × 2^52 and the exponent is -51, so shifting right by 51
            // leaves 2.
            m >>= -exponent;
        } else {
            m <<= exponent;
        }
        return (int) m * signOf(dBits);
    }


    public static boolean isZeroExponent(long dBits) {
        return (dBits & EXPONENT_MASK) == 0;
    }


    public static int exponentOf(long dBits) {
        // Subnormals use the fixed minimum exponent 1 - 1023 - 52 = -1074.
        if (isZeroExponent(dBits)) return 1 - (int) DOUBLE_EXPONENT_BIAS - SIGNIFICAND_BITS;

        int biasedExponent = (int) ((dBits & EXPONENT_MASK) >> SIGNIFICAND_BITS);
        return biasedExponent - (int) DOUBLE_EXPONENT_BIAS - SIGNIFICAND_BITS;
    }


    public static int signOf(long dBits) {
        return ((dBits & (1L << 63)) == 0) ? 1 : -1;
    }


    public static long mantissaOf(long dBits) {
        long m = (SIGNIFICAND_MASK & dBits);
        // Normal numbers get the implicit leading 1 at bit 52; subnormals, which have a zero
        // exponent field, do not.
        return isZeroExponent(dBits) ? m : m + (1L << SIGNIFICAND_BITS);
    }

}
