package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class EntryBuffer {

    public final BatchListener listener;

    public final Object lock;

    public final Map entries;

    public final EventSource provider;

    public final CoroutineScope scope;
    public boolean scheduled;

    public EntryBuffer(EventSource provider, BatchListener listener, CoroutineScope scope) {
        this.provider = provider;
        this.listener = listener;
        this.scope = scope;
        lock = new Object();
        entries = new LinkedHashMap();
    }

    /**
     * Does nothing unless a flush is pending. The flag is cleared and the entries copied under the
     * lock, so two concurrent calls deliver one batch.
     */
    public final void flush() {
        Map snapshot;
        synchronized (lock) {
            if (!scheduled) {
                return;
            }
            scheduled = false;
            snapshot = new LinkedHashMap<>(entries);
        }
        // The listener runs outside the lock, so it can call back into this buffer without
        // blocking. The snapshot is a LinkedHashMap, so insertion order is kept.
        listener.onBatch(snapshot);
    }
}
