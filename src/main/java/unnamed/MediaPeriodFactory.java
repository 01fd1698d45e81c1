/*
 * Declares a factory that creates a media period from an id and a start position in microseconds.
 */
package unnamed;

public interface MediaPeriodFactory {

    androidx.media3.exoplayer.source.MediaPeriod createMediaPeriod(androidx.media3.exoplayer.source.MediaSource.MediaPeriodId id, long startPositionUs);
}
