// Stand-in for Compose ui-graphics' Outline as the copied outline drawing reads it (Outline.Rounded's path getter is internal and RoundRect's corner radii are value classes Java can't reach): a rectangle, a rounded rectangle (with its path when it has one) or a path.
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Path;

public abstract class ShapeOutline {
    public static final class Box extends ShapeOutline {
        private final Rect bounds;

        public Box(Rect bounds) { this.bounds = bounds; }

        public Rect getBounds() { return bounds; }
    }

    public static final class RoundedBox extends ShapeOutline {
        private final RoundedBounds roundedBounds;
        private final Path path;

        public RoundedBox(RoundedBounds roundedBounds, Path path) {
            this.roundedBounds = roundedBounds;
            this.path = path;
        }

        public RoundedBounds getRoundedBounds() { return roundedBounds; }

        /** The path of a rectangle whose corners differ, or null when one radius serves them all. */
        public Path getPath() { return path; }
    }

    public static final class PathShape extends ShapeOutline {
        private final Path path;

        public PathShape(Path path) { this.path = path; }

        public Path getPath() { return path; }
    }
}
