/*
 * Picks linear tween timings for ripples by interaction type and builds remembered ripple
 * indications. getEnterSpec and getExitSpec forward to the press variants, which return either the
 * shared 15 ms defaultSpec or a longer spec made fresh on each call. rememberRipple fills
 * defaulted arguments from a bitmask and keeps the colour in updated state. It reuses one
 * RememberedRipple across recompositions until bounded or radius changes.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorProducer;
import kotlin.jvm.functions.Function0;

public abstract class RippleDefaults {

    public static final TweenSpec defaultSpec = new TweenSpec(15, 0, EasingKt.getLinearEasing());

    public static final AnimationSpec getEnterSpec(Interaction interaction) {
        return getPressEnterSpec(interaction);
    }

    public static final AnimationSpec getExitSpec(Interaction interaction) {
        return getPressExitSpec(interaction);
    }

    public static final RippleNode createRipple(InteractionSource interactionSource, boolean bounded, float radius, ColorProducer color, Function0 rippleAlpha) {
        return RippleFactory.create(interactionSource, bounded, radius, color, rippleAlpha);
    }

    /**
     * Focus and drag start enter over 45 ms. Hover enter and any other interaction, including
     * null, use the 15 ms default.
     */
    public static final AnimationSpec getPressEnterSpec(Interaction interaction) {
        if (interaction instanceof HoverInteraction.Enter) {
            return defaultSpec;
        }
        if (interaction instanceof FocusInteraction.Focus) {
            return new TweenSpec(45, 0, EasingKt.getLinearEasing());
        }
        if (interaction instanceof DragInteraction.Start) {
            return new TweenSpec(45, 0, EasingKt.getLinearEasing());
        }
        return defaultSpec;
    }

    /**
     * Only drag start exits more slowly, over 150 ms; every other interaction exits over 15 ms.
     */
    public static final AnimationSpec getPressExitSpec(Interaction interaction) {
        if (interaction instanceof HoverInteraction.Enter) {
            return defaultSpec;
        }
        if (interaction instanceof FocusInteraction.Focus) {
            return defaultSpec;
        }
        if (interaction instanceof DragInteraction.Start) {
            return new TweenSpec(150, 0, EasingKt.getLinearEasing());
        }
        return defaultSpec;
    }

    public static final Indication rememberRipple(boolean bounded, float radius, long color, Composer composer, int changed, int defaults) {
        boolean radiusChanged = true;
        // Bits of defaults mark omitted arguments: 1 sets bounded to true, 2 sets radius to
        // DpValues' unspecified value, and 4 sets color to ColorValues' unspecified value.
        if ((defaults & 1) != 0) {
            bounded = true;
        }
        if ((defaults & 2) != 0) {
            radius = DpValues.Companion.unspecified();
        }
        if ((defaults & 4) != 0) {
            color = ColorValues.Companion.unspecified();
        }
        // The trace start here and the end below sit under the same isTraceInProgress check, so
        // they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1635163520, changed, -1, "androidx.compose.material.ripple.rememberRipple (Ripple.kt:144)");
        }
        // Colour goes through rememberUpdatedState, so a new colour updates the existing ripple's
        // state instead of forcing a new RememberedRipple.
        State colorState = SnapshotStateKt.rememberUpdatedState(ColorValues.box(color), composer, (changed >> 6) & 14);
        // The change flags for bounded (bits under 14) and radius (bits under 112) are checked
        // first, and the composer is asked only when the flags don't settle it. A new ripple is
        // created when either value changed or nothing has been remembered yet.
        boolean boundedChanged = (((changed & 14) ^ 6) > 4 && composer.changed(bounded)) || (changed & 6) == 4;
        if ((((changed & 112) ^ 48) <= 32 || !composer.changed(radius)) && (changed & 48) != 32) {
            radiusChanged = false;
        }
        boolean invalid = boundedChanged | radiusChanged;
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new RememberedRipple(bounded, radius, colorState, null);
            composer.updateRememberedValue(remembered);
        }
        Indication ripple = (Indication) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return ripple;
    }
}
