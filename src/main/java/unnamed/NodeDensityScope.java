/*
 * Placement scope backed by a Compose Owner. Each getter reads the owner's density, font scale,
 * layout direction or root node at call time instead of caching it.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.LayoutDirection;

public final class NodeDensityScope extends LayoutPlacement.Scope {
    public final androidx.compose.ui.node.Owner node;

    public NodeDensityScope(androidx.compose.ui.node.Owner node) {
        this.node = node;
    }

    @Override
    public LayoutCoordinates getRootNode() {
        return this.node.getRoot().getOuterCoordinator$ui_release();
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
    public LayoutDirection getLayoutOwner() {
        return this.node.getLayoutDirection();
    }

    @Override
    public int getRootSize() {
        // Reports only the root's width, not its height.
        return this.node.getRoot().getWidth();
    }
}
