package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.AbstractMutableList;

/**
 * Reads go to working, which starts as the caller's list. The first add, set or removeAt copies it
 * into an ArrayList, so original is never changed through this class.
 */
public final class CopyOnWriteList extends AbstractMutableList implements RandomAccess, Serializable {
    public final List original;

    public List working;

    public CopyOnWriteList(List original) {
        super();
        this.original = original;
        this.working = original;
    }

    /**
     * Serializes as a plain ArrayList snapshot of working.
     */
    private final Object writeReplace() throws ObjectStreamException {
        return new ArrayList((Collection) this.working);
    }

    @Override
    public void add(int index, Object element) {
        // This identity check is true only before the first write, so at most one copy is ever
        // made.
        if (this.working == this.original) {
            this.working = new ArrayList((Collection) this.original);
        }
        ((ArrayList) this.working).add(index, element);
    }

    public final List getWorking() {
        return this.working;
    }

    @Override
    public Object get(int index) {
        return this.working.get(index);
    }

    @Override
    public int getSize() {
        return this.working.size();
    }

    @Override
    public Object removeAt(int index) {
        if (this.working == this.original) {
            this.working = new ArrayList((Collection) this.original);
        }
        return ((ArrayList) this.working).remove(index);
    }

    @Override
    public Object set(int index, Object element) {
        if (this.working == this.original) {
            this.working = new ArrayList((Collection) this.original);
        }
        return ((ArrayList) this.working).set(index, element);
    }
}
