// Stand-in for Lottie's LottieDrawable, not in the first commit; only the members the copied code calls.
package unnamed;

public class AnimatedDrawable {}
