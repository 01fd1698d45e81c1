/*
 * Supplies an IndexedItem for a given integer index.
 */
package unnamed;

public interface IndexedProvider {
  IndexedItem get(int index);
}
