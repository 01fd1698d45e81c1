/*
 * Read-only list of enum constants backed by an array whose index is each constant's ordinal.
 * Lookups go straight to the ordinal's slot and compare by identity, so no scan is needed.
 * Serialization goes through EnumEntriesProxy via writeReplace, and readObject rejects any direct
 * deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

public final class EnumEntriesList<T extends Enum<T>> extends kotlin.collections.AbstractList<T> implements EnumEntries<T>, RandomAccess, Serializable {

    public final T[] entries;

    public EnumEntriesList(T[] entries) {
        super();
        this.entries = entries;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }

        // This cast is unchecked, so a constant of another enum type gets through here and then
        // fails the identity check in indexOfEntry.
        T enumElement = (T) element;
        return indexOfEntry(enumElement);
    }

    public int indexOfEntry(T element) {
        int ordinal = element.ordinal();
        // For example, a constant with ordinal 2 yields 2 only if entries[2] is that same object.
        // An ordinal past the array end makes getOrNull return null, which gives -1.
        return ArraysKt.getOrNull(entries, ordinal) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }

        T enumElement = (T) element;
        return lastIndexOfEntry(enumElement);
    }

    public int lastIndexOfEntry(T element) {
        // Each constant sits at exactly one slot, its ordinal, so the last index always equals the
        // first.
        return indexOfEntry(element);
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }

        T enumElement = (T) element;
        return containsEntry(enumElement);
    }

    public boolean containsEntry(T element) {
        return ArraysKt.getOrNull(entries, element.ordinal()) == element;
    }

    @Override
    public T get(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to entries.length - 1.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, entries.length);
        return entries[index];
    }

    @Override
    public int getSize() {
        return entries.length;
    }

    private final Object writeReplace() {
        return new EnumEntriesProxy(entries);
    }

    private final void readObject(ObjectInputStream s) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }
}
