/*
 * Holds two floats packed into one long, the first float's raw bits in the high word and the
 * second's in the low word. Equality and hashing compare the raw bits, so 0.0 and -0.0 differ, and
 * NaNs with the same bits are equal. toString unpacks both floats for display.
 */
package unnamed;

public final class PackedFloatPair {
    public final long bits;

    /**
     * Wraps bits unchanged; pair it with packFloats to build an instance from two floats.
     */
    public final static PackedFloatPair fromBits(final long bits) {
        return new PackedFloatPair(bits);
    }

    // The first float's raw bits go into the high word, the second's into the low word.
    public static long packFloats(final float first, final float second) {
        // The mask keeps only the low 32 bits; without it a second float with its sign bit set,
        // such as -0.0, would sign-extend and overwrite the high word with ones.
        return PackedFloatPair.wrapBits((long) Float.floatToRawIntBits(first) << 32 | (Float.floatToRawIntBits(second) & 4294967295L));
    }

    public static long wrapBits(final long bits) {
        return bits;
    }

    @Override
    public boolean equals(final Object o) {
        return PackedFloatPair.bitsEqual(bits, o);
    }

    /**
     * Returns false for null or any other type, and otherwise compares raw bits only.
     */
    public static boolean bitsEqual(final long bits, final Object o) {
        if (!(o instanceof PackedFloatPair)) {
            return false;
        }
        return bits == ((PackedFloatPair) o).getBits();
    }

    public PackedFloatPair(final long bits) {
        super();
        this.bits = bits;
    }

    public final long getBits() {
        return bits;
    }

    @Override
    public int hashCode() {
        return PackedFloatPair.bitsHashCode(bits);
    }

    public static int bitsHashCode(final long bits) {
        return Long.hashCode(bits);
    }

    @Override
    public String toString() {
        return PackedFloatPair.bitsToString(bits);
    }

    public static String bitsToString(final long bits) {
        // The arithmetic shift may fill with sign bits, but the int cast keeps only the 32 bits
        // that held the first float.
        final int highBits = (int) (bits >> 32);
        final float first = Float.intBitsToFloat(highBits);
        final int lowBits = (int) (bits & 4294967295L);
        final float second = Float.intBitsToFloat(lowBits);
        return "(" + first + ", " + second + ")";
    }
}
