/*
 * Formats two longs as a fixed-length base-16 identifier and validates such strings. The value
 * from emptyUuid counts as invalid.
 */
package unnamed;

import io.opentelemetry.api.impl.TemporaryBuffers;
import io.opentelemetry.api.internal.OtelEncodingUtils;

public abstract class UuidUtils {
    public static String emptyUuid() {
        return "00000000000000000000000000000000";
    }

    public static int length() {
        return 32;
    }

    public static String toUuidString(long high, long low) {
        // When both halves are zero, the result comes from emptyUuid and no buffer is used.
        if (high == 0 && low == 0) {
            return emptyUuid();
        }
        char[] allocate = TemporaryBuffers.chars(length());
        // The high half fills the first 16 characters and the low half the next 16.
        OtelEncodingUtils.longToBase16String(high, allocate, 0);
        OtelEncodingUtils.longToBase16String(low, allocate, 16);
        // new String copies the characters, so the temporary buffer can be reused afterwards.
        return new String(allocate, 0, length());
    }

    public static boolean isValid(CharSequence charSequence) {
        // Rejects null, any length other than 32, the emptyUuid value, and characters outside base
        // 16.
        return charSequence != null && charSequence.length() == length() && !emptyUuid().contentEquals(charSequence) && OtelEncodingUtils.isValidBase16String(charSequence);
    }
}
