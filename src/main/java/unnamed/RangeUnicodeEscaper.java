package unnamed;

import java.io.IOException;
import java.io.Writer;

public abstract class RangeUnicodeEscaper extends CodePointTranslator {

    public final int min;
    public final int max;
    public final boolean inverted;

    public RangeUnicodeEscaper(int min, int max, boolean inverted) {
        this.min = min;
        this.max = max;
        this.inverted = inverted;
    }

    @Override
    public boolean translate(int codepoint, Writer out) throws IOException {
        boolean inRange = codepoint >= min && codepoint <= max;
        if (inverted ? !inRange : inRange) {
            return false; // let default behaviour happen i.e. unchanged
        }
        // Values above 0xFFFF do not fit in four hex digits, so the subclass chooses their form.
        if (codepoint > 65535) {
            out.write(escapeSupplementary(codepoint));
        } else {
            out.write("\\u");
            out.write(HexChars.HEX_DIGITS[(codepoint >> 12) & 15]);
            out.write(HexChars.HEX_DIGITS[(codepoint >> 8) & 15]);
            out.write(HexChars.HEX_DIGITS[(codepoint >> 4) & 15]);
            out.write(HexChars.HEX_DIGITS[codepoint & 15]);
        }
        return true;
    }

    public abstract String escapeSupplementary(int codepoint);
}
