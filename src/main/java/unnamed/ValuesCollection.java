/*
 * Read-only Kotlin collection view of a BackingMap's values. contains, size and iteration all go
 * to the map on each call, so the view reflects later changes to the map. Iteration starts a
 * ValuesIterator at the map's iterationRoot.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

import kotlin.collections.AbstractCollection;

public final class ValuesCollection extends AbstractCollection implements KMappedMarker {
    public final BackingMap map;

    public ValuesCollection(BackingMap map) {
        this.map = map;
    }

    @Override
    public boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        return new ValuesIterator(this.map.iterationRoot());
    }
}
