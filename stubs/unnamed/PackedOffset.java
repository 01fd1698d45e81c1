// Stand-in for Compose's IntOffset constructor (an inline value class over a long; its constructor-impl is not callable
// from Java): the packed x/y long itself.
package unnamed;

public final class PackedOffset {
    private PackedOffset() {
    }

    public static long of(long packed) {
        return packed;
    }
}
