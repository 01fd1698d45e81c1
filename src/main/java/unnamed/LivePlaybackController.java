/*
 * Declares a live-playback controller: a speed derived from timing inputs, a target live offset
 * and its override, a rebuffer notice, and a live configuration.
 */
package unnamed;

public interface LivePlaybackController {
    float getAdjustedPlaybackSpeed(long mediaTimeNs, long bufferedDurationUs);
    void setPlaybackListener(androidx.media3.common.MediaItem.LiveConfiguration listener);
    long getTargetLiveOffsetUs();
    void notifyRebuffer();
    void setTargetLiveOffsetOverrideUs(long offsetUs);
}
