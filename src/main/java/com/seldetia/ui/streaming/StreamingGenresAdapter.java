/*
 * Feeds the paged grid of one genre's media; the fragment's observer passes each result to
 * submitPagedList. DIFF_CALLBACK matches items by id and compares contents with equals, so
 * unchanged items keep their views. Each bound card loads artwork, shows the name and a VIP badge,
 * and reports clicks together with the card view.
 */
package com.seldetia.ui.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;

import unnamed.BaseListAdapter;
import unnamed.ColorIds;
import unnamed.ItemList;
import unnamed.StreamItemBinding;
import unnamed.StringIds;
import androidx.core.content.ContextCompat;

public class StreamingGenresAdapter extends BaseListAdapter<Media, StreamingGenresAdapter.ItemViewHolder> {

    /**
     * Items are the same when their ids are equal, and unchanged when equals holds, so an edited
     * item with the same id is rebound in place.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            return idsEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Media oldItem, Media newItem) {
            return contentsEqual(oldItem, newItem);
        }

        public boolean contentsEqual(Media oldItem, Media newItem) {
            return oldItem.equals(newItem);
        }

        public boolean idsEqual(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };
    public final OnStreamClickListener clickListener;
    public final Context context;
    public int selectedColor = -1;
    public int defaultColor = -1;

    public StreamingGenresAdapter(Context context, OnStreamClickListener listener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StreamItemBinding binding = StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The cast requires the context to be a LifecycleOwner. The paging data is then tied to that
     * lifecycle rather than to the fragment's view lifecycle.
     */
    public void submitPagedList(ItemList pagedList) {
        submitData(((LifecycleOwner) context).getLifecycle(), pagedList);
    }

    public interface OnStreamClickListener {
        void onStreamClick(Media media, View view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final StreamItemBinding binding;

        public ItemViewHolder(StreamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            Media media = getItem(position);
            // getItem can return null for a position whose data is not present yet; such a row is
            // left unbound.
            if (media == null) return;
            defaultColor = ContextCompat.getColor(context, ColorIds.default_color);
            selectedColor = ContextCompat.getColor(context, ColorIds.selected_color);
            StreamingArtwork.loadArtwork(context, binding.artwork, media);
            binding.title.setText(media.getName());
            // The card view is passed with the media, so the click handler receives the exact view
            // that was tapped.
            binding.card.setOnClickListener(v -> clickListener.onStreamClick(media, binding.card));
            // Only a vip value of exactly 1 shows the badge; any other value empties and hides it.
            String vipLabel = media.getVip() == 1 ? context.getString(StringIds.vip_label) : "";
            binding.vipBadge.setText(vipLabel);
            binding.vipBadge.setVisibility(media.getVip() == 1 ?
                    View.VISIBLE : View.GONE);
        }
    }
}
