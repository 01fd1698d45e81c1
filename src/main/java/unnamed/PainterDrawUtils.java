/*
 * Draws a ShapeOutline onto a DrawTarget, with a Brush in drawPainter or with a packed color in
 * drawPainterWithOffset. Each checks the outline kind in turn: a Box becomes a rect, a RoundedBox
 * becomes its path or else a round rect with one uniform radius, and a PathShape becomes its path.
 * Geometry reaches the target as longs holding two floats: x or width in the high 32 bits, y or
 * height in the low 32. The $default variants fill omitted arguments from a bit mask before
 * delegating.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

public abstract class PainterDrawUtils {

    public static final void drawPainter(DrawTarget target, ShapeOutline outline, Brush brush, float alpha, DrawStyle style, ColorFilter filter, int blendMode) {
        if (outline instanceof ShapeOutline.Box) {
            Rect bounds = ((ShapeOutline.Box) outline).getBounds();
            target.drawRect(brush, packTopLeft(bounds), packSize(bounds), alpha, style, filter, blendMode);
            return;
        }
        if (outline instanceof ShapeOutline.RoundedBox) {
            ShapeOutline.RoundedBox roundedBox = (ShapeOutline.RoundedBox) outline;
            Path path = roundedBox.getPath();
            // A precomputed path takes priority; the round-rect branch below runs only when
            // getPath returns null.
            if (path != null) {
                target.drawPath(path, brush, alpha, style, filter, blendMode);
                return;
            }
            RoundedBounds bounds = roundedBox.getRoundedBounds();
            // Only the x part of the top-left radius is used, for both axes.
            float radius = Float.intBitsToFloat((int) (bounds.getTopLeftRadius() >> 32));
            long origin = packOrigin(bounds);
            long corner = packCorner(bounds);
            long radiusBits = Float.floatToRawIntBits(radius);
            // Puts the same radius bits in both halves, so the x and y radii are equal; radius 8f
            // yields identical high and low words. The & 0xffffffffL stops a negative int, such as
            // the bits of a negative float, from sign-extending over the high half.
            target.drawRoundRect(brush, origin, corner, RadiusValues.fromBits(Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32), alpha, style, filter, blendMode);
            return;
        }
        if (outline instanceof ShapeOutline.PathShape) {
            target.drawPath(((ShapeOutline.PathShape) outline).getPath(), brush, alpha, style, filter, blendMode);
            return;
        }
        // Reached for a null outline or for any subtype other than the three checked above.
        ErrorReporter.noBranchMatched();
    }

    /**
     * Mask bits 4, 8, 16 and 32 replace alpha with 1.0f, style with Fill, filter with null and
     * blendMode with the target's default. Lower bits are not checked, and the last argument is
     * ignored. Mask 12, for example, draws opaque and filled but keeps the given filter and blend
     * mode.
     */
    public static void drawPainter$default(DrawTarget target, ShapeOutline outline, Brush brush, float alpha, DrawStyle style, ColorFilter filter, int blendMode, int mask, Object unused) {
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        if ((mask & 8) != 0) {
            style = Fill.INSTANCE;
        }
        if ((mask & 16) != 0) {
            filter = null;
        }
        if ((mask & 32) != 0) {
            blendMode = DrawTarget.Companion.defaultBlendMode();
        }
        drawPainter(target, outline, brush, alpha, style, filter, blendMode);
    }

    /**
     * Same dispatch as drawPainter, but with a color long in place of the brush and the target's
     * color draw calls.
     */
    public static final void drawPainterWithOffset(DrawTarget target, ShapeOutline outline, long color, float alpha, DrawStyle style, ColorFilter filter, int blendMode) {
        if (outline instanceof ShapeOutline.Box) {
            Rect bounds = ((ShapeOutline.Box) outline).getBounds();
            target.drawColorRect(color, packTopLeft(bounds), packSize(bounds), alpha, style, filter, blendMode);
            return;
        }
        if (outline instanceof ShapeOutline.RoundedBox) {
            ShapeOutline.RoundedBox roundedBox = (ShapeOutline.RoundedBox) outline;
            Path path = roundedBox.getPath();
            if (path != null) {
                target.drawColorPath(path, color, alpha, style, filter, blendMode);
                return;
            }
            RoundedBounds bounds = roundedBox.getRoundedBounds();
            // Only the x part of the top-left radius is used, for both axes.
            float radius = Float.intBitsToFloat((int) (bounds.getTopLeftRadius() >> 32));
            long origin = packOrigin(bounds);
            long corner = packCorner(bounds);
            long radiusBits = Float.floatToRawIntBits(radius);
            target.drawColorRoundRect(color, origin, corner, RadiusValues.fromBits(Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32), style, alpha, filter, blendMode);
            return;
        }
        if (outline instanceof ShapeOutline.PathShape) {
            target.drawColorPath(((ShapeOutline.PathShape) outline).getPath(), color, alpha, style, filter, blendMode);
            return;
        }
        ErrorReporter.noBranchMatched();
    }

    /**
     * Applies the same mask rules as drawPainter$default.
     */
    public static void drawPainterWithOffset$default(DrawTarget target, ShapeOutline outline, long color, float alpha, DrawStyle style, ColorFilter filter, int blendMode, int mask, Object unused) {
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        if ((mask & 8) != 0) {
            style = Fill.INSTANCE;
        }
        if ((mask & 16) != 0) {
            filter = null;
        }
        if ((mask & 32) != 0) {
            blendMode = DrawTarget.Companion.defaultBlendMode();
        }
        drawPainterWithOffset(target, outline, color, alpha, style, filter, blendMode);
    }

    /**
     * Packs the rounded bounds' width and height, not their right and bottom edges, so the result
     * is a size rather than a corner point.
     */
    public static final long packCorner(RoundedBounds bounds) {
        return SizeValues.fromBits(((long) Float.floatToRawIntBits(bounds.getWidth()) << 32) | (Float.floatToRawIntBits(bounds.getHeight()) & 4294967295L));
    }

    public static final long packOrigin(RoundedBounds bounds) {
        return OffsetValues.fromBits(((long) Float.floatToRawIntBits(bounds.getLeft()) << 32) | (Float.floatToRawIntBits(bounds.getTop()) & 4294967295L));
    }

    /**
     * Width and height come from the edges: a Rect with left 10, top 20, right 110 and bottom 70
     * packs 100 in the high 32 bits and 50 in the low 32. Inverted edges give negative values,
     * which are passed on as they are.
     */
    public static final long packSize(Rect bounds) {
        return SizeValues.fromBits(((long) Float.floatToRawIntBits(bounds.getRight() - bounds.getLeft()) << 32) | (Float.floatToRawIntBits(bounds.getBottom() - bounds.getTop()) & 4294967295L));
    }

    /**
     * Packs left into the high half and top into the low half; packOrigin does the same for
     * RoundedBounds.
     */
    public static final long packTopLeft(Rect bounds) {
        return OffsetValues.fromBits(((long) Float.floatToRawIntBits(bounds.getLeft()) << 32) | (Float.floatToRawIntBits(bounds.getTop()) & 4294967295L));
    }
}
