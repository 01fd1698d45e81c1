package unnamed;

public abstract class FloatPairPacker {
    public static final long packFloats(float f, float f2) {
        long j = Float.floatToRawIntBits(f);
        // f takes the high 32 bits; the mask keeps f2's sign bits out of them.
        return FloatPair.of(Float.floatToRawIntBits(f2) & 4294967295L | j << 32);
    }
}
