/*
 * Synchronized string map that hands out an unmodifiable copy, cached until the next replaceAll.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapCache {
    public final Map<String, String> entries;
    public Map<String, String> unmodifiableView;

    public MapCache() {
        this.unmodifiableView = null;
        this.entries = new HashMap();
    }

    public synchronized void replaceAll(Map<String, String> map) {
        // Dropping the cached view makes the next getSnapshot copy the new entries.
        this.unmodifiableView = null;
        this.entries.clear();
        this.entries.putAll(map);
    }

    public synchronized Map<String, String> getSnapshot() {
        if (this.unmodifiableView == null) {
            // The entries are copied, so snapshots already handed out do not change when
            // replaceAll runs later.
            this.unmodifiableView = Collections.unmodifiableMap(new HashMap(this.entries));
        }
        return this.unmodifiableView;
    }
}
