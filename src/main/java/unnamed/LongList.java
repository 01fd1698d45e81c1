/*
 * A growable array of primitive longs that avoids boxing. Both data and count are public, and only
 * the first count slots hold values.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    
    public long[] data;
    public int count;
    
    public LongList(int initialSize) {
        data = new long[initialSize];
    }
    
    public void add(long value) {
        // When the array is full, add doubles its capacity, so a run of adds has an amortized
        // constant cost.
        if (count == data.length)
            data = Arrays.copyOf(data, count * 2);
        data[count++] = value;
    }
    
    public void addAll(long[] values) {
        final int newLength = count + values.length;
        // addAll grows to double the capacity or to the exact need, whichever is larger. For
        // example, length 4 with count 3 plus 6 values gives newLength 9, and max(8, 9) = 9.
        if (newLength > data.length)
            data = Arrays.copyOf(data, Math.max(data.length * 2, newLength));
        System.arraycopy(values, 0, data, count, values.length);
        count = newLength;
    }
    
    public long get(int index) {
        if (index < 0 || index >= count) {
            IndexCheck.throwIndexOutOfBounds("Invalid index ", index, ", size is ", count);
            return 0L;
        }
        return data[index];
    }
    
    public int size() {
        return count;
    }
}
