// Stand-in for Compose foundation's LazyLayoutItemProvider (compose foundation is not on the class path): item count, and key/index lookups.
package unnamed;

public interface ItemProvider {
    int getItemCount();

    Object getKey(int index);

    /** The index of the item with this key, or -1. */
    int getIndex(Object key);
}
