/*
 * Float helpers for linear interpolation and a fast approximate cube root.
 */
package unnamed;

public abstract class FloatMath {
    public static final float lerp(float start, float stop, float fraction) {
        // Fraction 0 gives start and 1 gives stop; for example lerp(0, 10, 0.25) = 2.5, and
        // fractions outside 0 to 1 extrapolate.
        return (1.0F - fraction) * start + fraction * stop;
    }

    public static final int lerpInt(int start, int stop, float fraction) {
        // The scaled difference is rounded, not truncated: lerpInt(0, 10, 0.25) rounds 2.5 up to
        // 3.
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    // Bit-level initial guess refined by two Newton steps
    public static final float cbrt(float value) {
        float t = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3L) + 709952852);
        float refined = t - (t - value / (t * t)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }
}
