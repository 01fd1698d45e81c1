package unnamed;

import kotlin.collections.ArraysKt;

public abstract class LongArrayUtils {
    /**
     * Expects array sorted ascending. Returns the index of a match, or -(insertion point + 1). For
     * example, 25 in [10, 20, 30] gives -3; an empty array gives -1. With duplicates, any matching
     * index may come back.
     */
    public static final int binarySearch(long[] array, long value) {
        int low = 0;
        int high = array.length - 1;
        while (true) {
            if (low <= high) {
                // The unsigned shift keeps the midpoint correct even if the sum overflows int.
                int mid = (low + high) >>> 1;
                long midValue = array[mid];
                if (value <= midValue) {
                    if (value >= midValue) {
                        return mid;
                    }
                    high = mid - 1;
                } else {
                    low = mid + 1;
                }
            } else {
                return -(low + 1);
            }
        }
    }

    public static final long[] newLongArray(int size) {
        return new long[size];
    }

    public static final long toLong(int value) {
        return (long) value;
    }

    /**
     * Valid for index 0 to length inclusive; the new value lands at index and later elements move up
     * one.
     */
    public static final long[] insertAt(long[] array, int index, long value) {
        long[] result = new long[array.length + 1];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index + 1, index, array.length);
        result[index] = value;
        return result;
    }

    public static final long[] removeAt(long[] array, int index) {
        int length = array.length - 1;
        // Removing the only element returns null, never an empty array.
        if (length == 0) {
            return null;
        }
        long[] result = new long[length];
        if (index > 0) {
            ArraysKt.copyInto(array, result, 0, 0, index);
        }
        if (index < length) {
            ArraysKt.copyInto(array, result, index, index + 1, array.length);
        }
        return result;
    }
}
