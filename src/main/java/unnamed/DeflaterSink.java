/*
 * Compresses everything written into it with the given Deflater and puts the output into a
 * buffered downstream sink. write hands each source segment to the deflater and drains the output
 * through deflate. flush adds a sync flush before flushing downstream, and close finishes the
 * stream, ends the deflater and closes the sink.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Sink;
import okio.Timeout;

import org.jetbrains.annotations.NotNull;

public final class DeflaterSink implements Sink {

    public final BufferedSink sink;
    public final Deflater deflater;
    public boolean closed;

    @Override public void write(Buffer source, long byteCount) throws IOException {
        Util2.checkOffsetAndCount(source.size(), 0L, byteCount);
        while (byteCount > 0) {
            Segment head = source.head;
            // At most the head segment's unread bytes go in per pass, so 5000 bytes held as
            // segments of 4000 and 1000 take two passes.
            int count = (int) Math.min(byteCount, head.limit - head.pos);
            deflater.setInput(head.data, head.pos, count);
            deflate(false);

            source.setSize$okio(source.size() - count);
            head.pos += count;
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
            byteCount -= count;
        }
        // Clears the input so the deflater keeps no reference to segment arrays that were already
        // recycled.
        deflater.setInput(EmptyBytes.get(), 0, 0);
    }

    @Override public void flush() throws IOException {

        deflate(true);
        sink.flush();
    }

    public final void deflate(boolean syncFlush) throws IOException {

        Buffer buffer = sink.getBuffer();
        while (true) {

            // Output lands directly in the downstream buffer's tail segment; 8192 - s.limit is its
            // free space.
            Segment s = buffer.writableSegment$okio(1);

            int c;
            try {
                c = syncFlush
                        ? deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
                        : deflater.deflate(s.data, s.limit, 8192 - s.limit);
            } catch (IllegalStateException e) {
                // Deflating after end() raises these exceptions, which are reported here as
                // IOException.
                throw sneakyThrow(new IOException("Deflater already closed", e));
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }

            if (c > 0) {
                s.limit += c;
                buffer.setSize$okio(buffer.size() + c);

                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {

                // A segment obtained but left empty is unlinked and recycled, so the buffer holds
                // no empty segment.
                if (s.pos == s.limit) {
                    buffer.head = s.pop();
                    SegmentPool.recycle(s);
                }
                return;
            }
        }
    }

    public final void finishDeflate() throws IOException {
        deflater.finish();
        deflate(false);
    }

    @Override public void close() {
        if (closed) return;


        // All three steps run even if one fails. The first throwable is kept, and closed is set
        // before it is rethrown, so a second close returns at once.
        Throwable thrown = null;
        try {
            finishDeflate();
        } catch (Throwable e) {

            thrown = e;
        }

        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }
        closed = true;

        if (thrown != null) throw sneakyThrow(thrown);
    }

    @Override public Timeout timeout() {
        return sink.timeout();
    }

    @Override @NotNull public String toString() {
        return "DeflaterSink(" + sink + ')';
    }

    public DeflaterSink(@NotNull Sink sink, @NotNull Deflater deflater) {
        this(Okio.buffer(sink), deflater);
    }

    public DeflaterSink(@NotNull BufferedSink sink, @NotNull Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(...), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
