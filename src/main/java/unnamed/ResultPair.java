/*
 * Immutable pair of a PrimaryResult and a SecondaryResult, fixed at construction and read through
 * the two getters.
 */
package unnamed;

public final class ResultPair {

    public final PrimaryResult first;

    public final SecondaryResult second;

    public ResultPair(PrimaryResult first, SecondaryResult second) {
        this.first = first;
        this.second = second;
    }

    public final SecondaryResult getSecond() {
        return second;
    }

    public final PrimaryResult getFirst() {
        return first;
    }
}
