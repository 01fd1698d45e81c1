// Stand-in for androidx.paging's PagingDataAdapter (paging is not served); only the members the code calls.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> items = new ArrayList<>();
    private final List<Function1<CombinedLoadStates, Unit>> loadStateListeners = new ArrayList<>();

    public BaseListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    /** Shows the list's items at once (no paging here). */
    public void submitData(Lifecycle lifecycle, ItemList<T> itemList) {
        items = new ArrayList<>(itemList.items);
        notifyDataSetChanged();
        // The whole list is in at once: listeners hear that the refresh is done.
        CombinedLoadStates states = new CombinedLoadStates(new LoadState.NotLoading(true));
        for (Function1<CombinedLoadStates, Unit> listener : new ArrayList<>(loadStateListeners)) {
            listener.invoke(states);
        }
    }

    public void addLoadStateListener(Function1<CombinedLoadStates, Unit> listener) {
        loadStateListeners.add(listener);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
