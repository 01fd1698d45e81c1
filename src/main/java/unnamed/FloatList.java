/*
 * Growable float list that appends into the inherited content array and tracks the used length in
 * size.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends FloatListBase {
    public FloatList(int initialCapacity) {
        super(initialCapacity, null);
    }

    /**
     * Always returns true; content may be longer than size.
     */
    public final boolean add(float v) {
        ensureCapacity(this.size + 1);
        float[] values = this.content;
        int index = this.size;
        values[index] = v;
        this.size = index + 1;
        return true;
    }

    // Grows the backing array by at least half of its current length
    public final void ensureCapacity(int minCapacity) {
        float[] values = this.content;
        if (values.length >= minCapacity) {
            return;
        }
        // A length of 10 that needs 11 grows to max(11, 15) = 15. A length of 0 that needs 1 grows
        // to exactly 1.
        this.content = Arrays.copyOf(values, Math.max(minCapacity, (values.length * 3) / 2));
    }
}
