/*
 * Draws platform EdgeEffect overscroll glows over a node's content. draw reports the size to the
 * overscroll state and draws the content. Then, for each edge that has an effect, it rotates and
 * translates a native canvas so the same EdgeEffect drawing fits that side. If any effect reports
 * it needs more frames, the state is asked to invalidate. Sizes and offsets are two floats packed
 * in a long: the high 32 bits hold x or width, the low 32 bits hold y or height.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class EdgeEffectDrawer extends NodeDelegator implements DrawNode {

    public final OverscrollEffectState overscrollState;

    public final EdgeEffects effects;
    public final PaddingOffsets offsets;

    public EdgeEffectDrawer(LifecycleListener state, OverscrollEffectState overscrollState, EdgeEffects effects, PaddingOffsets offsets) {
        this.overscrollState = overscrollState;
        this.effects = effects;
        this.offsets = offsets;

        delegate(state);
    }

    @Override
    public void draw(ContentDrawingScope scope) {
        // The size is reported before the empty check, so the state also learns about zero sizes.
        overscrollState.updateSize(scope.getSize());

        // An empty size draws only the content, with no edge effects.
        if (SizeUtils.isEmpty(scope.getSize())) {
            scope.drawContent();
            return;
        }
        scope.drawContent();

        // read so that a change of the signal triggers a redraw
        overscrollState.getRedrawSignal().getValue();

        // EdgeEffect draws only on an android.graphics.Canvas, so the scope's canvas is converted
        // first.
        Canvas canvas = CanvasConverter.toNativeCanvas(scope.getDrawContext().getCanvas());
        boolean invalidated = false;
        // Each later edge is called before its result is OR-ed in, so a true from an earlier edge
        // never skips drawing the others.
        if (effects.hasLeftEffect()) {
            invalidated = drawLeftEdge(scope, effects.getLeftEffect(), canvas);
        }
        if (effects.hasTopEffect()) {
            invalidated = drawTopEdge(scope, effects.getTopEffect(), canvas) || invalidated;
        }
        if (effects.hasRightEffect()) {
            invalidated = drawRightEdge(scope, effects.getRightEffect(), canvas) || invalidated;
        }
        if (effects.hasBottomEffect()) {
            invalidated = drawBottomEdge(scope, effects.getBottomEffect(), canvas) || invalidated;
        }

        if (invalidated) {
            overscrollState.invalidateDraw();
        }
    }

    /**
     * A 270° turn lays the effect's top edge along the left side; the translation is -height in x
     * and the left padding in y, e.g. height 800 with 16px padding gives (-800, 16).
     */
    public final boolean drawLeftEdge(
            DrawingScope $this$draw,
            EdgeEffect effect,
            Canvas canvas
    ) {
        /* PX */ float xOffset = -Float.intBitsToFloat((int) ($this$draw.getSize() & 0xFFFFFFFFL));
        /* PX */ float yOffset = $this$draw.toPx(offsets.getLeft($this$draw.getLayoutDirection()));
        long displacement = OffsetValues.create(
                (long) Float.floatToRawIntBits(xOffset) << 32 | Float.floatToRawIntBits(yOffset) & 0xFFFFFFFFL
        );
        return drawRotatedEdge(270f, displacement, effect, canvas);
    }

    /**
     * The top edge needs no rotation, only a downward shift by the top padding.
     */
    public final boolean drawTopEdge(
            DrawingScope $this$draw,
            EdgeEffect effect,
            Canvas canvas
    ) {
        /* PX */ float yOffset = $this$draw.toPx(offsets.getTop());
        long displacement = OffsetValues.create(
                (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(yOffset) & 0xFFFFFFFFL
        );
        return drawRotatedEdge(0f, displacement, effect, canvas);
    }

    /**
     * After a 90° turn the effect must move back by the width, so y is -round(width) plus the
     * right padding, e.g. width 400 with 16px padding gives -384, and x stays 0.
     */
    public final boolean drawRightEdge(
            DrawingScope $this$draw,
            EdgeEffect effect,
            Canvas canvas
    ) {
        /* PX */ float yOffset = -(float) RoundingUtils.roundFloatToInt(
                        Float.intBitsToFloat((int) ($this$draw.getSize() >> 32))
                )
                + $this$draw.toPx(offsets.getRight($this$draw.getLayoutDirection()));
        long xBits = Float.floatToRawIntBits(0f);
        long displacement = OffsetValues.create(
                Float.floatToRawIntBits(yOffset) & 0xFFFFFFFFL | xBits << 32
        );
        return drawRotatedEdge(90f, displacement, effect, canvas);
    }

    /**
     * A 180° turn flips the effect to the bottom; a 400×800 area with 16px bottom padding
     * translates by (-400, -784).
     */
    public final boolean drawBottomEdge(
            DrawingScope $this$draw,
            EdgeEffect effect,
            Canvas canvas
    ) {
        float bottomPadding = $this$draw.toPx(offsets.getBottom());
        /* PX */ float xOffset = -Float.intBitsToFloat((int) ($this$draw.getSize() >> 32));
        /* PX */ float yOffset = -Float.intBitsToFloat((int) ($this$draw.getSize() & 0xFFFFFFFFL)) + bottomPadding;
        long displacement = OffsetValues.create(
                (long) Float.floatToRawIntBits(xOffset) << 32 | Float.floatToRawIntBits(yOffset) & 0xFFFFFFFFL
        );
        return drawRotatedEdge(180f, displacement, effect, canvas);
    }

    /**
     * save and restoreToCount bracket the rotation and translation so they don't carry over to the
     * next edge; EdgeEffect.draw returns true while its animation needs more frames.
     */
    public final boolean drawRotatedEdge(
            float rotation,
            long displacement,
            EdgeEffect effect,
            Canvas canvas
    ) {

        int saveCount = canvas.save();
        canvas.rotate(rotation);
        canvas.translate(
                Float.intBitsToFloat((int) (displacement >> 32)),
                Float.intBitsToFloat((int) (displacement & 0xFFFFFFFFL))
        );

        boolean invalidated = effect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return invalidated;
    }

}
