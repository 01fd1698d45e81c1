/*
 * Subscriber that keeps the session handle and starts the given repository config once, while it
 * is being constructed.
 */
package unnamed;

public final class EventSubscriber implements Subscriber {
    public final SessionHandle sessionHandle;

    public EventSubscriber(SessionHandle sessionHandle, Repository.Config persistentStoreRepository) {
        this.sessionHandle = sessionHandle;
        persistentStoreRepository.start();
    }
}
