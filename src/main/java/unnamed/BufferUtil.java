/*
 * Writes the remaining bytes of a ByteBuffer to an OutputStream and leaves the buffer's position
 * where it was. It picks one of three paths: a direct write from a heap buffer's backing array, a
 * write through the channel of a file stream (read reflectively by field offset), or a chunked
 * copy through a per-thread scratch array. The channel field offset is found once at class load
 * and is -1 when the class or unsafe field access is missing, which turns the channel path off.
 * Scratch arrays are kept per thread behind soft references, so the collector may reclaim them
 * under memory pressure.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public abstract class BufferUtil {
    /**
     * -1 marks the channel path as unavailable; writeViaChannel only tries it when this is at
     * least 0.
     */
    public static final long channelFieldOffset;
    public static final ThreadLocal<SoftReference<byte[]>> bufferCache = new ThreadLocal<>();
    public static final Class<?> fileOutputStreamClass = loadClassOrNull("java.io.FileOutputStream");

    static {
        channelFieldOffset = channelFieldOffsetOf(fileOutputStreamClass);
    }

    public static Class<?> loadClassOrNull(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static long channelFieldOffsetOf(Class<?> fileOutputStreamClass) {
        try {
            // Any failure, including a missing field, gives -1 instead of breaking class
            // initialisation.
            return fileOutputStreamClass != null && UnsafeAccess.isFieldAccessSupported() ? UnsafeAccess.objectFieldOffset(fileOutputStreamClass.getDeclaredField("channel")) : -1L;
        } catch (Throwable t) {
            return -1L;
        }
    }

    public static byte[] getCachedBuffer() {
        SoftReference<byte[]> ref = bufferCache.get();
        return ref == null ? null : ref.get();
    }

    public static void cacheBuffer(byte[] buffer) {
        bufferCache.set(new SoftReference<>(buffer));
    }

    public static boolean shouldReallocate(int reqLength, int curLength) {
        // Reuse is allowed while the cached array holds at least half the request. With reqLength
        // 4000, curLength 2048 is kept and copied in two chunks, but 1024 (below 2000) forces a
        // new array.
        return curLength < reqLength && (float) curLength < (float) reqLength * 0.5f;
    }

    public static byte[] getTempBuffer(int length) {
        // A request is never sized below 1024 bytes, so tiny writes still get a reusable array.
        int i = Math.max(length, 1024);
        byte[] temp = getCachedBuffer();
        if (temp == null || shouldReallocate(i, temp.length)) {
            temp = new byte[i];
            // Only arrays up to 16384 bytes are cached. A larger one serves this call alone, and
            // whatever was cached before stays cached.
            if (i <= 16384) {
                cacheBuffer(temp);
            }
        }
        return temp;
    }

    public static void writeBuffer(ByteBuffer buffer, OutputStream out) throws IOException {
        // The channel write and the get loop both advance the position, so it is restored in
        // finally, even when a write throws.
        int startPosition = buffer.position();

        try {
            if (buffer.hasArray()) {
                out.write(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
            } else if (!writeViaChannel(buffer, out)) {
                byte[] tmpBuf = getTempBuffer(buffer.remaining());

                while (buffer.hasRemaining()) {
                    // Copies at most one scratch array's worth per pass, so a scratch array
                    // smaller than the data is simply reused several times.
                    int len = Math.min(buffer.remaining(), tmpBuf.length);
                    buffer.get(tmpBuf, 0, len);
                    out.write(tmpBuf, 0, len);
                }
            }
        } finally {
            ((Buffer) buffer).position(startPosition);
        }
    }

    public static boolean writeViaChannel(ByteBuffer buffer, OutputStream out) throws IOException {
        if (channelFieldOffset >= 0 && fileOutputStreamClass.isInstance(out)) {
            WritableByteChannel channel = null;

            try {
                // A ClassCastException leaves channel null, so the caller falls back to the
                // copying path.
                channel = (WritableByteChannel) UnsafeAccess.getObject(out, channelFieldOffset);
            } catch (ClassCastException ignored) {
            }

            if (channel != null) {
                channel.write(buffer);
                return true;
            }
        }

        return false;
    }

}
