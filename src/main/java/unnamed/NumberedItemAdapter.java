/*
 * Shows a list of strings in a RecyclerView, where each row gets a running number of at least two
 * digits, the string as its title, a fixed subtitle resource and a click handler that reports the
 * string. The adapter owns a private copy of the list. updateItems diffs that copy against the new
 * list with ItemDiffCallback, swaps the contents, and then dispatches only the computed inserts,
 * removals, moves and changes. Row ids come from each string's hashCode, so equal strings get the
 * same id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NumberedItemAdapter extends RecyclerView.Adapter<NumberedItemAdapter.ItemViewHolder> {

    public final List<String> items;
    public final ItemClickListener listener;
    public final Context context;

    public NumberedItemAdapter(Context context, List<String> items, ItemClickListener listener) {
        this.context = context;
        // The list is copied so that later changes to the caller's list cannot alter what the
        // adapter reports without RecyclerView being notified.
        this.items = new ArrayList<>(items);
        this.listener = listener;
        // Stable ids are switched on here, before any observer is attached, because RecyclerView
        // rejects this change once the adapter has observers.
        setHasStableIds(true);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_numbered, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String item = items.get(position);
        // The number is one-based and zero-padded to two digits: position 0 shows "01", position
        // 11 shows "12", and position 99 shows "100".
        holder.numberText.setText(String.format(Locale.US, "%02d", position + 1));
        holder.titleText.setText(item);
        holder.subtitleText.setText(StringRes.item_subtitle);
        // The lambda captures the bound string rather than the position. The listener is checked
        // again on every click.
        holder.itemRoot.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the string's hash: for example, "abc" always maps to 96354 wherever it sits in
        // the list.
        return items.get(position).hashCode();
    }

    public void updateItems(List<String> newItems) {
        // The diff runs synchronously on the calling thread against a snapshot of the current
        // contents. The list is replaced before dispatching, so RecyclerView sees the new size
        // when it queries the adapter during the update.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new ItemDiffCallback(new ArrayList<>(items), newItems));
        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public static final class ItemDiffCallback extends DiffUtil.Callback {

        public final List<String> oldItems;
        public final List<String> newItems;

        public ItemDiffCallback(List<String> oldItems, List<String> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items are compared by equality; contents also compare position, as the row number shows it.
            return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // If "a" is inserted in front of ["b"], "b" moves from position 0 to position 1, so it
            // is reported as changed and rebound with its new number "02".
            return oldItemPosition == newItemPosition
                    && Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public View itemRoot;
        public TextView numberText;
        public TextView titleText;
        public TextView subtitleText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and then reused on every bind.
            itemRoot    = itemView.findViewById(ViewIds.item_root);
            numberText  = itemView.findViewById(ViewIds.item_number);
            titleText   = itemView.findViewById(ViewIds.item_title);
            subtitleText = itemView.findViewById(ViewIds.item_subtitle);
        }
    }
}
