/*
 * Exposes the player screen's current title to its layout as getters (ids, urls, DRM uuid, license
 * uri and type, HLS format, labels, rating, recap position). It takes back display changes through
 * set methods. The two methods ending in Click and Clicked are the layout's button handlers, so
 * the layout both reads values and sends user actions through this one type.
 */
package unnamed;

import android.net.Uri;

/** The player screen's state and actions that its layout binds to (implemented by PlayerViewModel2). */
public interface PlaybackUiState {
    void setSubtitlesEnabled(boolean enabled);

    int getRecapStartIn();

    void setMediaModeReset();

    boolean isFullscreenEnabled();

    void setFullscreen(boolean fullscreenValue);

    void setOnlineState(boolean value);

    /**
     * Sets whether an ad is playing and whether it can be skipped in one call.
     */
    void setAdState(boolean value, boolean isAdSkippable);

    boolean isAdPlaying();

    boolean isAdMode();

    void onPlaybackSettingsClick();

    void onEpisodesClicked();

    Uri getCoverUri();

    String getSeasonId();

    String getVideoId();

    Uri getSubtitleUri();

    String getEpisodeName();

    String getCoverHistory();

    String getMediaType();

    boolean isSubtitlesOn();

    int getHasRecap();

    String getTvSeasonId();

    Uri getMediaUrl();

    String getExternalId();

    int getEpisodePosition();

    float getVoteAverage();

    String getTmdbNumber();

    Integer getPremiumStatus();

    String getSeasonsNumber();

    String getMediaGenre();

    String getDrmUuid();

    String getDrmLicenseUri();

    int getDrmType();

    int getHlsFormat();

    String getAspectRatioLabel();

    String getMediaName();

    void setLoading(boolean loading);

    void setControlsVisible(boolean visible);

    void setRecapVisible(boolean visible);

    void setPlayerTitle(String title);

    void setTrailerVisible(boolean visible);

    void setAutoPlay(boolean enabled);

    void setSubtitlesState(boolean enabled);

    String getTvSeasonIdLabel();

    String getSubtitleLabel();

    String getSerieName();

    String getQualityLabel();

    String getMediaGenres();

    void setMediaTitle(String title);
}
