/*
 * Abstract Set view backed by a BackingCollection: size, isEmpty and clear go straight to the
 * collection, while toArray uses Kotlin's helpers, which read this set's own size and iterator.
 */
package unnamed;

import java.util.Set;

public abstract class WrappedSet implements Set, kotlin.jvm.internal.markers.KMutableSet {

    public final BackingCollection collection;

    public WrappedSet(BackingCollection collection) {
        this.collection = collection;
    }

    public final BackingCollection getCollection() {
        return collection;
    }

    public int getSize() {
        return collection.size();
    }

    @Override
    public final int size() {
        // Final, but it goes through the overridable getSize, so a subclass changes the count
        // there.
        return getSize();
    }

    @Override
    public boolean isEmpty() {
        return collection.isEmpty();
    }

    @Override
    public Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
    }

    @Override
    public void clear() {
        collection.clear();
    }
}
