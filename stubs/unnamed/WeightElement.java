// Stand-in for the Compose foundation-layout weight modifier element (library internal), written from its callers.
package unnamed;

import androidx.compose.ui.Modifier;

public final class WeightElement implements Modifier.Element {
    public final float weight; public final boolean fill;
    public WeightElement(float weight) { this(weight, true); }
    public WeightElement(float weight, boolean fill) { this.weight = weight; this.fill = fill; }
}
