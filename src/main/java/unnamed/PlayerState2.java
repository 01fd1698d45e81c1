package unnamed;

/**
 * The player screen's state while one of its lists (episodes, movies, streams, mirrors) hands it a
 * new title: each flag is set by the list that starts that step.
 */
public class PlayerState2 {
    public boolean active;
    public boolean streamLoaded;
    public boolean mediaChanged;
    public boolean playbackHalted;
    public boolean adPending;
    public boolean preparing;
    public boolean episodeStarting;
    public boolean adRequested;
    public boolean playing;
    public boolean loading;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStreamLoaded(boolean streamLoaded) {
        this.streamLoaded = streamLoaded;
    }

    public void onMediaChanged(boolean mediaChanged) {
        this.mediaChanged = mediaChanged;
    }

    public void setPlaybackHalted(boolean playbackHalted) {
        this.playbackHalted = playbackHalted;
    }

    public void setAdPending(boolean adPending) {
        this.adPending = adPending;
    }

    public void setPreparing(boolean preparing) {
        this.preparing = preparing;
    }

    public void setEpisodeStarting(boolean episodeStarting) {
        this.episodeStarting = episodeStarting;
    }

    public void setAdRequested(boolean adRequested) {
        this.adRequested = adRequested;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
