/*
 * Holds a parsed number and the index just past its last character. parseHex and parseDecimal scan
 * str from pos up to the exclusive bound len, stopping at the first character that is not a digit.
 * They return null when pos is at or past len, no digit is read, or the value leaves its range.
 * len must not exceed str's length, or charAt throws.
 */
package unnamed;

public class ParseResult {
    public long value;
    public int endIndex;

    public ParseResult(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /**
     * parseHex values above Integer.MAX_VALUE wrap here; for example 0xFFFFFFFF gives -1.
     */
    public int getIntValue() {
        return (int) value;
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Accepts upper and lower case. For example "1fZ" from 0 gives value 31 and endIndex 2.
     */
    public static ParseResult parseHex(String str, int pos, int len) {
        if (pos >= len) return null;
        long value = 0;
        int endIndex;

        for (endIndex = pos; endIndex < len; ++endIndex) {
            char c = str.charAt(endIndex);
            if (c >= '0' && c <= '9') {
                value *= 16;
                value += (c - '0');
            } else if (c >= 'A' && c <= 'F') {
                value *= 16;
                value += (10 + (c - 'A'));
            } else if (c >= 'a' && c <= 'f') {
                value *= 16;
                value += (10 + (c - 'a'));
            } else {
                break;
            }
            // Checked after each digit, so the long never overflows. For example "100000000"
            // reaches 0x100000000 and returns null.
            if (value > 0xFFFFFFFFL) return null;
        }

        if (endIndex == pos) return null;
        return new ParseResult(value, endIndex);
    }

    // Returns the parsed value, or null if an overflow occurs, or if no decimal digits are present.
    public static ParseResult parseDecimal(String str, int pos, int len, boolean allowSign) {
        if (pos >= len) return null;

        long value = 0;
        int endIndex;
        boolean isNegative = false;
        // The sign is consumed only when allowSign is true; a lone "-" then reads no digits and
        // returns null.
        if (allowSign) {
            char firstDigit = str.charAt(pos);
            if (firstDigit == '-') {
                isNegative = true;
                ++pos;
            }
            else if (firstDigit == '+') ++pos;
        }
        for (endIndex = pos; endIndex < len; ++endIndex) {
            char c = str.charAt(endIndex);
            if (c < '0' || c > '9') break;
            // Accumulating downward lets "-2147483648" fit, while "2147483648" exceeds
            // Integer.MAX_VALUE and returns null.
            if (isNegative) {
                value *= 10;
                value -= (c - '0');
                if (value < Integer.MIN_VALUE) return null;
            } else {
                value *= 10;
                value += (c - '0');
                if (value > Integer.MAX_VALUE) return null;
            }
        }
        if (endIndex == pos) return null;
        return new ParseResult(value, endIndex);
    }
}
