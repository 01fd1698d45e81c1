/*
 * Ties one SessionController to at most one current Session, held in an AtomicReference.
 * createSession and restart publish a new Session wrapping the same controller, and clear drops it
 * and releases the controller. releaseIfCurrent lets a session release the controller only while
 * that session is still current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public class ReusableSessionHolder {
    public final SessionController controller;
    public final AtomicReference current;

    public ReusableSessionHolder(SessionController controller) {
        this.controller = controller;
        this.current = new AtomicReference(null);
    }

    public final Session getCurrent() {
        return (Session) this.current.get();
    }

    public final void start() {
        this.controller.start();
    }

    public final void stopIfActive() {
        if (getCurrent() != null) {
            // Stopping is skipped when no session is current.
            this.controller.stop();
        }
    }

    public Session createSession(SessionConfig config, SessionOptions options, Function1 firstCallback, Function1 secondCallback) {
        this.controller.attach(config, options, firstCallback, secondCallback);
        Session session = new Session(this, this.controller);
        this.current.set(session);
        return session;
    }

    public final void restart() {
        this.controller.reset();
        Session session = new Session(this, this.controller);
        this.current.set(session);
    }

    public final void clear() {
        this.current.set(null);
        this.controller.release();
    }

    public void releaseIfCurrent(Session session) {
        // compareAndSet makes a release by a superseded session a no-op, and among racing callers
        // only one of them releases.
        if (this.current.compareAndSet(session, null)) {
            this.controller.release();
        }
    }
}
