// Stand-in for the Compose foundation-layout horizontal-align modifier element (library internal), written from its caller.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class HorizontalAlignElement implements Modifier.Element {
    public final Alignment.Horizontal horizontal;
    public HorizontalAlignElement(Alignment.Horizontal horizontal) { this.horizontal = horizontal; }
}
