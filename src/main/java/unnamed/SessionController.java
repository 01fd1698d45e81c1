package unnamed;

/**
 * Tracks playback sessions by string id and reports id changes to every added Listener.
 */
public interface SessionController {

    public interface Listener {
        void onTrackAdded(PlaybackEvents.EventInfo session, String id);

        void onTrackChanged(PlaybackEvents.EventInfo session, String previousId, String newId);

        void onTrackRemoved(PlaybackEvents.EventInfo session, String id);

        /**
         * selected tells whether the session gained or lost selection.
         */
        void onTrackSelected(PlaybackEvents.EventInfo session, String id, boolean selected);
    }

    void addListener(Listener listener);

    String getActiveSessionId();

    void onSessionCreated(PlaybackEvents.EventInfo session);
    void onSessionStarted(PlaybackEvents.EventInfo session);
    void onSessionEnded(PlaybackEvents.EventInfo session);

    void onSessionStateChanged(PlaybackEvents.EventInfo session, int state);

    String resolveSessionId(PlaybackTimeline mediaItem, io.bidmachine.media3.exoplayer.source.l.b uri);
}
