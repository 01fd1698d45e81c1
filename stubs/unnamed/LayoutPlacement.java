// Stand-in for Compose UI's Placeable.PlacementScope as the copied placement scopes extend it (the served class has only protected parentWidth/parentLayoutDirection): the coordinates, density, direction and width placement reads.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutPlacement {
    private LayoutPlacement() {}

    public abstract static class Scope {
        public abstract LayoutCoordinates getRootNode();

        public abstract float getDensity();

        public abstract float getFontScale();

        public abstract LayoutDirection getLayoutOwner();

        public abstract int getRootSize();
    }
}
