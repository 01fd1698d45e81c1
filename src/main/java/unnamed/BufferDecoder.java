/*
 * Declares a decoder that hands out input and output buffers and supports flush, seek and release.
 */
package unnamed;

public interface BufferDecoder {

    Object dequeueInputBuffer();

    void queueInputBuffer(Object inputBuffer);

    Object dequeueOutputBuffer();

    void flush();

    void seek(long position);

    void release();
}
