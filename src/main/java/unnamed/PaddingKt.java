package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class PaddingKt {

    /**
     * A single shared zero instance; getZeroPadding always returns this same object.
     */
    public static final ZeroPaddingValues zeroPadding = new ZeroPaddingValues(0, 0, 0, 0);

    public static final PaddingValues getZeroPadding() {
        return zeroPadding;
    }

    public static final PaddingValues paddingValues(float left, float top, float right, float bottom) {
        return new PaddingValuesImpl(left, top, right, bottom, null);
    }

    /**
     * Bits 1, 2, 4 and 8 zero left, top, right and bottom, and override the given value. Example:
     * mask 5 zeroes left and right. The last argument is ignored.
     */
    public static PaddingValues paddingValues(float left, float top, float right, float bottom, int mask, Object unused) {
        return paddingValues(
                (mask & 1) != 0 ? DpUtils.fromFloat(0.0f) : left,
                (mask & 2) != 0 ? DpUtils.fromFloat(0.0f) : top,
                (mask & 4) != 0 ? DpUtils.fromFloat(0.0f) : right,
                (mask & 8) != 0 ? DpUtils.fromFloat(0.0f) : bottom
        );
    }

    /**
     * Reads density from the composition, so it must run during composition. Trace start and end
     * use the same check, so they stay paired.
     */
    public static final LayoutPaddingValues asPaddingValues(PaddingValues paddingValues, Composer composer, int mask) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1485016250, mask, -1, "androidx.compose.foundation.layout.asPaddingValues (WindowInsets.kt:221)");
        }
        LayoutPaddingValues layoutPaddingValuesImpl = new LayoutPaddingValuesImpl(paddingValues, (DataSourceFactory) composer.consume(LayoutLocals.localDensity()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutPaddingValuesImpl;
    }

    /**
     * For callers that already hold a density.
     */
    public static final LayoutPaddingValues asPaddingValuesWith(PaddingValues paddingValues, DataSourceFactory density) {
        return new LayoutPaddingValuesImpl(paddingValues, density);
    }

    /**
     * Returns a wrapper holding both values; no sides are summed here.
     */
    public static final PaddingValues plus(PaddingValues first, PaddingValues second) {
        return new CombinedPaddingValues(first, second);
    }

    public static final PaddingValues minus(PaddingValues padding, PaddingValues second) {
        return new MinusPaddingValues(padding, second);
    }
}
