// Stand-in for Compose foundation's CornerSize (compose foundation is not on the class path): a corner radius in pixels for a shape size.
package unnamed;

import androidx.compose.ui.unit.Density;

public interface CornerSizeProvider {
    float resolve(long size, Density density);
}
