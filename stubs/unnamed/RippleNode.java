// Stand-in for Compose material-ripple's ripple node (its public factory takes a Dp, which Java can't call), written from its factory: holds what the ripple is drawn from.
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.graphics.ColorProducer;
import kotlin.jvm.functions.Function0;

public class RippleNode extends androidx.compose.ui.Modifier.Node {
    public final InteractionSource interactionSource;
    public final boolean bounded;
    public final float radius;
    public final ColorProducer color;
    public final Function0 rippleAlpha;

    public RippleNode(InteractionSource interactionSource, boolean bounded, float radius, ColorProducer color, Function0 rippleAlpha) {
        this.interactionSource = interactionSource;
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
        this.rippleAlpha = rippleAlpha;
    }
}
