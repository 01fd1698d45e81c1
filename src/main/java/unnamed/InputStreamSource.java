/*
 * Okio Source that reads an InputStream straight into the sink buffer's tail segment. Each read
 * checks the timeout, copies at most what fits in one 8192-byte segment, and updates the sink's
 * size by hand. close and timeout delegate to the wrapped objects.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import okio.Buffer;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public class InputStreamSource implements Source {
    public final InputStream stream;
    public final Timeout timeout;

    public InputStreamSource(InputStream stream, Timeout timeout) {
        Objects.requireNonNull(stream);
        Objects.requireNonNull(timeout);
        this.stream = stream;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            Objects.requireNonNull(sink);
            if(byteCount == 0L) {
                return 0L;
            } else if(byteCount < 0L) {
                String msg = "byteCount < 0: ";
                ArgumentChecks.fail(msg + byteCount);
                return 0L;
            } else {
                try {
                    this.timeout.throwIfReached();
                    // Asks for a tail segment with at least one free byte, and maxToCopy then caps
                    // the read. Example: byteCount 100000 with limit 8000 allows 192 bytes.
                    final Segment s = sink.writableSegment$okio(1);
                    int maxToCopy = (int) Math.min(byteCount, (long) (8192 - s.limit));
                    int bytesRead = this.stream.read(s.data, s.limit, maxToCopy);
                    if (bytesRead == -1) {
                        // An empty segment here was added only for this read, so it is unlinked
                        // and recycled to the pool, leaving the sink as it was.
                        if (s.pos == s.limit) {
                            sink.head = s.pop();
                            SegmentPool.recycle(s);
                        }
                        return -1L;
                    } else {
                        s.limit += bytesRead;
                        sink.setSize$okio(sink.size() + (long) bytesRead);
                        return (long) bytesRead;
                    }
                } catch (AssertionError e) {
                    // The Android getsockname AssertionError is handed to IoExceptions.rethrow;
                    // any other AssertionError propagates unchanged.
                    if (Okio.isAndroidGetsocknameError(e)) {
                        IoExceptions.rethrow(e);
                        return 0L;
                    } else {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // read declares no checked exceptions, so sneakyThrow rethrows everything unchanged,
            // including an IOException from the stream.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "source(" + this.stream + ")";
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
