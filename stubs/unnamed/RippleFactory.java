// Stand-in for Compose material-ripple's createRippleModifierNode (its public factory takes a Dp, which Java can't call): a RippleNode of the same arguments.
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.graphics.ColorProducer;
import kotlin.jvm.functions.Function0;

public final class RippleFactory {
    private RippleFactory() {}

    public static RippleNode create(InteractionSource interactionSource, boolean bounded, float radius, ColorProducer color, Function0 rippleAlpha) {
        return new RippleNode(interactionSource, bounded, radius, color, rippleAlpha);
    }
}
