// Stand-in for the IAB TCF decoder's TCString (com.iabtcf:iabtcf-decoder, not served), under the name the code uses:
// a(String) reads the core segment of a TCF v2 consent string: last-updated time, purpose consents, special-feature opt-ins.
package unnamed;

import java.util.Base64;
import java.util.Date;

public final class nyl {
    private final byte[] core;

    private nyl(byte[] core) { this.core = core; }

    /** Decodes a TC string; throws IllegalArgumentException when it is not base64url or too short. */
    public static nyl a(String tcString) {
        String segment = tcString.split("\\.", 2)[0];
        byte[] bytes = Base64.getUrlDecoder().decode(segment);
        if (bytes.length * 8 < 176) throw new IllegalArgumentException("TC string too short");
        return new nyl(bytes);
    }

    private long bits(int offset, int length) {
        long value = 0;
        for (int i = offset; i < offset + length; i++) {
            value = (value << 1) | ((core[i / 8] >> (7 - i % 8)) & 1);
        }
        return value;
    }

    /** LastUpdated: 36 bits of deciseconds from bit 42. */
    public Date getLastUpdated() { return new Date(bits(42, 36) * 100); }

    /** PurposesConsent: 24 bits from bit 152, purpose n at position n. */
    public Bits getPurposesConsent() { return new Bits(152, 24); }

    /** SpecialFeatureOptIns: 12 bits from bit 140, feature n at position n. */
    public Bits getSpecialFeatureOptIns() { return new Bits(140, 12); }

    /** A bit field whose ids start at 1. */
    public final class Bits {
        private final int offset;
        private final int length;

        Bits(int offset, int length) { this.offset = offset; this.length = length; }

        /** Whether id is set. */
        public boolean c(int id) { return id >= 1 && id <= length && bits(offset + id - 1, 1) == 1; }

        /** Whether every id is set. */
        public boolean d(int... ids) {
            for (int id : ids) if (!c(id)) return false;
            return true;
        }
    }
}
