// Stand-in for the constructor of Compose ui-geometry's CornerRadius value class (not callable from Java): the packed long itself.
package unnamed;

public final class RadiusValues {
    private RadiusValues() {}

    public static long fromBits(long packed) { return packed; }
}
