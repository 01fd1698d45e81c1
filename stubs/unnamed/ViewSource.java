// Stand-in for Compose UI's IntrinsicMeasureScope as the copied measure scope extends it (a marker here).
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface ViewSource {
    // The density and unit conversions DensityDelegate forwards (Density's, on unboxed Dp/Sp/size values).
    float getDensity();

    float getFontScale();

    LayoutDirection getLayoutDirection();

    boolean isLookingAhead();

    int roundSizeToPx(long value);

    int roundToPx(float value);

    float toDp(float value);

    float toDpFromSize(long value);

    long toDpSize(long value);

    float toPx(float value);

    float toPxFromSize(long value);

    long toSize(long value);

    long toSp(float value);

    float toSpFromInt(int value);

    long toSpSize(float value);
}
