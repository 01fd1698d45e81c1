/*
 * An id and name pair whose factory returns an IdNamePairImpl.
 */
package unnamed;

public abstract class IdNamePair {
    public abstract int getId();

    public abstract String getName();

    public static IdNamePair of(int id, String name) {
        return new IdNamePairImpl(id, name);
    }
}
