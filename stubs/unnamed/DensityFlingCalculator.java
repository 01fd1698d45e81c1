// Stand-in for Compose animation's FlingCalculator (compose animation is not on the class path), written from its caller: the fling physics for a screen density.
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DensityFlingCalculator {
    public final Density density;

    public DensityFlingCalculator(Density density) { this.density = density; }
}
