/*
 * Subclasses supply a factory for an int source iterator and a per-value predicate. Iteration as
 * boxed Integers and the all-values check are both built on those two methods.
 */
package unnamed;

import java.util.Iterator;

/**
 * An {@link Iterable} over the {@link Integer} values of {@link IntMatcherIterable#newSourceIterator()}
 * that can also test values with {@link IntMatcherIterable#matches(int)}
 */
public abstract class IntMatcherIterable implements Iterable<Integer> {

    public abstract IntSourceIterator newSourceIterator();

    public abstract boolean matches(int value);

    /**
     * Stops at the first value that fails to match, and returns true when called with no
     * arguments.
     */
    public boolean matchesAll(int... values) {
        for (int v : values) {
            if (!matches(v)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            // Each iterator() call asks for a new source iterator, so separate loops never share a
            // position.
            public final IntSourceIterator sourceIterator = newSourceIterator();

            @Override
            public boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public Integer next() {
                return (Integer) sourceIterator.next();
            }
        };
    }
}
