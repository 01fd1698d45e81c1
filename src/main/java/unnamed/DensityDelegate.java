/*
 * Pairs an existing ViewSource with a layout direction. Every density, font-scale and
 * unit-conversion call is forwarded unchanged to the wrapped source, while getLayoutDirection
 * answers from the value given at construction. layoutFull builds a FixedSizeLayoutResult after
 * clamping negative sizes to zero and reporting sizes that do not fit in 24 bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DensityDelegate implements LayoutProvider, ViewSource {

    public final ViewSource delegate;
    public final LayoutDirection layoutDirection;

    public DensityDelegate(ViewSource density, LayoutDirection layoutDirection) {
        this.delegate = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // The only answer not taken from delegate.
        return this.layoutDirection;
    }

    @Override
    public boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public int roundSizeToPx(long value) {
        return this.delegate.roundSizeToPx(value);
    }

    @Override
    public int roundToPx(float value) {
        return this.delegate.roundToPx(value);
    }

    @Override
    public float toDp(float value) {
        return this.delegate.toDp(value);
    }

    @Override
    public float toDpFromSize(long value) {
        return this.delegate.toDpFromSize(value);
    }

    @Override
    public long toDpSize(long value) {
        return this.delegate.toDpSize(value);
    }

    @Override
    public float toPx(float value) {
        return this.delegate.toPx(value);
    }

    @Override
    public float toPxFromSize(long value) {
        return this.delegate.toPxFromSize(value);
    }

    @Override
    public long toSize(long value) {
        return this.delegate.toSize(value);
    }

    @Override
    public long toSp(float value) {
        return this.delegate.toSp(value);
    }

    @Override
    public float toSpFromInt(int value) {
        return this.delegate.toSpFromInt(value);
    }

    @Override
    public long toSpSize(float value) {
        return this.delegate.toSpSize(value);
    }

    @Override
    public LayoutResult layoutFull(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 placeChildrenBlock) {
        boolean inRange = true;
        // Negative sizes are clamped to 0 before the range test, so -5 x 10 becomes 0 x 10 and
        // passes.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // -16777216 is 0xFF000000, so any set bit in the top eight bits means the value exceeds
        // 16777215 (2^24 - 1). For example, width 16777216 fails and width 16777215 passes.
        if ((width & (-16777216)) != 0 || (height & (-16777216)) != 0) {
            inRange = false;
        }
        // An out-of-range size is only reported through ComposeLogger; the result below is still
        // built with that size.
        if (!inRange) {
            ComposeLogger.reportError("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new FixedSizeLayoutResult(width, height, alignmentLines, placementBlock);
    }


}
