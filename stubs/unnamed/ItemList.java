// Stand-in for androidx.paging's PagingData (paging is not served): a fixed list; only the members the code calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemList<T> {
    public final List<T> items;

    public ItemList(List<T> items) {
        this.items = items;
    }

    public static <T> ItemList<T> from(List<T> items) {
        return new ItemList<>(items);
    }

    public static <T> ItemList<T> empty() {
        return new ItemList<>(new ArrayList<>());
    }
}
