/*
 * Shadows SessionManager so that it never has a session: both session getters return null, and
 * listener registration and ending a session do nothing. The SessionManager objects that
 * ShadowCastContext's getSessionManager hands out have their calls answered here.
 */
package com.seldetia.host;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The tests' host stand-in for the cast framework's SessionManager (see ShadowCastContext): there is never a session. */
@Implements(SessionManager.class)
public class ShadowSessionManager {

    @Implementation
    protected CastSession getCurrentCastSession() {
        return null;
    }

    @Implementation
    protected Session getCurrentSession() {
        return null;
    }

    /**
     * Listeners are dropped, so none is ever called back.
     */
    @Implementation
    protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }

    @Implementation
    protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }

    @Implementation
    protected void endCurrentSession(boolean stopCasting) {
    }
}
