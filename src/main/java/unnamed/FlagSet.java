/*
 * Holds a set of int flags backed by a SparseBooleanArray and assembled through Builder, which
 * stops accepting flags once build() is called. Flags are read either by membership with contains
 * or by position with get, where the index must be below size(). On API 24 and above, equals and
 * hashCode use the array's own methods; below that, they walk the keys in index order.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagSet {

    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray sparseBooleanArray) {
        this.flags = sparseBooleanArray;
    }

    public boolean contains(int i) {
        // A flag that was never added reads as false.
        return this.flags.get(i);
    }

    /**
     * Returns on the first flag present; an empty argument list gives false.
     */
    public boolean containsAny(int... values) {
        for (int i : values) {
            if (contains(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * i is a position, not a flag. With flags 7 and 3 added, get(0) is 3 and get(1) is 7, because
     * SparseBooleanArray keeps its keys sorted.
     */
    public int get(int i) {
        Preconditions6.checkIndexInRange(i, 0, size());
        return this.flags.keyAt(i);
    }

    public int size() {
        return this.flags.size();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagSet)) {
            return false;
        }
        FlagSet flagSet = (FlagSet) obj;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            return this.flags.equals(flagSet.flags);
        }
        if (size() != flagSet.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (get(i) != flagSet.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            return this.flags.hashCode();
        }
        // Fallback hash. With flags 3 and 7, hash starts at 2, becomes 2*31+3 = 65, then 65*31+7 =
        // 2022.
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = (hash * 31) + get(i);
        }
        return hash;
    }

    public static final class Builder {

        /**
         * Set by build(). After that, any call that reaches add fails its check, as does a second
         * build.
         */
        public boolean built;
        public final SparseBooleanArray flags;

        public Builder() {
            this.flags = new SparseBooleanArray();
        }

        public Builder add(int i) {
            Preconditions6.checkArgument(!this.built);
            // Adding the same flag twice leaves one entry, since each key maps to a single
            // boolean.
            this.flags.append(i, true);
            return this;
        }

        public Builder addAll(FlagSet flagSet) {
            for (int i = 0; i < flagSet.size(); i++) {
                add(flagSet.get(i));
            }
            return this;
        }

        public Builder addAllInts(int... values) {
            for (int i : values) {
                add(i);
            }
            return this;
        }

        public Builder addIf(int i, boolean condition) {
            return condition ? add(i) : this;
        }

        public FlagSet build() {
            Preconditions6.checkArgument(!this.built);
            this.built = true;
            // The new set shares this builder's array rather than copying it. The built flag is
            // what blocks later additions through this builder.
            return new FlagSet(this.flags);
        }
    }
}
