/*
 * Wraps a single Session in an immutable holder that exposes it through getSession.
 */
package unnamed;

public final class SessionHolder {

    public final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }

    public final Session getSession() {
        return this.session;
    }
}
