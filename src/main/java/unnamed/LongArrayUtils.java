package unnamed;

import kotlin.collections.ArraysKt;

public abstract class LongArrayUtils {
    /**
     * Expects jArr sorted ascending. Returns the index of a match, or -(insertion point + 1). For
     * example, 25 in [10, 20, 30] gives -3; an empty array gives -1. With duplicates, any matching
     * index may come back.
     */
    public static final int binarySearch(long[] jArr, long j) {
        long j2 = j;
        int i = 0;
        int i2 = jArr.length - 1;
        while (true) {
            int i3 = i2;
            int i4 = i;
            if (i4 <= i3) {
                // The unsigned shift keeps the midpoint correct even if the sum overflows int.
                int i5 = (i4 + i3) >>> 1;
                long j3 = jArr[i5];
                if (j2 <= j3) {
                    if (j2 >= j3) {
                        return i5;
                    }
                    i2 = i5 - 1;
                } else {
                    i = i5 + 1;
                }
            } else {
                return -(i4 + 1);
            }
        }
    }

    public static final long[] newLongArray(int i) {
        return new long[i];
    }

    public static final long toLong(int i) {
        return (long) i;
    }

    /**
     * Valid for i from 0 to length inclusive; the new value lands at i and later elements move up
     * one.
     */
    public static final long[] insertAt(long[] jArr, int i, long j) {
        long[] result = new long[jArr.length + 1];
        ArraysKt.copyInto(jArr, result, 0, 0, i);
        ArraysKt.copyInto(jArr, result, i + 1, i, jArr.length);
        result[i] = j;
        return result;
    }

    public static final long[] removeAt(long[] jArr, int i) {
        int length = jArr.length - 1;
        // Removing the only element returns null, never an empty array.
        if (length == 0) {
            return null;
        }
        long[] jArr2 = new long[length];
        if (i > 0) {
            ArraysKt.copyInto(jArr, jArr2, 0, 0, i);
        }
        if (i < length) {
            ArraysKt.copyInto(jArr, jArr2, i, i + 1, jArr.length);
        }
        return jArr2;
    }
}
