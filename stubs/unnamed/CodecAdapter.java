// Stand-in for media3's MediaCodecBufferEnqueuer (package-private in androidx.media3.exoplayer.mediacodec), written from its
// implementers MediaCodecWrapper and AsyncMediaCodec: queues input buffers and parameters to a MediaCodec.
package unnamed;

import android.os.Bundle;

public interface CodecAdapter {
    void start();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags);

    void setParameters(Bundle params);

    void flush();

    void shutdown();

    default void release() {
    }

    default void throwPendingError() {
    }
}
