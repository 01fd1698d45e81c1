// Stand-in for androidx.paging's PagingDataTransforms (paging is not served): map over an ItemList; only the members the code calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class ItemListTransforms {
    private ItemListTransforms() {
    }

    /** Maps every item at once (ItemList holds all its items); the executor is not needed for that. */
    public static <T, R> ItemList<R> map(ItemList<T> list, Executor executor, Function1<T, R> transform) {
        List<R> out = new ArrayList<>();
        for (T item : list.items) {
            out.add(transform.invoke(item));
        }
        return ItemList.from(out);
    }
}
