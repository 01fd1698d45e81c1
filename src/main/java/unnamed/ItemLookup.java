/*
 * Fetches the item stored under an id in the delegate's item collection and casts it to
 * ConsentSource; the result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ItemLookup {
    public final Delegate itemsStore;

    public ItemLookup(final Delegate itemsStore) {
        this.itemsStore = itemsStore;
    }

    @Nullable
    public ConsentSource getItem(final String id) {
        return (ConsentSource) itemsStore.getItems().get(id);
    }
}
