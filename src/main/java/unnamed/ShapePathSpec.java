/*
 * Holds a named, indexed animated shape path and creates a ShapePathContent to render it.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

public class ShapePathSpec implements ShapeContent {
    public final String name;
    public final boolean hidden;
    public final int index;
    public final AnimatableShapeValue shape;

    public ShapePathSpec(String name, int index, AnimatableShapeValue shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }

    @Override
    public ContentNode createContent(
            AnimatedDrawable lottieDrawable, Layer baseLayer, CompositionContext renderer) {
        // Only the drawable, renderer and this spec are passed on; baseLayer goes unused here.
        return new ShapePathContent(
                lottieDrawable, renderer, this);
    }

    public String getName() {
        return this.name;
    }

    public AnimatableShapeValue getShape() {
        return this.shape;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        // The string form shows name and index but not the shape or hidden flag.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
