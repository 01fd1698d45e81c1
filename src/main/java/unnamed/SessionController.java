/*
 * Contract for tracking playback sessions from analytics event times. Implementations receive
 * session lifecycle and state callbacks, map a timeline and period id to a session id and report
 * the active session. Listeners can register for track added, changed, removed and selected events
 * keyed by string ids.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

public interface SessionController {

    public interface Listener {
        void onTrackAdded(AnalyticsListener.EventTime session, String id);

        void onTrackChanged(AnalyticsListener.EventTime session, String previousId, String newId);

        void onTrackRemoved(AnalyticsListener.EventTime session, String id);

        void onTrackSelected(AnalyticsListener.EventTime session, String id, boolean selected);
    }

    void addListener(Listener listener);

    String getActiveSessionId();

    void onSessionCreated(AnalyticsListener.EventTime session);
    void onSessionStarted(AnalyticsListener.EventTime session);
    void onSessionEnded(AnalyticsListener.EventTime session);

    void onSessionStateChanged(AnalyticsListener.EventTime session, int state);

    String resolveSessionId(Timeline mediaItem, MediaSource.MediaPeriodId uri);
}
