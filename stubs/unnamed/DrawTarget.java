// Stand-in for Compose ui-graphics' DrawScope as the copied outline drawing calls it (its draw methods take value classes, so Java sees only mangled names): draws rectangles, rounded rectangles and paths with a brush or a color.
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

public interface DrawTarget {
    Companion Companion = new Companion();

    void drawRect(Brush brush, long topLeft, long size, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawRoundRect(Brush brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawPath(Path path, Brush brush, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawColorRect(long color, long topLeft, long size, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    void drawColorRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style, float alpha, ColorFilter colorFilter, int blendMode);

    void drawColorPath(Path path, long color, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

    final class Companion {
        /** DrawScope.DefaultBlendMode: BlendMode.SrcOver, value 3. */
        public int defaultBlendMode() { return 3; }
    }
}
