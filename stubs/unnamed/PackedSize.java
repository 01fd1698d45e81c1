// Stand-in for Compose's IntSize constructor (an inline value class over a long; its constructor-impl is not callable
// from Java): the packed width/height long itself.
package unnamed;

public final class PackedSize {
    private PackedSize() {
    }

    public static long of(long packed) {
        return packed;
    }
}
