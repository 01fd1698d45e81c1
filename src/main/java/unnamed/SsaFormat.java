/*
 * Parses an SSA/ASS subtitle Format line into the column positions of the start, end, style and
 * text fields, plus the total column count. Returns null when start, end or text is missing.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Ascii;

public final class SsaFormat {
    public final int endIndex;
    public final int fieldCount;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;

    public SsaFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SsaFormat parse(String formatLine) {
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        // Throws an IllegalStateException unless the line starts with the exact, case-sensitive
        // prefix Format:.
        com.google.common.base.Preconditions.checkState(formatLine.startsWith("Format:"));
        String[] values = TextUtils.split(formatLine.substring("Format:".length()), ",");
        for (int i = 0; i < values.length; i++) {
            // Names are trimmed and lower-cased, so " Start" and "START" both match start. The
            // hash switch picks a candidate and equals confirms it, leaving c at 65535 for unknown
            // names so the second switch ignores them.
            String value = Ascii.toLowerCase(values[i].trim());
            char c = 65535;
            switch (value.hashCode()) {
                case 100571:
                    if (value.equals("end")) {
                        c = 1;
                        break;
                    }
                    break;
                case 3556653:
                    if (value.equals("text")) {
                        c = 3;
                        break;
                    }
                    break;
                case 109757538:
                    if (value.equals("start")) {
                        c = 0;
                        break;
                    }
                    break;
                case 109780401:
                    if (value.equals("style")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            // A repeated name keeps the position of its last occurrence.
            switch (c) {
                case 0:
                    startIndex = i;
                    break;
                case 1:
                    endIndex = i;
                    break;
                case 2:
                    styleIndex = i;
                    break;
                case 3:
                    textIndex = i;
                    break;
            }
        }
        // Style is optional and stays -1 when absent. For "Format: Layer, Start, End, Style, Text"
        // this yields start 1, end 2, style 3, text 4 and a count of 5, unknown columns included.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new SsaFormat(startIndex, endIndex, styleIndex, textIndex, values.length);
    }
}
