/*
 * Rounding and sign helpers. The rounding methods report a NaN through Checks.fail, and the
 * double-to-int method clamps values beyond the int range.
 */
package unnamed;

public class RoundingUtils extends MathUtils {
    public static int roundToInt(double d) {
        if (!Double.isNaN(d)) {
            // Clamping is needed because Math.round(double) returns a long and casting it would
            // wrap. For example, 3e9 returns Integer.MAX_VALUE.
            if (d > 2.147483647E9d) {
                return Integer.MAX_VALUE;
            }
            if (d < -2.147483648E9d) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(d);
        }
        Checks.fail("Cannot round NaN value.");
        // Reached only if Checks.fail returns without throwing.
        return 0;
    }

    public static int roundFloatToInt(float f) {
        if (!Float.isNaN(f)) {
            // Math.round(float) already returns an int saturated to the int range, so no clamp is
            // needed.
            return Math.round(f);
        }
        Checks.fail("Cannot round NaN value.");
        return 0;
    }

    public static long roundFloatToLong(float f) {
        // The float is widened to double, so NaN and rounding go through the double path.
        return roundToLong(f);
    }

    public static long roundToLong(double d) {
        if (!Double.isNaN(d)) {
            return Math.round(d);
        }
        Checks.fail("Cannot round NaN value.");
        return 0;
    }

    public static int signOf(int i) {
        return Integer.signum(i);
    }

    public static int signOfLong(long value) {
        return Long.signum(value);
    }
}
