/*
 * Two flags decide whether text is only trimmed or also normalized, and whether a writer gets
 * finished. ESCAPING normalizes and finishes, while PASSTHROUGH only trims.
 */
package unnamed;

/**
 * Handles escaping and formatting text.
 */
public class TextFormatter {

    public final boolean plainText;
    public final boolean plainMode;

    public static final TextFormatter ESCAPING = new TextFormatter(false, false);
    public static final TextFormatter PASSTHROUGH = new TextFormatter(true, true);

    public TextFormatter(boolean plainText, boolean plainMode) {
        this.plainText = plainText;
        this.plainMode = plainMode;
    }

    public TextFormatter(TextFormatter options) {
        this(options.plainText, options.plainMode);
    }

    public static String escape(String s) {
        return TextNormalizer.escape(s);
    }

    /**
     * Body text follows plainMode rather than plainText, and both paths trim first, so a null
     * input throws.
     */
    public String formatText(String s) {
        String t = s.trim();
        return plainMode ? t : TextNormalizer.format(t);
    }

    /**
     * Uses the same flag as formatText, so only non-plain mode finishes the writer.
     */
    public void finish(TextWriter writer) {
        if (!plainMode) {
            writer.finish();
        }
    }

    /**
     * Titles follow plainText, so new TextFormatter(true, false) only trims titles but normalizes
     * body text.
     */
    public String formatTitle(String s) {
        String t = s.trim();
        return plainText ? t : TextNormalizer.format(t);
    }

    public boolean getPlainMode() {
        return plainMode;
    }

    public boolean getPlainText() {
        return plainText;
    }
}
