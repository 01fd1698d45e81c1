/*
 * Serializable listener for video playback events: prepare, start, progress, pause, resume, skip,
 * stop, completion and end, where start and progress carry float values.
 */
package unnamed;

import java.io.Serializable;

public interface VideoPlaybackListener extends Serializable {
    void onVideoCompleted();

    void onVideoEnded();

    void onVideoPaused();

    void onVideoPrepared();

    void onVideoProgress(float f);

    void onVideoResumed();

    void onVideoSkipped();

    void onVideoStarted(float f, float f2);

    void onVideoStopped();
}
