// Stand-in for a tracing library's internal base-16 helper (OpenTelemetry-style encoding utils; not served): lowercase hex of longs.
package unnamed;

public final class HexCodec {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexCodec() {}

    /** Writes the 16 hex digits of value into dest from offset. */
    public static void writeLongHex(long value, char[] dest, int offset) {
        for (int i = 15; i >= 0; i--) {
            dest[offset + i] = DIGITS[(int) (value & 0xF)];
            value >>>= 4;
        }
    }

    public static boolean isHexString(CharSequence value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c < '0' || c > '9') && (c < 'a' || c > 'f')) return false;
        }
        return true;
    }
}
