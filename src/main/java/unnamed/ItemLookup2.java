/*
 * Returns a list of items for a given Integer key.
 */
package unnamed;

import java.util.List;

public interface ItemLookup2 {
    List lookup(Integer num);
}
