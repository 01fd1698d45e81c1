/*
 * Minimal string store that reads a string, writes a map under a key, and checks whether a key is
 * present.
 */
package unnamed;

import java.util.Map;

public interface KeyValueStore {
    String getString(String key);
    boolean putAll(String key, Map data);
    boolean containsKey(String key);
}
