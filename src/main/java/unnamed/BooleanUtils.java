/*
 * Converts between Integer, Boolean and int flags, passing null through: 1 maps to TRUE, 0 to
 * FALSE, and any other number or null to null; true and false map back to 1 and 0.
 */
package unnamed;

public abstract class BooleanUtils {
    public static final Boolean intToBoolean(Integer num) {
        if (num != null && num.intValue() == 1) {
            return Boolean.TRUE;
        }
        if (num != null && num.intValue() == 0) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static final int booleanToInt(boolean z) {
        return z ? 1 : 0;
    }

    public static final Integer boxedBooleanToInt(Boolean bool) {
        if (bool != null) {
            return Integer.valueOf(booleanToInt(bool.booleanValue()));
        }
        return null;
    }
}
