package unnamed;

import java.util.Set;

/**
 * Only onRemembered acts; it forwards to every held entry's observer. onForgotten and onAbandoned
 * do nothing.
 */
public final class RememberObserverHolder implements RememberListener {

    public final ObjectVector entries = new ObjectVector(new RememberedEntry[16], 0);
    public final Set observers;

    public RememberObserverHolder(Set set) {
        this.observers = set;
    }

    public final ObjectVector getEntries() {
        return this.entries;
    }

    @Override
    public void onRemembered() {
        ObjectVector vector = this.entries;
        Object[] content = vector.content;
        int size = vector.size();
        // forward to every held observer, dropping it from the set first
        for(int i = 0; i < size; ++i) {
            RememberedEntry entry = (RememberedEntry) content[i];
            RememberListener listener = entry.getObserver();
            // The set no longer contains the listener by the time it is notified.
            this.observers.remove(listener);
            listener.onRemembered();
        }
    }

    @Override
    public void onForgotten() {
    }

    @Override
    public void onAbandoned() {
    }
}
