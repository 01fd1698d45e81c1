/*
 * Immutable layout result that returns, as given, the width, height, alignment-line map and
 * placement block it was built with. DensityDelegate.layoutFull creates it after clamping negative
 * sizes.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FixedSizeLayoutResult implements LayoutResult {

    public final int width;
    public final int height;

    public final Map alignmentLines;

    public final Function1 placementBlock;

    public FixedSizeLayoutResult(
            int width,
            int height,
            Map alignmentLines,
            Function1 placementBlock
    ) {

        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }

    @Override
    public Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public void placeChildren() {
    }

    @Override
    public Function1 getPlacementBlock() {
        return this.placementBlock;
    }
}
