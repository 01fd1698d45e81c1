/*
 * A HashMap of attributes with a bound on entry count. Each non-null write goes through
 * putChecked, which counts it, passes the value with valueLimit to ValueLimiter.apply, and drops
 * it when the map is full and the key is new. put sends single-entry writes through that same
 * path. Copies and conversion to Attributes go through an ExtendedAttributes builder.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.BiConsumer;

public final class ExtendedAttributesMap extends HashMap implements ExtendedAttributes {
    private static final long serialVersionUID = -2674974862318200501L;

    public final long capacity;

    public final int valueLimit;

    /**
     * Counts every non-null value offered, including those dropped for capacity, so it can exceed
     * size().
     */
    public int totalAddedValues = 0;

    public ExtendedAttributesMap(long capacity, int valueLimit) {
        this.capacity = capacity;
        this.valueLimit = valueLimit;
    }

    public static ExtendedAttributesMap of(long capacity, int valueLimit) {
        return new ExtendedAttributesMap(capacity, valueLimit);
    }

    @Override
    public void forEach(BiConsumer dest) {
        super.forEach(dest);
    }

    public int getTotalAddedValues() {
        return totalAddedValues;
    }

    public Object putChecked(ItemDescriptor key, Object value) {
        // A null value is ignored entirely: it is not stored or counted, and any existing entry
        // stays.
        if (value == null) return null;

        // Example: with capacity 2 and keys a and b stored, putting c raises the count to 3 but
        // stores nothing and returns null.
        totalAddedValues++;
        // Once the map is full, only existing keys can be updated.
        if (size() < capacity || containsKey(key)) {
            return super.put(key, ValueLimiter.apply(value, valueLimit));
        }
        return null;
    }

    @Override
    public Object put(Object rawKey, Object value) {
        // A key that is not an ItemDescriptor fails here with ClassCastException.
        return putChecked((ItemDescriptor) rawKey, value);
    }

    public ExtendedAttributes copy() {
        return ExtendedAttributes.builder().putAll(this).build();
    }

    @Override
    public Attributes toAttributes() {
        // Converts through a builder copy rather than reading this map directly.
        return copy().toAttributes();
    }

    @Override
    public String toString() {
        return "ExtendedAttributesMap{" +
                "data=" + super.toString() +
                ", capacity=" + this.capacity +
                ", totalAddedValues=" + this.totalAddedValues +
                '}';
    }
}
