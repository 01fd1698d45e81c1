package unnamed;

import java.util.Set;

/**
 * Size, emptiness and clearing go to the backing collection; element access and changes are left
 * to subclasses.
 */
public abstract class WrappedSet implements Set, KMutableSetMarker {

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

    /**
     * Final, so subclasses change the reported size by overriding getSize instead.
     */
    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public boolean isEmpty() {
        return collection.isEmpty();
    }

    @Override
    public Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return CollectionArrays.toArrayInto(this, array);
    }

    @Override
    public void clear() {
        collection.clear();
    }
}
