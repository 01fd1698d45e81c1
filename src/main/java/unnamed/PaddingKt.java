/*
 * Creates and combines padding values typed as WindowInsets: a shared zero instance, fixed
 * four-sided values, sums and differences of two insets, and conversion into Compose
 * PaddingValues. asPaddingValues reads the current Density from the composition, while
 * asPaddingValuesWith takes it as an argument.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public abstract class PaddingKt {

    public static final ZeroPaddingValues zeroPadding = new ZeroPaddingValues(0, 0, 0, 0);

    public static final WindowInsets getZeroPadding() {
        return zeroPadding;
    }

    public static final WindowInsets paddingValues(float left, float top, float right, float bottom) {
        return new PaddingValuesImpl(left, top, right, bottom, null);
    }

    /**
     * Each set bit of mask replaces one side with zero: bit 1 left, 2 top, 4 right, 8 bottom. The
     * last argument is not used. Example: mask 5 gives (0, top, 0, bottom).
     */
    public static WindowInsets paddingValues(float left, float top, float right, float bottom, int mask, Object unused) {
        return paddingValues(
                (mask & 1) != 0 ? DpValues.fromFloat(0.0f) : left,
                (mask & 2) != 0 ? DpValues.fromFloat(0.0f) : top,
                (mask & 4) != 0 ? DpValues.fromFloat(0.0f) : right,
                (mask & 8) != 0 ? DpValues.fromFloat(0.0f) : bottom
        );
    }

    public static final PaddingValues asPaddingValues(WindowInsets paddingValues, Composer composer, int mask) {
        // Trace markers bracket the work only while a composition trace is running, and the start
        // call passes mask as the changed flags.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1485016250, mask, -1, "androidx.compose.foundation.layout.asPaddingValues (WindowInsets.kt:221)");
        }
        // composer.consume reads LocalDensity, so this must run inside a composition.
        PaddingValues layoutPaddingValuesImpl = new LayoutPaddingValuesImpl(paddingValues, (Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutPaddingValuesImpl;
    }

    public static final PaddingValues asPaddingValuesWith(WindowInsets paddingValues, Density density) {
        return new LayoutPaddingValuesImpl(paddingValues, density);
    }

    public static final WindowInsets plus(WindowInsets first, WindowInsets second) {
        // Only wraps both operands; any arithmetic is left to CombinedPaddingValues.
        return new CombinedPaddingValues(first, second);
    }

    public static final WindowInsets minus(WindowInsets padding, WindowInsets second) {
        return new MinusPaddingValues(padding, second);
    }
}
