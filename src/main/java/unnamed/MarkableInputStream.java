/*
 * Buffered InputStream wrapper with a movable mark inside its buffer. Reads are served from a
 * pooled 8192-byte array. When that array runs dry, fillBuffer compacts it from the mark onward
 * and makes one blocking read. It adds more only while the wrapped stream reports bytes available.
 * markLimit caps the total pulled in, and close returns the array to the shared pool.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkableInputStream extends FilterInputStream {

    public final static BufferPool bufferPool = new BufferPool(()-> new byte[8192]);
    /**
     * Taken from the pool on the first fill; null before that and after close.
     */
    public byte[] buffer;
    /**
     * Index of the next unread byte; count marks one past the last valid byte.
     */
    public int position;
    public int count;
    /**
     * Bytes fillBuffer may still read from the wrapped stream. Every read subtracts from it, and
     * only setMarkLimit raises it again.
     */
    public int markLimit = Integer.MAX_VALUE;
    public boolean endOfStream;
    public int markPosition = -1;

    public MarkableInputStream(InputStream stream) {
        super(stream);
        endOfStream = false;
        // With no wrapped stream, the instance starts at end of stream, so fillBuffer never
        // touches in.
        if(stream == null) {
            endOfStream = true;
        }
    }

    @Override
    public int read() throws IOException {
        if(position >= count) {
            // refill the buffer
            fillBuffer();
            if(position >= count) {
                return -1;
            }
        }

        // Masking with 255 returns bytes as 0 to 255, leaving -1 to mean end of stream.
        return (int)getBuffer()[position++] & 255;
    }

    public byte[] getBuffer() {
        Preconditions.checkNotNull(buffer);
        return buffer;
    }

    @Override
    public int available() throws IOException {
        // bytes in buffer
        int bufferCount = 0;
        if(buffer != null) {
            // how many unread bytes
            bufferCount = count - position;
        }
        int calculatedAvailable = 0;
        // buffered bytes first, otherwise ask the wrapped stream
        if(bufferCount > 0) {
            calculatedAvailable = bufferCount;
        } else {
            if (endOfStream) {
                calculatedAvailable = 0;
            } else {
                calculatedAvailable = in.available();
            }
        }
        return calculatedAvailable;
    }

    @Override
    public void close() throws IOException {
        if(this.in != null) {
            super.close();
        }
        byte[] localBuffer = this.buffer;
        if(localBuffer == null) {
            return;
        }
        // Nulling the field after recycling keeps a second close from returning the same array to
        // the pool twice.
        bufferPool.recycle(localBuffer);
        localBuffer = null;
        this.buffer = localBuffer;
    }

    public void markPosition() {
        markPosition = position;
    }

    public void resetToMark() {
        if(markPosition >= 0) {
            position = markPosition;
        } else {
            StateErrors.fail("Resetting to invalid mark");
        }
    }

    public boolean isEndOfStream() {
        return endOfStream;
    }

    public void setMarkLimit(int limit) {
        // A negative limit becomes 0, which stops further reads from the wrapped stream until a
        // new limit is set.
        markLimit = Math.max(0, limit);
    }

    public void clearMark() {
        markPosition = -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        Preconditions.checkNotNull(buffer);
        if(offset < 0 || byteCount < 0 || byteCount > buffer.length - offset) {
            IndexErrors.throwOutOfBounds();
            return 0;
        }
        if (byteCount == 0) return 0;
        // how many bytes are available
        int availableBytes = count - this.position;
        // if there are no bytes to read, refill the buffer
        if(availableBytes <= 0) {
            fillBuffer();
            availableBytes = count - this.position;
        }
        // Copies only from the current buffer after at most one refill, so fewer than byteCount
        // bytes may come back.
        int bytesToRead = Math.min(availableBytes, byteCount);
        if(bytesToRead <= 0) {
            return -1;
        }
        System.arraycopy(this.getBuffer(), position, buffer, offset, bytesToRead);
        position += bytesToRead;
        return bytesToRead;
    }

    public final void discardReadBytes() {
        if(this.buffer == null || position == 0) {
            //Nothing to discard
            return;
        }
        // Drops bytes before the mark, or before position when no mark is set. Example: count 100,
        // position 60 and mark 40 move bytes 40 to 99 to the front, giving count 60, position 20
        // and mark 0.
        int effectivePosition = markPosition;
            if(effectivePosition < 0) {
                effectivePosition = position;
            }
            if(effectivePosition > 0) {
                int availableBytes = count - effectivePosition;
                if (availableBytes > 0) {
                    System.arraycopy(this.buffer, effectivePosition, this.buffer, 0, availableBytes);
                }
                this.count = availableBytes;
                this.position = position - effectivePosition;
                if (markPosition >= 0) {
                    markPosition = markPosition - effectivePosition;
                }
            }

    }
    public final void fillBuffer() throws IOException {
        if(endOfStream) return;

        if(buffer == null) {
            buffer = (byte[]) bufferPool.take();
        }
        discardReadBytes();
        // Both read methods call this only once position has reached count, so setting count to
        // position loses no unread bytes.
        this.count = position;
        // determine how many bytes to read
        int bytesToRead = Math.min(buffer.length - count, markLimit);
        if(bytesToRead <= 0) {
            return;
        }
        int bytesRead = in.read(buffer, position, bytesToRead);
        if(bytesRead > 0) {
            this.count = position + bytesRead;
            markLimit -= bytesRead;
            // if more bytes are available add them to the buffer
            while((buffer.length - count) > 0 && markLimit > 0) {
                try {
                    // Further reads happen only while the stream reports available bytes, so only
                    // the first read may block. An IOException from available just ends the loop.
                    if(in.available() < 1) {
                        // if there are no bytes available, stop reading
                        break;
                    }
                } catch (IOException e) {
                    // if an error occurs, stop reading
                    break;
                }
                // determine how many bytes to read
                bytesToRead = Math.min(buffer.length - count, markLimit);
                if(bytesToRead <= 0) {
                    break;
                }
                bytesRead = in.read(buffer, count, bytesToRead);
                if (bytesRead > 0) {
                    count += bytesRead;
                    markLimit -= bytesRead;
                } else {
                    break;
                }
            }
        }
        // Only the last read's result is checked here. If it hit the end after earlier bytes
        // arrived, those bytes stay in the buffer to be read.
        if (bytesRead == -1) {
            endOfStream = true;
        }
    }

    public void resetEndOfStream() {
        if(this.in != null) {
            endOfStream = false;
        }
    }
}
