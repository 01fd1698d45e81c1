package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilder {

    public short[] buffer;
    public int size;

    /**
     * The given array is adopted as already full: size starts at its length, not zero.
     */
    public ShortArrayBuilder(short[] buffer) {
        this.buffer = buffer;
        this.size = this.buffer.length;
        ensureCapacity(10);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (this.buffer.length < requiredCapacity) {
            // Growth is based on both the required capacity and double the current length, so
            // repeated appends do not copy on every call.
            short[] sArrCopyOf = Arrays.copyOf(this.buffer, kotlin.ranges.f.e(requiredCapacity, this.buffer.length * 2));
            this.buffer = sArrCopyOf;
        }
    }

    /**
     * Reserves room for one more element before writing at the old size.
     */
    public final void append(short value) {
        ArrayBuilder.reserve$default(this, 0, 1, null);
        short[] sArr = this.buffer;
        int position = getSize();
        this.size = position + 1;
        sArr[position] = value;
    }

    @Override
    public short[] toArray() {
        // Trims the copy to size, so spare capacity never leaks out.
        short[] sArrCopyOf = Arrays.copyOf(this.buffer, getSize());
        return sArrCopyOf;
    }
}
