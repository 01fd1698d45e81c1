/*
 * Singleton pool of 16384-char arrays built on ArrayPool. allocate requests arrays of that size,
 * and recycle pools only arrays of exactly that length, passing any other length to
 * IllegalArgumentThrower instead.
 */
package unnamed;

public final class CharBufferPool extends ArrayPool {

    public static final CharBufferPool INSTANCE = new CharBufferPool();
    private static final int THRESHOLD = 16384;

    public final void recycle(final char[] buf) {
        if (buf.length != THRESHOLD) {
            IllegalArgumentThrower.throwWithValue("Inconsistent internal invariant: unexpected array size ", buf.length);
            return;
        }
        this.put(buf);
    }

    public final char[] allocate() {
        return super.get(THRESHOLD);
    }
}
