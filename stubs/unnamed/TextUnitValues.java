// Stand-in for Compose's TextUnit value-class accessors (TextUnit.getRawType-impl, getType-UIouoOA, getValue-impl,
// constructor-impl), which Java cannot name. A packed TextUnit holds the type in bits 32-39 and the float's bits below.
package unnamed;

public final class TextUnitValues {
    private TextUnitValues() {}

    public static long getRawType(long packed) {
        return packed & 0xFF00000000L;
    }

    /** The packed TextUnitType (Unspecified 0, Sp 1L shl 32, Em 2L shl 32). */
    public static long getType(long packed) {
        return getRawType(packed);
    }

    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static long fromPacked(long packed) {
        return packed;
    }
}
