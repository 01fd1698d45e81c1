/*
 * Forwards a remembered event to a list of held observers. Each observer is removed from a shared
 * set before it is notified. The vector starts with room for 16 RememberedEntry items. Forgotten
 * and abandoned events do nothing here.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.RememberObserver;
import java.util.Set;

public final class RememberObserverHolder implements RememberObserver {

    public final MutableVector entries = new MutableVector(new RememberedEntry[16], 0);
    public final Set observers;

    public RememberObserverHolder(Set set) {
        this.observers = set;
    }

    public final MutableVector getEntries() {
        return this.entries;
    }

    @Override
    public void onRemembered() {
        MutableVector vector = this.entries;
        // The loop reads the vector's backing array directly and stops at the logical size,
        // because the array can have more slots than entries.
        Object[] content = vector.content;
        int size = vector.getSize();
        // forward to every held observer, dropping it from the set first
        for(int i = 0; i < size; ++i) {
            RememberedEntry entry = (RememberedEntry) content[i];
            RememberObserver listener = entry.getObserver();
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
