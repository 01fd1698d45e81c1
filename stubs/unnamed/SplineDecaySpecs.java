// Stand-in for Compose animation's SplineBasedFloatDecayAnimationSpec constructor (compose animation is not on the class path): a decay spec over a fling calculator.
package unnamed;

public final class SplineDecaySpecs {
    private SplineDecaySpecs() {}

    public static FloatDecaySpec createSplineDecay(DensityFlingCalculator calculator) {
        return new FloatDecaySpec() {};
    }
}
