package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorProducer;
import kotlin.jvm.functions.Function0;

public abstract class RippleDefaults {

    public static final TweenAnimation defaultSpec = new TweenAnimation(15, 0, Easings.linear(), 2, null);

    public static final AnimSpec getEnterSpec(UserInteraction interaction) {
        return getPressEnterSpec(interaction);
    }

    public static final AnimSpec getExitSpec(UserInteraction interaction) {
        return getPressExitSpec(interaction);
    }

    public static final RippleNode createRipple(InteractionStream interactionSource, boolean bounded, float radius, ColorProducer color, Function0 rippleAlpha) {
        return RippleFactory.create(interactionSource, bounded, radius, color, rippleAlpha);
    }

    /**
     * Enter durations: focus and drag 45, hover and anything else 15, all linear.
     */
    public static final AnimSpec getPressEnterSpec(UserInteraction interaction) {
        if (interaction instanceof HoverStart) {
            return defaultSpec;
        }
        if (interaction instanceof FocusGained) {
            return new TweenAnimation(45, 0, Easings.linear(), 2, null);
        }
        if (interaction instanceof DragStarted) {
            return new TweenAnimation(45, 0, Easings.linear(), 2, null);
        }
        return defaultSpec;
    }

    /**
     * Exit durations: drag 150, everything else 15.
     */
    public static final AnimSpec getPressExitSpec(UserInteraction interaction) {
        if (interaction instanceof HoverStart) {
            return defaultSpec;
        }
        if (interaction instanceof FocusGained) {
            return defaultSpec;
        }
        if (interaction instanceof DragStarted) {
            return new TweenAnimation(150, 0, Easings.linear(), 2, null);
        }
        return defaultSpec;
    }

    public static final IndicationSource rememberRipple(boolean bounded, float radius, long color, Composer composer, int changed, int defaults) {
        boolean radiusChanged = true;
        // Bits 1, 2 and 4 of defaults restore bounded, radius and color.
        if ((defaults & 1) != 0) {
            bounded = true;
        }
        if ((defaults & 2) != 0) {
            radius = DpValues.Companion.unspecified();
        }
        if ((defaults & 4) != 0) {
            color = ColorValues.Companion.unspecified();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1635163520, changed, -1, "androidx.compose.material.ripple.rememberRipple (Ripple.kt:144)");
        }
        // Color goes through updated state, so a color change alone does not recreate the ripple.
        State colorState = SnapshotStateKt.rememberUpdatedState(ColorValues.box(color), composer, (changed >> 6) & 14);
        // A value of 4 in changed & 14 forces a change, 2 or 6 skip the comparison, and 0 compares
        // bounded.
        boolean boundedChanged = (((changed & 14) ^ 6) > 4 && composer.changed(bounded)) || (changed & 6) == 4;
        // Radius in changed & 112 works the same way: 32 forces a change, 16 or 48 skip the
        // comparison, and 0 compares.
        if ((((changed & 112) ^ 48) <= 32 || !composer.changed(radius)) && (changed & 48) != 32) {
            radiusChanged = false;
        }
        boolean invalid = boundedChanged | radiusChanged;
        Object remembered = composer.rememberedValue();
        // A new ripple is built when bounded or radius changed or nothing is remembered yet.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new RememberedRipple(bounded, radius, colorState, null);
            composer.updateRememberedValue(remembered);
        }
        IndicationSource ripple = (IndicationSource) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return ripple;
    }
}
