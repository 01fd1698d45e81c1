// Stand-in for Compose foundation's LazyLayoutPinnedItemList (foundation is not on the class path): the pinned items, each a key with its last known index.
package unnamed;

import java.util.ArrayList;

public class KeyIndexList extends ArrayList {
    public interface KeyIndexEntry {
        Object getKey();

        int getIndex();
    }
}
