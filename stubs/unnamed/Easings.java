// Stand-in for Compose animation-core's LinearEasing (compose animation is not on the class path): the identity curve.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Easings {
    private static final Function1<Float, Float> LINEAR = fraction -> fraction;

    private Easings() {}

    public static Function1<Float, Float> linear() { return LINEAR; }
}
