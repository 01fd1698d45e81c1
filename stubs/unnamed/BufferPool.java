// Stand-in for a library byte-array pool (internal), written from its caller MarkableInputStream:
// take() reuses a recycled array or makes one with the factory; recycle() keeps it for the next take.
package unnamed;

import java.util.ArrayDeque;
import java.util.function.Supplier;

public final class BufferPool {
    private final Supplier<byte[]> factory;
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public BufferPool(Supplier<byte[]> factory) { this.factory = factory; }

    public synchronized Object take() {
        byte[] array = free.poll();
        return array != null ? array : factory.get();
    }

    public synchronized void recycle(byte[] array) { free.push(array); }
}
