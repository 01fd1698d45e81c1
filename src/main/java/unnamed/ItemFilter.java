/*
 * Declares a predicate that decides whether an Item is accepted.
 */
package unnamed;

public interface ItemFilter {

    boolean accepts(Item item);
}
