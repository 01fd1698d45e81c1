/*
 * Helpers for a sparse key-to-object array in which deletions leave a shared marker in place until
 * compaction.
 */
package unnamed;

public abstract class ObjectListUtils {
    public static final Object removedMarker = new Object();

    public static final void compactEntries(SparseObjectArray array) {
        compact(array);
    }

    public static final Object getRemovedMarker() {
        return removedMarker;
    }

    /**
     * The binary search needs keys sorted ascending within size; a missing key and a removed slot
     * both give null.
     */
    public static final Object getValueAt(SparseObjectArray array, int key) {
        int index = ArraySearch.binarySearch(array.keys, array.size, key);
        if (index >= 0) {
            Object obj = array.values[index];
            if (obj != removedMarker) {
                return obj;
            }
        }
        return null;
    }

    // Moves all entries not marked as removed to the front and updates the size
    public static final void compact(SparseObjectArray array) {
        // For keys 3, 5, 8 with values a, removed, c, the result is keys 3, 8 with values a, c,
        // null and size 2; each moved slot is nulled so it no longer holds a reference.
        int size = array.size;
        int[] keys = array.keys;
        Object[] values = array.values;
        int newSize = 0;
        for (int index = 0; index < size; index++) {
            Object obj = values[index];
            if (obj != removedMarker) {
                if (index != newSize) {
                    keys[newSize] = keys[index];
                    values[newSize] = obj;
                    values[index] = null;
                }
                newSize++;
            }
        }
        array.hasGarbage = false;
        array.size = newSize;
    }
}
