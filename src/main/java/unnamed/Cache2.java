package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Per-account cache of small values (keyed by account and name), cleared on logout. */
public class Cache2 {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public void put(String key, Object value) {
        if (key == null) return;
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    public Object get(String key) {
        return key == null ? null : values.get(key);
    }

    public boolean contains(String key) {
        return key != null && values.containsKey(key);
    }

    public void clear() {
        values.clear();
    }
}
