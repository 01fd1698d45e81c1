/*
 * Paging adapter whose rows show a title and image and forward edit and delete clicks to the
 * listener. Items are diffed by key and type, but their contents count as unchanged only for the
 * same instance, so a new object with equal data is rebound. Rows animate once, as they first
 * appear at rising positions, and after the first scroll-state change the animation gets -1
 * instead of the position. Lists are submitted as an ItemList tied to the owner's lifecycle, and
 * removeItem rebuilds the current list without the matching item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SavedPaymentAdapter extends BaseListAdapter {
    /**
     * areContentsTheSame uses reference equality, so a replaced object always counts as changed
     * and triggers a rebind.
     */
    public static final DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
        public boolean isSameReference(ListItem listItem, ListItem otherItem) {
            return listItem == otherItem;
        }

        @Override
        public boolean areItemsTheSame(ListItem listItem, ListItem otherItem) {
            return listItem.getKey().equals(otherItem.getKey()) && listItem.getType() == otherItem.getType();
        }

        @Override
        public boolean areContentsTheSame(ListItem listItem, ListItem otherItem) {
            return isSameReference(listItem, otherItem);
        }
    };
    public final int animationDuration;
    public final ItemClickListener clickListener;
    public final Context context;
    /**
     * Starts at -1 so position 0 is animated.
     */
    public int lastAnimatedPosition = -1;
    public boolean shouldAnimate = true;

    public interface ItemClickListener {
        void onDeleteClick(ListItem listItem);

        void onEditClick(ListItem listItem);
    }

    public final boolean isSameItem(ListItem listItem, ListItem otherItem) {
        return listItem.getKey().equals(otherItem.getKey()) && listItem.getType() == otherItem.getType();
    }

    public SavedPaymentAdapter(Context context, int animationDuration, ItemClickListener itemClickListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.animationDuration = animationDuration;
        this.clickListener = itemClickListener;
    }

    private void animateItem(View view, int position) {
        // Only positions beyond the highest one animated so far are animated, so scrolling back
        // does not animate again.
        if (position > this.lastAnimatedPosition) {
            ItemAnimations.animate(view, this.shouldAnimate ? position : -1, this.animationDuration);
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // shouldAnimate is set to false on the first scroll-state change and is never set back in
        // this class.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                SavedPaymentAdapter.this.shouldAnimate = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem listItem = (ListItem) getItem(position);
        // Null items are neither bound nor animated.
        if (listItem != null) {
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bind(listItem);
            }
            animateItem(holder.itemView, position);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public ItemViewHolder(ItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(final ListItem listItem) {
            this.binding.titleText.setText(listItem.getTitle());
            MediaUtils.loadImage(SavedPaymentAdapter.this.context, this.binding.iconImage, listItem.getImage());
            // Listeners are replaced on every bind and capture the current item, so a recycled
            // holder reports the item it now shows.
            this.binding.editButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SavedPaymentAdapter.this.clickListener.onEditClick(listItem);
                }
            });
            this.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SavedPaymentAdapter.this.clickListener.onDeleteClick(listItem);
                }
            });
        }
    }

    public void clearItems(LifecycleOwner lifecycleOwner) {
        submitData(lifecycleOwner.getLifecycle(), ItemList.empty());
    }

    public void submitList(LifecycleOwner lifecycleOwner, List<ListItem> list) {
        submitData(lifecycleOwner.getLifecycle(), ItemList.from(list));
    }

    /**
     * This overload takes an owner and forwards to the lifecycle-based submitData.
     */
    public void submitData(LifecycleOwner lifecycleOwner, ItemList itemList) {
        submitData(lifecycleOwner.getLifecycle(), itemList);
    }

    /**
     * When skip is true, the list is left unchanged.
     */
    public void removeItem(LifecycleOwner lifecycleOwner, ListItem listItem, boolean skip) {
        if (!skip) {
            ArrayList arrayList = new ArrayList();
            // Every current item with the same key and type is left out, including duplicates, and
            // null entries are dropped too.
            for (int i = 0; i < getItemCount(); i++) {
                ListItem currentItem = (ListItem) getItem(i);
                if (currentItem != null && !isSameItem(currentItem, listItem)) {
                    arrayList.add(currentItem);
                }
            }
            submitList(lifecycleOwner, arrayList);
        }
    }
}
