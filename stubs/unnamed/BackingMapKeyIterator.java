// Stand-in for the key iterator of a persistent map builder (Compose runtime internal), written from its caller: iterates the map's keys.
package unnamed;

import java.util.Iterator;

public final class BackingMapKeyIterator implements Iterator {
    private final Iterator keys;

    public BackingMapKeyIterator(BackingMap map) { this.keys = map.keySet().iterator(); }

    public boolean hasNext() { return keys.hasNext(); }

    public Object next() { return keys.next(); }

    public void remove() { keys.remove(); }
}
