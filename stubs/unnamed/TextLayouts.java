// Stand-in for Compose foundation's BasicText with inline content (the served foundation 1.8.2 keeps it internal or Java cannot call it), written from its caller: it emits nothing here.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLayouts {
    private TextLayouts() {}

    public static Unit layoutText(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Map placeholders, Density density, FontFamily.Resolver fontFamilyResolver,
            int widthConstraint, int heightConstraint, int flags, Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
