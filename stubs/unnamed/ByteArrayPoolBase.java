// Stand-in for kotlinx.serialization-json's ByteArrayPoolBase (library internal), written from its subclass ByteChunkBuffer:
// keeps released arrays (up to about 2 MB in all) and hands one back when it is large enough.
package unnamed;

import java.util.ArrayDeque;

public class ByteArrayPoolBase {
    private final ArrayDeque<byte[]> arrays = new ArrayDeque<>();
    private int bytesTotal;

    protected final byte[] takeArray(int size) {
        synchronized (this) {
            byte[] array = arrays.pollLast();
            if (array != null) {
                bytesTotal -= array.length;
            }
            return array != null && array.length >= size ? array : new byte[size];
        }
    }

    protected final void releaseArray(byte[] array) {
        synchronized (this) {
            if (bytesTotal + array.length < JsonPoolConfig.getPoolSize()) {
                bytesTotal += array.length;
                arrays.addLast(array);
            }
        }
    }
}
