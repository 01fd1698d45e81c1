/*
 * Packs a unit type into the high 32 bits of a long and a float's raw bits into the low 32, and
 * checks and combines such values; raw type 0 counts as unspecified and is refused.
 */
package unnamed;

public abstract class TextUnitKt {
    /**
     * Keeps first's type and scales only its value.
     */
    public static final long timesTextUnit(float times, long first) {
        return packTextUnit(TextUnitValues.getRawType(first), TextUnitValues.getValue(first) * times);
    }

    public static final void checkSpecified(long checkSpecified) {
        if (TextUnitValues.getRawType(checkSpecified) == 0) {
            androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /**
     * Both must be specified and of the same type, else throwIllegalArgumentException is called.
     */
    public static final void checkCompatible(long checkCompatible, long checkCompatible1) {
        if (TextUnitValues.getRawType(checkCompatible) == 0 || TextUnitValues.getRawType(checkCompatible1) == 0) {
            androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        if (!TextUnitType.isSame(TextUnitValues.getType(checkCompatible), TextUnitValues.getType(checkCompatible1))) {
            androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("Cannot perform operation for " + TextUnitType.typeName(TextUnitValues.getType(checkCompatible)) + " and " + TextUnitType.typeName(TextUnitValues.getType(checkCompatible1)));
        }
    }


    public static final long emFromDouble(double value) {
        return packTextUnit(8589934592L, (float) value);
    }


    public static final long emFromInt(int value) {
        return packTextUnit(8589934592L, value);
    }


    public static final long spFromDouble(double value) {
        // 4294967296 is 1 << 32, type 1; the em helpers use 8589934592, 2 << 32.
        return packTextUnit(4294967296L, (float) value);
    }

    public static final long spFromFloat(float value) {
        return packTextUnit(4294967296L, value);
    }


    public static final long spFromInt(int value) {
        return packTextUnit(4294967296L, value);
    }


    public static final long lerpTextUnit(long start, long stop, float fraction) {
        checkCompatible(start, stop);
        // Keeps start's type, which checkCompatible has matched to stop's.
        return packTextUnit(TextUnitValues.getRawType(start), FloatMath.lerp(TextUnitValues.getValue(start), TextUnitValues.getValue(stop), fraction));
    }


    // Type bits in the high word, raw float bits in the low word
    public static final long packTextUnit(long packTextUnit, float floatArgument) {
        // The mask stops sign extension: -1f has bits 0xBF800000, which would widen to
        // 0xFFFFFFFFBF800000 and overwrite the type.
        long floatToBits = Float.floatToRawIntBits(floatArgument) & 0xFFFFFFFFL;
        return TextUnitValues.fromPacked(packTextUnit | floatToBits);
    }
}
