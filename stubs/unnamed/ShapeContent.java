// Stand-in for Lottie's ContentModel (the copy names its factory method two ways); only the members the copied code calls.
package unnamed;

public interface ShapeContent {
    default ContentNode toContent(AnimatedDrawable drawable, Layer layer, CompositionContext composition) { return null; }
    default ContentNode createContent(AnimatedDrawable drawable, Layer layer, CompositionContext composition) { return null; }
}
