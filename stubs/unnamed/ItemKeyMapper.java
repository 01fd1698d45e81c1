// Stand-in for Compose foundation's LazyLayoutItemProvider.findIndexByKey (foundation is not on the class path): the last known index while it still holds the key, else the provider's index of the key.
package unnamed;

public final class ItemKeyMapper {
    private ItemKeyMapper() {}

    public static int findItemIndex(ItemProvider provider, Object key, int lastKnownIndex) {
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
