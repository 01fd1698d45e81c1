// Stand-in for Fast Android Networking's ProgressResponseBody (library not served): a response body that reports the
// bytes read so far to a listener. Only what the copied code calls.
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body; each read through its lazily built, cached source reports the running
 * byte total and the body's content length to any listener.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final NetworkRequest.ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, NetworkRequest.ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long totalRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    totalRead += read != -1 ? read : 0;
                    if (listener != null) {
                        listener.onProgress(totalRead, body.contentLength());
                    }
                    return read;
                }
            });
        }
        return source;
    }
}
