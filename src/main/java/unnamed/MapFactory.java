/*
 * Returns a new, empty BackingMap on each call, typed as a raw Map.
 */
package unnamed;

import java.util.Map;

public abstract class MapFactory {
    public static final Map createEmptyMap() {
        return new BackingMap();
    }
}
