// Stand-in for Compose material-ripple's createRippleModifierNode (material is not on the class path): a RippleNode of the same arguments.
package unnamed;

import androidx.compose.ui.graphics.ColorProducer;
import kotlin.jvm.functions.Function0;

public final class RippleFactory {
    private RippleFactory() {}

    public static RippleNode create(InteractionStream interactionSource, boolean bounded, float radius, ColorProducer color, Function0 rippleAlpha) {
        return new RippleNode(interactionSource, bounded, radius, color, rippleAlpha);
    }
}
