// Stand-in for Compose UI's MeasureResult as the copied measure scope returns it (a marker here).
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface LayoutResult {
    // The members FixedSizeLayoutResult implements: size, alignment lines, placement.
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void placeChildren();

    Function1 getPlacementBlock();
}
