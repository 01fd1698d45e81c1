// Stand-in for Compose material-ripple's PlatformRipple (internal to material-ripple): bounded, radius and the color state of a remembered ripple.
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.runtime.State;

public final class RememberedRipple implements Indication {
    public final boolean bounded;
    public final float radius;
    public final State color;

    public RememberedRipple(boolean bounded, float radius, State color, Object marker) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }
}
