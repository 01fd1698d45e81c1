/*
 * Holds one shared Compose spring spec with no-bounce damping, stiffness 400 and the Dp visibility
 * threshold passed through Units.of; getDefaultSpring returns that same instance.
 */
package unnamed;

public abstract class SpringDefaults {

    public static final androidx.compose.animation.core.SpringSpec DEFAULT_SPRING = androidx.compose.animation.core.AnimationSpecKt.spring(
            androidx.compose.animation.core.Spring.DampingRatioNoBouncy,
            400.0f,
            Units.of(androidx.compose.animation.core.VisibilityThresholdsKt.getVisibilityThreshold(androidx.compose.ui.unit.Dp.Companion)));

    public static final androidx.compose.animation.core.SpringSpec getDefaultSpring() {
        return DEFAULT_SPRING;
    }
}
