/*
 * Vertical list of genre rows, each holding a horizontal list of media cards. ListAdapter diffs
 * the rows: the same genre id means the same row, and an equal name and media list means nothing
 * needs rebinding. Each row holder creates its cards adapter once and refills it on every bind,
 * while all inner lists share one recycled view pool. Genre header clicks and card clicks go to
 * the two listeners given at construction.
 */
package com.seldetia.ui.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.Genre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ItemCardBinding2;
import unnamed.ItemListBinding;

public class StreamingCategoryRowsAdapter extends ListAdapter<StreamingCategoryRowsAdapter.StreamingCategoryRow, StreamingCategoryRowsAdapter.RowViewHolder> {

    public static final DiffUtil.ItemCallback<StreamingCategoryRow> diffCallback =
            new DiffUtil.ItemCallback<StreamingCategoryRow>() {
                @Override
                public boolean areItemsTheSame(@NonNull StreamingCategoryRow oldItem, @NonNull StreamingCategoryRow newItem) {
                    // Row identity is the genre id alone, so a renamed genre keeps its position
                    // and is only rebound.
                    return oldItem.genre.getId() == newItem.genre.getId();
                }

                @Override
                public boolean areContentsTheSame(@NonNull StreamingCategoryRow oldItem, @NonNull StreamingCategoryRow newItem) {
                    // The genre name and the media list are compared. A row whose media change
                    // is rebound.
                    return oldItem.genre.getName().equals(newItem.genre.getName())
                            && oldItem.media.equals(newItem.media);
                }
            };

    public final Context context;
    public final OnCategoryClickListener categoryClickListener;
    public final OnStreamClickListener streamClickListener;
    /**
     * Shared by every inner horizontal list, so card views scrolled off one row can be reused in
     * another without new inflation. This works because every row uses the same card adapter and
     * view type.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    public StreamingCategoryRowsAdapter(
            Context context,
            OnCategoryClickListener categoryClickListener,
            OnStreamClickListener streamClickListener
    ) {
        super(diffCallback);
        this.context = context;
        this.categoryClickListener = categoryClickListener;
        this.streamClickListener = streamClickListener;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Genre genre);
    }

    public interface OnStreamClickListener {
        void onStreamClick(Media media, View sharedView);
    }

    public static class StreamingCategoryRow {
        public final Genre genre;
        public final List<Media> media;

        public StreamingCategoryRow(Genre genre, List<Media> media) {
            this.genre = genre;
            // The media list is copied into an unmodifiable list. Later changes to the caller's
            // list therefore cannot alter a row already submitted and throw off the diff.
            this.media = Collections.unmodifiableList(new ArrayList<>(media));
        }
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemListBinding binding = ItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public void submitRows(List<StreamingCategoryRow> rows) {
        // A fresh list instance is passed because ListAdapter ignores a submit of the list it
        // already holds. Without the copy, a caller that changed and resubmitted the same list
        // would get no diff.
        submitList(new ArrayList<>(rows));
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        public final ItemListBinding binding;
        public final StreamingRowCardsAdapter cardsAdapter;

        public RowViewHolder(ItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            cardsAdapter = new StreamingRowCardsAdapter(context, streamClickListener);
            // The layout manager, adapter and pool are set once per holder, and bind only swaps
            // the data, so a recycled row keeps its cards adapter.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(cardsAdapter);
            binding.recyclerView.setRecycledViewPool(recycledViewPool);
        }

        public void bind(StreamingCategoryRow row) {
            binding.titleView.setText(row.genre.getName());
            // The listener sits on the row's root view and is reset on every bind, so it always
            // reports the genre of the row currently bound.
            binding.getRoot().setOnClickListener(v -> categoryClickListener.onCategoryClick(row.genre));
            cardsAdapter.submitList(row.media);
        }
    }

    /**
     * Card adapter for one row that holds its own copy of the media list. The list is replaced
     * whole on each submit rather than diffed.
     */
    public static class StreamingRowCardsAdapter extends RecyclerView.Adapter<StreamingRowCardsAdapter.CardViewHolder> {
        public final Context context;
        public final OnStreamClickListener streamClickListener;
        public final List<Media> items = new ArrayList<>();

        public StreamingRowCardsAdapter(Context context, OnStreamClickListener streamClickListener) {
            this.context = context;
            this.streamClickListener = streamClickListener;
        }

        public class CardViewHolder extends RecyclerView.ViewHolder {
            public final ItemCardBinding2 binding;

            public CardViewHolder(ItemCardBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(Media media) {
                StreamingArtwork.loadArtwork(context, binding.thumbImage, media);
                binding.titleText.setText(media.getName());
                
                // The subtitle is shown only when vip equals 1 and hidden otherwise, which also
                // resets recycled cards.
                binding.subtitleText.setVisibility(media.getVip() == 1 ? View.VISIBLE : View.GONE);
                binding.cardView.setOnClickListener(v ->
                        streamClickListener.onStreamClick(media, binding.cardView));
            }
        }

        @NonNull
        @Override
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCardBinding2 binding = ItemCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CardViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears the held list, copies the given one into it, and redraws every card.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void submitList(List<Media> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
