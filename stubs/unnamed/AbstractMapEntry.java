// Stand-in for the map entry base of Compose runtime's persistent-map copy (kotlinx.collections.immutable internal): key and value, with Map.Entry equality.
package unnamed;

import java.util.AbstractMap;

public class AbstractMapEntry extends AbstractMap.SimpleEntry {
    public AbstractMapEntry(Object key, Object value) { super(key, value); }
}
