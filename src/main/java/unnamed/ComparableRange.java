/*
 * Contract for a range with Comparable start, inclusive end and emptiness test.
 */
package unnamed;

public interface ComparableRange {
    Comparable getEndInclusive();

    Comparable getStart();

    boolean isEmpty();
}
