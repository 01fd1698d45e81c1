/*
 * Singleton WeightScope that appends weight and horizontal-alignment elements to a modifier chain
 * with then, so they apply after what treeBase already holds.
 */
package unnamed;

public final class ComposeModifiers implements WeightScope {
    public static final ComposeModifiers instance = new ComposeModifiers();

    @Override
    public androidx.compose.ui.Modifier weight(androidx.compose.ui.Modifier treeBase, float f, boolean z) {
        // Written as a negated comparison so that NaN also reaches the failure call, because NaN >
        // 0 is false.
        if (!(f > 0.0d)) {
            Requirements.fail("invalid weight; must be greater than zero");
        }
        // Caps the weight at Float.MAX_VALUE, so a weight of positive infinity becomes the largest
        // finite float.
        return treeBase.then(new WeightElement(kotlin.ranges.RangesKt.coerceAtMost(f, Float.MAX_VALUE), z));
    }

    @Override
    public androidx.compose.ui.Modifier align(androidx.compose.ui.Modifier treeBase, androidx.compose.ui.Alignment.Horizontal horizontalAlignment) {
        return treeBase.then(new HorizontalAlignElement(horizontalAlignment));
    }
}
