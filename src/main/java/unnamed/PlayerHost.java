/*
 * Lets the player's view model call back into its host screen. The host can be asked whether it is
 * active, given seek and progress reports for a MediaModel in milliseconds, and told to run UI
 * actions such as episode changes, recap skip, pickers and restart.
 */
package unnamed;

import com.seldetia.data.model.media.MediaModel;

/** What the player's view model asks of the screen that hosts the player. */
public interface PlayerHost {
    boolean isActive();

    void setSubtitles(MediaModel mediaModel, boolean enabled);

    void setAdMode(boolean adMode);

    void reportSeek(MediaModel mediaModel, long oldPositionMs, long newPositionMs);

    void reportProgress(MediaModel mediaModel, long positionMs, long durationMs);

    void setPlaying(MediaModel mediaModel, boolean playWhenReady);

    void getType(String mediaType);

    void setMediaGenres(String genres);

    void showEndCard();

    void notifyMediaEnded();

    void playPreviousEpisode();

    void playNextEpisode();

    void skipRecap();

    void share();

    void showQualityOptions();

    void onDownload();

    void lockControls();

    void showMediaSettings();

    void showPlaybackSettings();

    void restart();

    void showEpisodes();

    void showSubtitleOptions();
}
