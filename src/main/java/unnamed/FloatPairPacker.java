package unnamed;

public abstract class FloatPairPacker {
    public static final long packFloats(float first, float second) {
        long firstBits = Float.floatToRawIntBits(first);
        // first takes the high 32 bits; the mask keeps second's sign bits out of them.
        return FloatPair.of(Float.floatToRawIntBits(second) & 4294967295L | firstBits << 32);
    }
}
