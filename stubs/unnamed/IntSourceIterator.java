// Stand-in for a library int iterator, not in the first commit; only the members the copied code calls.
package unnamed;

public interface IntSourceIterator {
    boolean hasNext();
    int next();
}
