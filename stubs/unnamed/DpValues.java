// Stand-in for the Compose UI Dp value-class constructor (library internal), written from its caller.
package unnamed;

public final class DpValues {
    public static final Companion Companion = new Companion();

    public static float fromFloat(float value) { return value; }

    public static float of(int value) { return value; }

    public static final class Companion {
        /** Dp.Unspecified. */
        public float unspecified() { return Float.NaN; }
    }
}
