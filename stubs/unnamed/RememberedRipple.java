// Stand-in for Compose material-ripple's PlatformRipple (material is not on the class path): bounded, radius and the color state of a remembered ripple.
package unnamed;

import androidx.compose.runtime.State;

public final class RememberedRipple implements IndicationSource {
    public final boolean bounded;
    public final float radius;
    public final State color;

    public RememberedRipple(boolean bounded, float radius, State color, Object marker) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }
}
