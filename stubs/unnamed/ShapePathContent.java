// Stand-in for Lottie's ShapeContent (path content); only the members the copied code calls.
package unnamed;

public class ShapePathContent implements ContentNode {
    public ShapePathContent(AnimatedDrawable drawable, CompositionContext composition, ShapePathSpec spec) {}
}
