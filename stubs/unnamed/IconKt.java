// Stand-in for Compose material's IconKt.Icon (material is not served; its own name is
// Kotlin-mangled): draws the painter through foundation's Image. A given tint is not applied.
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class IconKt {
    private IconKt() {
    }

    // defaults: bit 2 set means no modifier was given (bit 3, the tint, is ignored here).
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        if ((defaults & 4) != 0 || modifier == null) {
            modifier = Modifier.Companion;
        }
        // 120: alignment, content scale, alpha and color filter take their defaults.
        ImageKt.Image(painter, contentDescription, modifier, null, null, 0.0F, null, composer, 0, 120);
    }
}
