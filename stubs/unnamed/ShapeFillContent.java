// Stand-in for Lottie's GradientFillContent; only the members the copied code calls.
package unnamed;

public class ShapeFillContent implements ContentNode {
    public ShapeFillContent(AnimatedDrawable drawable, Layer layer, CompositionContext composition, ShapeFill fill) {}
}
