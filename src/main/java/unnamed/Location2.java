/*
 * Mutable integer location that uses Integer.MIN_VALUE as its unset marker. Index lookups delegate
 * to a given table or writer.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Location2 {
    public int value;

    public Location2(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean hasValue() {
        // Any other value, zero and negatives included, counts as set.
        return this.value != Integer.MIN_VALUE;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final int indexInTable(@NotNull LocationTable table) {
        return table.indexOf(this);
    }

    public final int indexInWriter(@NotNull LocationWriter writer) {
        return writer.indexOf(this);
    }

    @Override
    @NotNull
    public String toString() {
        // Appends the raw value to Object's default identity string.
        return super.toString() + "{ location = " + this.value + " }";
    }
}
