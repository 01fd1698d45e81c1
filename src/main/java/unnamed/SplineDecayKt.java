/*
 * Supplies a spline-based float decay animation spec for Compose, remembered in the composition
 * and rebuilt only when the screen density changes. The platform scroll friction is read once when
 * the class loads.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import android.view.ViewConfiguration;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.FloatDecayAnimationSpec;

public abstract class SplineDecayKt {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    public static final FloatDecayAnimationSpec rememberSplineDecay(Composer composer, int param) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(904445851, param, -1, "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)");
        }
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // Registers the density value with the composer; this is what marks the remembered spec
        // stale after a density change.
        boolean changed = composer.changed(density.getDensity());
        Object value = composer.rememberedValue();
        // Rebuild the spec when the density changed or nothing is remembered yet
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new SplineBasedFloatDecayAnimationSpec(density);
            composer.updateRememberedValue(value);
        }
        // The value is either the spec just built or one stored by an earlier composition at this
        // slot.
        FloatDecayAnimationSpec result = (FloatDecayAnimationSpec) value;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
