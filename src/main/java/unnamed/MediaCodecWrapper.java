/*
 * Adapts an Android MediaCodec to the CodecAdapter interface; queueInputBuffer,
 * queueSecureInputBuffer and setParameters pass straight through to the wrapped codec.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;

public class MediaCodecWrapper implements CodecAdapter {

    public final MediaCodec codec;

    public MediaCodecWrapper(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public void start() {
    }

    @Override
    public void queueInputBuffer(
            int index,
            int offset,
            int size,
            long presentationTimeUs,
            int flags) {
        // Arguments go through unchanged, so index must be an input buffer index that the codec
        // itself handed out.
        this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(
            int index,
            int offset,
            CryptoInfoHolder cryptoInfo,
            long presentationTimeUs, int flags) {
        // The holder is unwrapped here because MediaCodec takes a platform CryptoInfo, not the
        // holder.
        codec.queueSecureInputBuffer(index, offset, cryptoInfo.getCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public void setParameters(Bundle params) {
        this.codec.setParameters(params);
    }

    @Override
    public void flush() {
    }

    @Override
    public void release() {
    }

    @Override
    public void shutdown() {
    }
}
