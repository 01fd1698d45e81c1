/*
 * Keeps sessions keyed by normalized id and forwards results to them as Navigate events. Access to
 * the map is guarded by lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionRegistry implements SessionObserver {

    public final Map sessions = new LinkedHashMap();
    public final Object lock = new Object();

    @Override
    public void dispatch(String sessionId, int resultCode, boolean degraded) {
        Session session;
        // The lock covers only the lookup; the event is posted after the lock is released, so the
        // session's channel is never called while the lock is held.
        synchronized (lock) {
            session = (Session) sessions.get(SessionKeys.normalize(sessionId));
        }
        // Results for ids that were never registered are silently dropped.
        if (session == null) {
            return;
        }
        session.getChannel().post(new CameraEvent.Navigate(resultCode, degraded, null));
    }

    public final void register(String id, Session session) {
        synchronized (lock) {
            // Ids are normalized the same way as in dispatch, so variants that normalize alike
            // share one entry, and registering again replaces the earlier session.
            sessions.put(SessionKeys.normalize(id), session);
        }
    }
}
