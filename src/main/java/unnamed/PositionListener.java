/*
 * Callback taking a PlaybackState together with an integer current position.
 */
package unnamed;

public interface PositionListener {
    void onPositionUpdated(PlaybackState playbackState, int currentPosition);
}
