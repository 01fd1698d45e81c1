// Stand-in for Compose animation-core's FloatDecayAnimationSpec (compose animation is not on the class path): a decay spec, only passed along here.
package unnamed;

public interface FloatDecaySpec {}
