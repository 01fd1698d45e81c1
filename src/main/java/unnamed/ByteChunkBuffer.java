/*
 * Shares one pool instance. Its take asks the base pool for 512-byte arrays, and its release hands
 * arrays back to that pool.
 */
package unnamed;

public final class ByteChunkBuffer extends ByteArrayPoolBase {
    public static final ByteChunkBuffer INSTANCE;

    static {
        INSTANCE = new ByteChunkBuffer();
    }

    public final void release(byte[] bytes) {
        this.releaseArray(bytes);
    }

    public final byte[] take() {
        return this.takeArray(512);
    }
}
