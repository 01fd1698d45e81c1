/*
 * A mutable map entry that keeps its own copy of the value and writes every change through to the
 * owning map, so the entry and the map stay in step.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;
import java.util.Map;

public final class WritableMapEntry extends AbstractMapEntry implements Map.Entry, KMutableMap.Entry {

    public final BackingMap map;
    public Object value;

    public WritableMapEntry(BackingMap map, Object k, Object v) {
        super(k, v);
        this.map = map;
        this.value = v;
    }

    public void setStoredValue(Object v) {
        this.value = v;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    /**
     * Reads the old value before storing the new one so it can be returned, then puts the key with
     * the new value into the owning map.
     */
    @Override
    public Object setValue(Object v) {
        Object value = getValue();
        setStoredValue(v);
        this.map.put(getKey(), v);
        return value;
    }
}
