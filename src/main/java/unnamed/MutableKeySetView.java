/*
 * Presents the keys of a BackingMap as a mutable Set without copying them. Size, membership,
 * removal and clear go straight to the map, so changes show up in both directions. Iteration uses
 * BackingMapKeyIterator over the same map. add throws, since a key cannot be inserted without a
 * value.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.AbstractMutableSet;

public final class MutableKeySetView extends AbstractMutableSet implements Set, KMutableSet {
    public final BackingMap map;

    public MutableKeySetView(BackingMap map) {
        this.map = map;
    }

    @Override
    public int getSize() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return new BackingMapKeyIterator(map);
    }

    @Override
    public boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object element) {
        // Checks first so that the method returns true only when a key was actually removed.
        if (map.containsKey(element)) {
            map.remove(element);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
