// Stand-in for the Compose foundation-layout column scope (weight/align part, library internal), written from its implementer.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public interface WeightScope {
    Modifier weight(Modifier modifier, float weight, boolean fill);
    Modifier align(Modifier modifier, Alignment.Horizontal alignment);
}
