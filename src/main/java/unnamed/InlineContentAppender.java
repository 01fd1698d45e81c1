/*
 * Appends alternate text wrapped in a string annotation whose tag names inline content and whose
 * value is the given id. The $default variant puts in the replacement character when bit 2 of the
 * mask is set.
 */
package unnamed;

public abstract class InlineContentAppender {
    public static final void appendInlineContent(androidx.compose.ui.text.AnnotatedString.Builder builder, String id, String alternateText) {
        if (!(alternateText.length() > 0)) {
            InputChecks.fail("alternateText can't be an empty string.");
        }
        builder.pushStringAnnotation("androidx.compose.foundation.text.inlineContent", id);
        builder.append(alternateText);
        // Popping closes the annotation, so text appended later falls outside it.
        builder.pop();
    }

    public static void appendInlineContent$default(androidx.compose.ui.text.AnnotatedString.Builder builder, String id, String alternateText, int mask, Object unused) {
        if ((mask & 2) != 0) {
            alternateText = "\ufffd";
        }
        appendInlineContent(builder, id, alternateText);
    }
}
