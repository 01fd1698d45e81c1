// Stand-in for the constructor of Compose ui-geometry's Size value class (not callable from Java): the packed long itself.
package unnamed;

public final class SizeValues {
    private SizeValues() {}

    public static long fromBits(long packed) { return packed; }
}
