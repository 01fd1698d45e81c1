/*
 * Grows a short array for kotlinx.serialization's primitive array handling. It starts from the
 * given array, whose elements count as already written, and appends one value at a time, growing
 * capacity as needed. build returns a copy trimmed to the written size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends kotlinx.serialization.internal.PrimitiveArrayBuilder<short[]> {

    public short[] buffer;
    public int size;

    public ShortArrayBuilder(short[] buffer) {
        this.buffer = buffer;
        // size starts at the given array's length, so its contents count as already appended.
        // Capacity is then raised to at least 10.
        this.size = this.buffer.length;
        ensureCapacity$kotlinx_serialization_core(10);
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        if (this.buffer.length < requiredCapacity) {
            // The new capacity is the larger of the request and double the current length. For
            // example, length 10 with request 11 gives 20, and length 0 with request 10 gives 10.
            short[] sArrCopyOf = Arrays.copyOf(this.buffer, kotlin.ranges.RangesKt.coerceAtLeast(requiredCapacity, this.buffer.length * 2));
            this.buffer = sArrCopyOf;
        }
    }

    public final void append(short value) {
        ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        short[] sArr = this.buffer;
        int position = getPosition$kotlinx_serialization_core();
        this.size = position + 1;
        sArr[position] = value;
    }

    @Override
    public short[] build$kotlinx_serialization_core() {
        // Copying to the written size drops unused capacity, and the returned array is not the
        // builder's own buffer.
        short[] sArrCopyOf = Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
        return sArrCopyOf;
    }
}
