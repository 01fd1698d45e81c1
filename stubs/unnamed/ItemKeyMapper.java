// Stand-in for Compose foundation's LazyLayoutItemProvider.findIndexByKey (internal in foundation): the last known index while it still holds the key, else the provider's index of the key.
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

public final class ItemKeyMapper {
    private ItemKeyMapper() {}

    public static int findItemIndex(LazyLayoutItemProvider provider, Object key, int lastKnownIndex) {
        if (key == null || provider.getItemCount() == 0) {
            return lastKnownIndex;
        }
        if (lastKnownIndex < provider.getItemCount() && key.equals(provider.getKey(lastKnownIndex))) {
            return lastKnownIndex;
        }
        int index = provider.getIndex(key);
        return index != -1 ? index : lastKnownIndex;
    }
}
