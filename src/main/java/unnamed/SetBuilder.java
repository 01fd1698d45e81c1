/*
 * Collects non-null contributions in a list and turns them into the smallest fitting read-only Set
 * at build time; add returns the builder for chaining.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helper utility class for building immutable, shortest form {@link java.util.Set}.
 */
public final class SetBuilder {

        public final List contributions;

        public SetBuilder(final int capacity) {
            this.contributions = new ArrayList<>(capacity);
        }

        public static SetBuilder withCapacity(final int initialCapacity) {
            return new SetBuilder(initialCapacity);
        }

        public SetBuilder add(final Object object) {
            // Nulls are rejected at add time with a NullPointerException, so build never sees one.
            contributions.add(dagger.internal.Preconditions.checkNotNull(object, "Set contributions cannot be null"));
            return this;
        }

        public Set build() {
            final Set result;
            if (contributions.isEmpty()) {
                result = Collections.EMPTY_SET;

            } else if (contributions.size() == 1) {
                result = Collections.singleton(contributions.get(0));

            } else {
                result = Collections.unmodifiableSet(new HashSet<>(contributions));
            }
            return result;
        }
}
