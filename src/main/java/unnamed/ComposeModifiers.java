package unnamed;

public final class ComposeModifiers implements WeightScope {
    public static final ComposeModifiers instance = new ComposeModifiers();

    @Override
    public TreeBase weight(TreeBase treeBase, float f, boolean z) {
        if (!(f > 0.0d)) {
            Requirements.fail("invalid weight; must be greater than zero");
        }
        return treeBase.then(new WeightElement(kotlin.ranges.f.h(f, Float.MAX_VALUE), z));
    }

    @Override
    public TreeBase align(TreeBase treeBase, Alignment.HorizontalAlignment horizontalAlignment) {
        return treeBase.then(new HorizontalAlignElement(horizontalAlignment));
    }
}
