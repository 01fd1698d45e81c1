/*
 * Contract for a playback analytics collector that joins the Media3 player, media source,
 * bandwidth and DRM listener interfaces with renderer-level callbacks for video and audio
 * decoders, formats, frames and errors. It also has lifecycle methods: onPlayerAttached takes the
 * player with a looper, and release ends the collector. Audio sink listeners are added and removed
 * through a matching pair of methods. All of these methods are abstract, so implementers choose
 * the threading and the state they keep.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;

import java.util.List;

public interface AnalyticsPlayerListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener, DrmSessionEventListener {

    void onPlaybackInfo(AnalyticsListener eventData);

    void onSourcePreparedTracks(List queue, MediaSource.MediaPeriodId period);

    /**
     * Pairs with addAudioSinkListener; both take an AudioSink.AudioTrackConfig rather than a
     * listener type.
     */
    void removeAudioSinkListener(AudioSink.AudioTrackConfig listener);

    void addAudioSinkListener(AudioSink.AudioTrackConfig listener);

    /**
     * Receives the player together with a Looper, which an implementation can use to post its work
     * to the player's thread.
     */
    void onPlayerAttached(Player player, Looper looper);

    void release();

    void onVideoSizeChanged(int first, int second, boolean flag);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onAudioEnabled(DecoderCounters decoderCounters);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioDisabled(DecoderCounters decoderCounters);

    void notifySeekStarted();

    /**
     * The rendered output is typed as Object, so any render target can be passed.
     */
    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    /**
     * Reports a count of dropped frames over an elapsed span given in milliseconds.
     */
    void onDroppedFrames(int count, long elapsedMs);

    void onVideoCodecError(Exception error);

    /**
     * The processing offset is a microsecond total summed over frameCount frames.
     */
    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    /**
     * Gives the buffer size in two forms, as a plain value and in milliseconds, plus the time
     * since the sink was last fed.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioSinkError(Exception error);

    void onAudioCodecError(Exception error);
}
