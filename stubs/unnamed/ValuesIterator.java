// Stand-in for the value iterator of a persistent map (Compose runtime internal), written from its caller: iterates the map's values.
package unnamed;

import java.util.Iterator;

public final class ValuesIterator implements Iterator {
    private final Iterator values;

    public ValuesIterator(BackingMap root) { this.values = root.values().iterator(); }

    public boolean hasNext() { return values.hasNext(); }

    public Object next() { return values.next(); }
}
