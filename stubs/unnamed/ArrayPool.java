// Stand-in for kotlinx.serialization-json's CharArrayPoolBase (library internal), written from its subclasses CharBufferPool
// and SecureCharBuffer: keeps released char arrays (up to about 2 MB in all) and hands one back when it is large enough.
package unnamed;

import java.util.ArrayDeque;

public class ArrayPool {
    private final ArrayDeque<char[]> arrays = new ArrayDeque<>();
    private int charsTotal;

    protected final char[] get(int size) {
        synchronized (this) {
            char[] array = arrays.pollLast();
            if (array != null) {
                charsTotal -= array.length;
            }
            return array != null && array.length >= size ? array : new char[size];
        }
    }

    protected final void put(char[] array) {
        synchronized (this) {
            if (charsTotal + array.length < JsonPoolConfig.getPoolSize() / 2) {
                charsTotal += array.length;
                arrays.addLast(array);
            }
        }
    }
}
