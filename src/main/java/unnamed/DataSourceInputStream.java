/*
 * Adapts a media3 DataSource to java.io.InputStream. The source opens lazily on the first read, or
 * through an explicit open or ensureOpen, and closes at most once. Reads forward to the source,
 * turn its end-of-input result into -1, and add the bytes delivered to bytesRead.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSink;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceInputStream extends InputStream {
    public final DataSource dataSource;
    public final DataSpec dataSpec;


    public final byte[] singleByteBuffer;



    public boolean opened = false;
    public boolean closed = false;
    public long bytesRead;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.singleByteBuffer = new byte[1];
    }

    @Override
    public void close() throws IOException {
        // Closes the source even if it was never opened; reads after this fail the closed check.
        if (!closed) {
            dataSource.close();
            closed = true;
        }
    }

    public final void open() throws IOException {
        if (!opened) {
            dataSource.open(dataSpec);
            opened = true;
        }
    }

    public void ensureOpen() throws IOException {
        open();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Throws IllegalStateException once the stream is closed, before any attempt to open
        // again.
        Preconditions.checkState(!closed);
        open();
        int bytesRead = dataSource.read(buffer, offset, length);
        if (bytesRead == C.RESULT_END_OF_INPUT) {
            return -1;
        }
        // Counts only real data, because the end-of-input path returns above without touching the
        // total.
        this.bytesRead += bytesRead;
        return bytesRead;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read() throws IOException {
        // Reuses the one-byte buffer. Masking with 0xFF turns a byte such as -1 into 255, so real
        // data is never mistaken for end of stream.
        return read(singleByteBuffer) == -1 ? -1 : singleByteBuffer[0] & 0xFF;
    }
}
