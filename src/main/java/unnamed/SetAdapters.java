/*
 * Presents an ItemList as a Set by wrapping it in a new ItemListSet.
 */
package unnamed;

import java.util.Set;

public abstract class SetAdapters {
  public static final Set asSetView(ItemList itemList) {
    ItemListSet itemListSet = new ItemListSet(itemList);
    return itemListSet;
  }
}
