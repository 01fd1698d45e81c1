package unnamed;

public abstract class UuidUtils {
    public static String emptyUuid() {
        return "00000000000000000000000000000000";
    }

    public static int length() {
        return 32;
    }

    /**
     * Writes high, then low, as 16 hex characters each. When both are zero, emptyUuid is returned.
     */
    public static String toUuidString(long high, long low) {
        if (high == 0 && low == 0) {
            return emptyUuid();
        }
        char[] allocate = CharBuffers.allocate(length());
        HexCodec.writeLongHex(high, allocate, 0);
        HexCodec.writeLongHex(low, allocate, 16);
        return new String(allocate, 0, length());
    }

    /**
     * Rejects null, the wrong length, the emptyUuid value and non-hex characters.
     */
    public static boolean isValid(CharSequence charSequence) {
        return charSequence != null && charSequence.length() == length() && !emptyUuid().contentEquals(charSequence) && HexCodec.isHexString(charSequence);
    }
}
