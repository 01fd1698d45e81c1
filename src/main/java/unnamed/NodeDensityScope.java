package unnamed;

/**
 * Reads density, font scale and root values from the node on each call, so nothing is cached here.
 */
public final class NodeDensityScope extends LayoutPlacement.Scope {
    public final androidx.compose.ui.node.o node;

    public NodeDensityScope(androidx.compose.ui.node.o node) {
        this.node = node;
    }

    @Override
    public LayoutNode getRootNode() {
        return this.node.getRoot().x0();
    }

    @Override
    public float getDensity() {
        return this.node.getDensity().getDensity();
    }

    @Override
    public float getFontScale() {
        return this.node.getDensity().getFontScale();
    }

    @Override
    public LayoutOwner getLayoutOwner() {
        return this.node.getLayoutDirection_2();
    }

    @Override
    public int getRootSize() {
        return this.node.getRoot().G0();
    }
}
