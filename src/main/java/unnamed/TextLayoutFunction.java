/*
 * Captures every argument of a text layout call so it can be replayed later as a two-argument
 * function that takes a Composer and a changed value. The constructor only stores the values, and
 * invoke passes them unchanged and in the same order to TextLayouts.layoutText, followed by the
 * two arguments given at call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLayoutFunction implements Function2 {
    public final AnnotatedString text;
    public final androidx.compose.ui.Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map placeholders;
    public final Density density;
    public final FontFamily.Resolver fontFamilyResolver;
    public final int widthConstraint;
    public final int heightConstraint;
    /**
     * Passed through to layoutText as is; this class never reads or combines it.
     */
    public final int flags;

    public TextLayoutFunction(AnnotatedString text, androidx.compose.ui.Modifier modifier, TextStyle style,
                Function1 onTextLayout, int overflow, boolean softWrap,
                int maxLines, int minLines, Map placeholders,
                Density density, FontFamily.Resolver fontFamilyResolver, int widthConstraint,
                int heightConstraint, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.widthConstraint = widthConstraint;
        this.heightConstraint = heightConstraint;
        this.flags = flags;
    }

    /**
     * The first argument must be a Composer and the second an Integer, otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextLayouts.layoutText(text, modifier, style, onTextLayout,
                overflow, softWrap, maxLines, minLines, placeholders, density, fontFamilyResolver,
                widthConstraint, heightConstraint, flags, (Composer) composer, (Integer) changed);
    }
}
