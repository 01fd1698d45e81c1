package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Thread-safe in-memory cache with a time to live per entry (used by the list sources for pages). */
public class MemoryCache {
    public static final long DEFAULT_TTL_MS = 120_000L;

    private static final class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public void put(String key, Object value) {
        put(key, value, DEFAULT_TTL_MS);
    }

    public void put(String key, Object value, long ttlMs) {
        if (key == null || value == null) return;
        entries.put(key, new Entry(value, System.currentTimeMillis() + ttlMs));
    }

    /** The value stored under key, or null when absent or expired (an expired entry is dropped). */
    public Object get(String key) {
        if (key == null) return null;
        Entry e = entries.get(key);
        if (e == null) return null;
        if (System.currentTimeMillis() >= e.expiresAt) {
            entries.remove(key, e);
            return null;
        }
        return e.value;
    }

    public void remove(String key) {
        if (key != null) entries.remove(key);
    }

    public void clear() {
        entries.clear();
    }

    public int size() {
        return entries.size();
    }
}
