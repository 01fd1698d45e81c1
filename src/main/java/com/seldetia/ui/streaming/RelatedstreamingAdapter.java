/*
 * Adapter for related media cards that loads each item's artwork and title. A click closes the
 * current screen and opens the details screen for the chosen item. updateItems supplies both the
 * list and the Context used for artwork and card dimensions, and must come before binding; a null
 * list gives a count of 0.
 */
package com.seldetia.ui.streaming;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;

import java.util.List;

import unnamed.ResourceValues;
import unnamed.StreamCardBinding;
import unnamed.ValueIds;

public class RelatedstreamingAdapter extends RecyclerView.Adapter<RelatedstreamingAdapter.StreamingViewHolder> {

    public List<Media> items;
    public Context context;


    public int height = -1;
    public int width = -1;


    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(Context context, List<Media> items) {
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StreamingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StreamCardBinding binding = StreamCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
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

    public class StreamingViewHolder extends RecyclerView.ViewHolder {

        public final StreamCardBinding binding;

        public StreamingViewHolder(StreamCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            Media media = items.get(position);
            // The click handler uses this view's own context, which must be an Activity because it
            // is cast in order to finish the host screen.
            Context context = this.binding.imageView.getContext();

            StreamingArtwork.loadArtwork(RelatedstreamingAdapter.this.context, this.binding.imageView, media);



            width = ResourceValues.get(RelatedstreamingAdapter.this.context,
                    ValueIds.cardWidth);
            height = ResourceValues.get(RelatedstreamingAdapter.this.context,
                    ValueIds.cardHeight);

            int layoutWidth;
            // layoutWidth takes the card height for VIP items (vip equal to 1) and the card width
            // otherwise.
            if (media.getVip() == 1) {
                layoutWidth = height;
            } else {
                layoutWidth = width;
            }
            this.binding.titleView.setText(media.getName());
            binding.cardView.setOnClickListener(v -> {
                ((Activity) context).finish();
                Intent intent;
                intent = new Intent(context, StreamingetailsActivity.class);
                intent.putExtra("movie", media);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        }
    }
}
