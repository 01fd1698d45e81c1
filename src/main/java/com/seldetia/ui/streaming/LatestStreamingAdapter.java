/*
 * Horizontal card adapter for a media list, with fixed-size cards built in onCreateViewHolder and
 * filled in bind. updateItems supplies both the list and the Context used for artwork and the VIP
 * label, so it must be called before any binding; until then the count is 0. Card clicks go to the
 * listener given at construction, together with the card view.
 */
package com.seldetia.ui.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;

import java.util.List;

import unnamed.CardItemBinding4;
import unnamed.ResourceValues;
import unnamed.StringIds;
import unnamed.ValueIds;

public class LatestStreamingAdapter extends RecyclerView.Adapter<LatestStreamingAdapter.StreamingViewHolder> {
    public List<Media> items;
    public final OnStreamClickListener listener;
    public Context context;

    /**
     * Both start at -1 and are overwritten from resources on every bind. The card's actual size
     * comes from the layout params set in onCreateViewHolder.
     */
    public int cardWidth = -1;
    public int cardHeight = -1;

    public interface OnStreamClickListener {
        void onStreamClick(Media media, View view);
    }

    public LatestStreamingAdapter(OnStreamClickListener listener) {
        this.listener = listener;
    }

    public class StreamingViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding4 binding;

        public StreamingViewHolder(CardItemBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            cardWidth = ResourceValues.get(context, ValueIds.cardWidth);
            cardHeight = ResourceValues.get(context, ValueIds.cardHeight);

            Media media = items.get(position);
            StreamingArtwork.loadArtwork(context, binding.imageView, media);
            binding.titleView.setText(media.getName());
            binding.cardView.setOnClickListener(v -> listener.onStreamClick(media, binding.cardView));
            // Only media with vip equal to 1 get the VIP label and a visible subtitle. Any other
            // value clears the text and hides the view, which also resets a recycled holder.
            String subtitle = media.getVip() == 1
                    ? context.getString(StringIds.vipLabel)
                    : "";
            binding.subtitleView.setText(subtitle);
            binding.subtitleView.setVisibility(media.getVip() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public StreamingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding4 binding = CardItemBinding4.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each card is 172 by 132 dp, with left, top, right and bottom margins of 4, 6, 8 and 10
        // dp, converted for the parent's screen density.
        RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams(dpToPx(parent, 172), dpToPx(parent, 132));
        layoutParams.setMargins(
                dpToPx(parent, 4),
                dpToPx(parent, 6),
                dpToPx(parent, 8),
                dpToPx(parent, 10)
        );
        binding.cardView.setLayoutParams(layoutParams);
        return new StreamingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StreamingViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(Context context, List<Media> items) {
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    /**
     * Converts dp with the view's display metrics and truncates toward zero. At density 2.0, 172
     * dp becomes 344 px; at 1.75, 6 dp gives 10.5 and becomes 10 px.
     */
    public final int dpToPx(View view, int value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                view.getResources().getDisplayMetrics()
        );
    }
}
