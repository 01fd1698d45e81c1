/*
 * Shows a list of Media items in a RecyclerView, one row per item, with one highlighted row.
 * onCreateViewHolder inflates a row and its holder looks up the row's child views once.
 * onBindViewHolder passes each row to bindItem, which fills in the text and poster and styles the
 * row by comparing its position with selectedPosition. A click moves selectedPosition, asks the
 * adapter to rebind the old and new rows, then reports the Media to itemClickListener. The
 * context, items and itemClickListener fields are public and set from outside, and context must be
 * set before any row binds.
 */
package com.seldetia.ui.streaming.seamless;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldetia.data.local.entity.Media;

import java.util.List;

import unnamed.IconIds;
import unnamed.LayoutIds;
import unnamed.ViewIds5;

public class PlaylistAdapter
        extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

    /**
     * Glide uses this to load posters, so it must be assigned before the first bind.
     */
    public Context context;
    /**
     * Raw list whose elements are cast to Media in bindItem; when it is null, getItemCount reports
     * zero rows.
     */
    public List items;
    public OnVideoClickListener itemClickListener;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a click
     * changes it.
     */
    public int selectedPosition = 0;

    // Click listener interface
    public interface OnVideoClickListener {
        void onVideoClick(Media media, int position);
    }

    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.playlistItem, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {
        bindItem(holder, position);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void bindItem(PlaylistViewHolder holder, int position){
        Media media = (Media) items.get(position);

        holder.titleView.setText(media.getTitle());
        holder.nameView.setText(media.getName());
        // Builds the views line from the count, e.g. 1200 gives "1200 views • " with a bullet and
        // a trailing space.
        holder.viewsView.setText(media.getViews() + " views" + " \u2022" + " ");
        // The poster is center-cropped, and DiskCacheStrategy.ALL keeps both the downloaded image
        // and the transformed image on disk.
        Glide.with(context)
                .load(media.getPosterPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.thumbnail);

        // Selection state
        if (position == selectedPosition) {
            // Both branches set the background and the indicator, so a recycled view never keeps
            // the highlight of the row it showed before.
            holder.itemLayout.setBackgroundResource(
                    IconIds.selectedItemBackground);
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.itemLayout.setBackgroundResource(
                    android.R.color.transparent);
            holder.selectedIndicator.setVisibility(View.GONE);
        }

        // Click handling
        holder.itemView.setOnClickListener(v -> {
            // The old index is kept so that both the row losing and the row gaining the highlight
            // are rebound. For example, with row 2 selected, tapping row 5 notifies rows 2 and 5,
            // and tapping the selected row notifies it twice.
            int previousPos = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previousPos);
            notifyItemChanged(selectedPosition);
            // The listener runs after the highlight update and receives the position this row was
            // bound at.
            itemClickListener.onVideoClick(media, position);
        });
    }



    /**
     * Caches the row's child views so that each bind avoids repeated findViewById lookups.
     */
    public static class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public ImageView thumbnail;
        public TextView titleView;
        public TextView nameView;
        public TextView viewsView;
        public TextView durationView;
        public View selectedIndicator;

        public PlaylistViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(
                    ViewIds5.playlistItemLayout);
            thumbnail = itemView.findViewById(
                    ViewIds5.playlistThumbnail);
            titleView = itemView.findViewById(
                    ViewIds5.playlistTitle);
            nameView = itemView.findViewById(
                    ViewIds5.playlistName);
            viewsView = itemView.findViewById(
                    ViewIds5.playlistViews);
            durationView = itemView.findViewById(
                    ViewIds5.playlistDuration);
            selectedIndicator = itemView.findViewById(
                    ViewIds5.playlistSelectedIndicator);
        }
    }
}
