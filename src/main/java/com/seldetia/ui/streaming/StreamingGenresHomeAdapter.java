/*
 * Shows a list of Media items as cards, each with artwork, the item's name and a label that
 * appears only for VIP items, and reports a card tap with the item and its card view. The base
 * adapter holds the list and compares items with the shared diff callback. RecyclerView calls
 * onCreateViewHolder to inflate a card binding, and onBindViewHolder, which passes through
 * bindItem to the holder's bindPosition. bindPosition reads the item at its position and also
 * refreshes the two color fields from the theme. observeLifecycle hands a new list to the base
 * adapter, tied to the context's lifecycle.
 */
package com.seldetia.ui.streaming;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import com.seldetia.data.local.entity.Media;

import unnamed.BaseListAdapter;
import unnamed.CardItemBinding4;
import unnamed.ItemList;
import unnamed.ResourceIds5;
import unnamed.ResourceIds7;

public class StreamingGenresHomeAdapter extends BaseListAdapter {
    public final OnStreamClickListener clickListener;
    public final Context context;

    /**
     * Both start at -1 and are overwritten from theme colors each time a non-null item is bound.
     */
    public int primaryColor = -1;
    public int secondaryColor = -1;

    public StreamingGenresHomeAdapter(Context context, OnStreamClickListener clickListener) {
        // The base adapter uses this callback to decide which rows changed when a new list
        // arrives.
        super(DIFF_CALLBACK);
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding4 binding = CardItemBinding4.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }


    public interface OnStreamClickListener {
        void onStreamClick(Media item, View sharedView);
    }

    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            // Items count as the same entry when their ids are equal; a null id on the old item
            // would throw here.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            // Equal ids but unequal objects make the row rebind with the new item.
            return oldItem.equals(newItem);
        }
    };


    public class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final CardItemBinding4 binding;

        public ItemViewHolder(CardItemBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindPosition(int position) {
            Media item = (Media) getItem(position);
            // A null item clears the views and the click handler, then returns early, so the
            // holder shows nothing from a previous item.
            if (item == null) {
                binding.imageView.setImageDrawable(null);
                binding.titleView.setText("");
                binding.cardView.setOnClickListener(null);
                binding.subtitleView.setText("");
                binding.subtitleView.setVisibility(View.GONE);
                return;
            }

            // Colors are read again on every bind, so a theme change shows up on the next bind.
            secondaryColor = ContextCompat.getColor(context, ResourceIds7.colorSecondary);
            primaryColor = ContextCompat.getColor(context, ResourceIds7.colorPrimary);

            StreamingArtwork.loadArtwork(context, binding.imageView, item);
            binding.titleView.setText(item.getName());
            // The lambda captures this item, so a later rebind with another item replaces the
            // listener instead of reusing this one.
            binding.cardView.setOnClickListener(v -> clickListener.onStreamClick(item, binding.cardView));

            // Only a vip value of exactly 1 shows the label; 0, 2 or any other value gives an
            // empty, hidden subtitle.
            String subtitle =
                    item.getVip() == 1 ? context.getString(ResourceIds5.vipLabel) : "";
            binding.subtitleView.setText(subtitle);
            binding.subtitleView.setVisibility(item.getVip() == 1 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * The context given to the constructor must be a LifecycleOwner here, or the cast throws
     * ClassCastException.
     */
    public void observeLifecycle(ItemList items) {
        final Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
        submitData(lifecycle, items);
    }

}
