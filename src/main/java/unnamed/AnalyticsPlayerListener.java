package unnamed;

import android.os.Looper;

import io.bidmachine.media3.exoplayer.audio.AudioSink;

import java.util.List;

/**
 * Gathers player, bandwidth and further media callbacks so one object can observe a whole playback
 * session.
 */
public interface AnalyticsPlayerListener extends MediaPlayerHandle.Listener, io.bidmachine.media3.exoplayer.source.m, BandwidthSource.Listener, io.bidmachine.media3.exoplayer.drm.b {

    void onPlaybackInfo(PlaybackEventData eventData);

    void onSourcePreparedTracks(List queue, io.bidmachine.media3.exoplayer.source.l.b period);

    /**
     * Audio sink listeners are registered through this interface, so every add should be paired
     * with a remove.
     */
    void removeAudioSinkListener(AudioSink.a listener);

    void addAudioSinkListener(AudioSink.a listener);

    void onPlayerAttached(MediaPlayerHandle player, Looper looper);

    void release();

    void onVideoSizeChanged(int first, int second, boolean flag);

    void onVideoInputFormatChanged(io.bidmachine.media3.common.a format, DecoderReuseInfo decoderReuseEvaluation);

    /**
     * The enabled and disabled callbacks receive decoder counters for the track type named in the
     * method.
     */
    void onVideoEnabled(DecoderStats decoderCounters);

    void onVideoDisabled(DecoderStats decoderCounters);

    void onAudioEnabled(DecoderStats decoderCounters);

    void onAudioInputFormatChanged(io.bidmachine.media3.common.a format, DecoderReuseInfo decoderReuseEvaluation);

    void onAudioDisabled(DecoderStats decoderCounters);

    void notifySeekStarted();

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoCodecError(Exception error);

    /**
     * This offset is in microseconds, unlike the millisecond timestamps used by the other
     * callbacks.
     */
    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioSinkError(Exception error);

    void onAudioCodecError(Exception error);
}
