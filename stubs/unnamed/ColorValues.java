// Stand-in for Compose ui-graphics' Color value class as Java sees it (Color.Unspecified and box-impl are not callable from Java): the packed long of Color.Unspecified, and boxing.
package unnamed;

public final class ColorValues {
    public static final Companion Companion = new Companion();

    private ColorValues() {}

    public static Object box(long color) { return color; }

    public static final class Companion {
        public long unspecified() { return 16L; }
    }
}
