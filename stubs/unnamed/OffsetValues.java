// Stand-in for the constructor of Compose ui-geometry's Offset value class (not callable from Java): the packed long itself.
package unnamed;

public final class OffsetValues {
    private OffsetValues() {}

    public static long fromBits(long packed) { return packed; }
}
