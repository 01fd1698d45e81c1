/*
 * Growable list of primitive longs: elements holds the storage, and size counts the filled slots
 * at its front. Slots from size to elements.length are spare capacity and are not valid elements.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {

    public int size;
    public long[] elements;

    public LongArrayList(int initialCapacity) {
        elements = new long[initialCapacity];
    }

    public LongArrayList() {
        this(32);
    }

    public void add(long value) {
        if (size == elements.length) {
            // Doubles capacity when full; with the default capacity, the 33rd add grows the array
            // from 32 to 64.
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = value;
    }

    public void addAll(long[] values) {
        int newSize = size + values.length;
        if (newSize > elements.length) {
            // Grows to at least the needed size: with size 30 and capacity 32, adding 40 values
            // gives max(64, 70) = 70.
            elements = Arrays.copyOf(elements, Math.max(elements.length * 2, newSize));
        }
        System.arraycopy(values, 0, elements, size, values.length);
        size = newSize;
    }

    public long get(int index) {
        // The bound is size, not capacity, so spare slots cannot be read.
        if (index < 0 || index >= size) {
            IndexCheck.throwIndexOutOfBounds("Invalid index ", index, ", size is ", size);
            return 0L;
        }
        return elements[index];
    }

    public int size() {
        return size;
    }
}
