// Stand-in for Compose foundation's CornerSize (the served foundation 1.8.2 keeps it internal or Java cannot call it): a corner radius in pixels for a shape size.
package unnamed;

import androidx.compose.ui.unit.Density;

public interface CornerSizeProvider {
    float resolve(long size, Density density);
}
