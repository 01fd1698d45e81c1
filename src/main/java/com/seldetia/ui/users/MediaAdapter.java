/*
 * Shows a list of Media requests as cards in a RecyclerView. setItems swaps in the whole list and
 * redraws, onCreateViewHolder inflates one RequestItemBinding per card, and onBindViewHolder hands
 * the Media at that position to MediaViewHolder.bind. bind fills in the title, shortened overview,
 * year, type and status labels, poster and rejection notes. The poster URL starts with a
 * cover-path prefix that is read from the SettingsStore on every bind. A tap on a card goes to the
 * single registered OnItemClickListener along with the type string that bind worked out.
 */
package com.seldetia.ui.users;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;

import java.util.List;

import unnamed.IconIds;
import unnamed.RequestItemBinding;
import unnamed.SettingsStore;
import unnamed.StringIds;
import unnamed.LayoutIds;

public class MediaAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind that has a poster, so a changed cover-path prefix applies to cards bound
     * after the change.
     */
    public final SettingsStore serverConfig;
    /**
     * Raw list of Media that stays null until setItems is called, and getItemCount reports null as
     * zero rows. The adapter keeps the caller's list reference, not a copy, so later edits to that
     * list show only after another setItems or notify call.
     */
    public List items;
    /**
     * Optional: clicks are dropped while it is null. It is read when the click happens, so a
     * listener set after binding still gets clicks.
     */
    public OnItemClickListener listener;

    public MediaAdapter(SettingsStore serverConfig) {
        this.serverConfig = serverConfig;
    }

    public interface OnItemClickListener {
        void onItemClick(Media item, String type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole data set and asks for a full redraw, because no per-item diff is
     * computed.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RequestItemBinding binding = RequestItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new MediaViewHolder(binding);
    }

    /**
     * Casts the element at this position to Media, so the list must hold only Media objects.
     */
    public void bindViewHolder(MediaViewHolder holder, int position) {
        holder.bind((Media) items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The RecyclerView only holds holders made by onCreateViewHolder above, so this cast to
        // MediaViewHolder holds.
        bindViewHolder((MediaViewHolder) holder, position);
    }

    /**
     * Inner, not static, so bind can reach the adapter's serverConfig and listener.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {

        public final RequestItemBinding binding;

        public MediaViewHolder(RequestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets every view on each call, including hiding the year and the rejection layout, so a
         * recycled card never keeps values from the item it showed before.
         */
        public void bind(Media item) {
            Context context = itemView.getContext();
            String title = item.getTitle();

            // Falls back to the name when the title is null or empty, and the name itself may
            // still be null.
            if (title == null || title.isEmpty()) {
                title = item.getName();
            }

            binding.title.setText(title);

            String status = item.getStatus();
            String overview = item.getOverview();

            // Keeps the first 95 characters and adds an ellipsis, so a 120-character overview
            // becomes 98 characters long.
            if (overview != null && overview.length() > 95) {
                overview = overview.substring(0, 95) + "...";
            }

            // Checked after the cut so that blank or whitespace-only text shows the no-overview
            // string instead.
            if (overview == null || overview.trim().isEmpty()) {
                overview = context.getString(StringIds.noOverview);
            }

            String releaseYear;
            // The year is the first four characters of the release date, or else of the first air
            // date, so "2019-05-03" gives "2019". With neither date the year is empty, and its
            // view is hidden below.
            if (item.getReleaseDate() != null && !item.getReleaseDate().isEmpty()) {
                releaseYear = item.getReleaseDate().substring(0, 4);
            } else if (item.getFirstAirDate() != null && !item.getFirstAirDate().isEmpty()) {
                releaseYear = item.getFirstAirDate().substring(0, 4);
            } else {
                releaseYear = "";
            }

            // The match ignores case and surrounding spaces, so " Rejected " counts as rejected.
            boolean isRejected = status != null && "rejected".equals(status.trim().toLowerCase());

            // Rejected cards get a single overview line, and all other cards get two.
            binding.overview.setMaxLines(isRejected ? 1 : 2);
            binding.overview.setText(overview);

            binding.releaseYear.setVisibility(releaseYear.isEmpty() ? View.GONE : View.VISIBLE);
            binding.releaseYear.setText(releaseYear);

            // Worked out once and used both for the label and for the click callback, so the two
            // always agree.
            String normalizedType = resolveType(item);
            binding.mediaType.setText(typeLabel(normalizedType));
            binding.status.setText(statusLabel(context, status));

            // Glide shows the same placeholder while loading and after a failed load.
            if (item.getPosterPath() != null && !item.getPosterPath().isEmpty()) {
                com.bumptech.glide.Glide.with(context)
                        .load(serverConfig.loadSettings().getImdbCoverPath() + item.getPosterPath())
                        .placeholder(IconIds.placeholderImage)
                        .error(IconIds.placeholderImage)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.poster);
            } else {
                // Clearing cancels any request still pending for this recycled ImageView, so an
                // earlier card's poster cannot arrive after the placeholder is set.
                com.bumptech.glide.Glide.with(context).clear(binding.poster);
                binding.poster.setImageResource(IconIds.placeholderImage);
            }

            binding.card.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(item, normalizedType);
                }
            });

            // Admin notes are written only for rejected items. For others the whole layout is
            // hidden, so old notes stay out of sight.
            if (isRejected) {
                binding.rejectionLayout.setVisibility(View.VISIBLE);
                binding.adminNotes.setText(item.getAdminNotes());
            } else {
                binding.rejectionLayout.setVisibility(View.GONE);
            }
        }

        /**
         * An explicit type wins: it is trimmed and lower-cased, and "tv" or "series" become
         * "serie", so "TV" gives "serie" while "Documentary" passes through as "documentary". With
         * no type, an anime flag of 1 gives "anime", then a first air date or a name gives
         * "serie", and otherwise "movie". It never returns null.
         */
        public final String resolveType(Media item) {
            String rawType = item.getType();

            if (rawType != null && !rawType.trim().isEmpty()) {
                String normalized = rawType.trim().toLowerCase();

                if ("tv".equals(normalized) || "series".equals(normalized)) {
                    return "serie";
                }

                return normalized;
            }

            if (item.getAnime() == 1) {
                return "anime";
            }

            if (item.getFirstAirDate() != null || item.getName() != null) {
                return "serie";
            }

            return "movie";
        }

        public final String typeLabel(String normalizedType) {
            // Any value other than "serie" or "anime", including pass-through types such as
            // "documentary", shows as MOVIE.
            switch (normalizedType) {
                case "serie":
                    return "SERIES";
                case "anime":
                    return "ANIME";
                case "movie":
                default:
                    return "MOVIE";
            }
        }

        public final String statusLabel(Context context, String status) {
            // A null, empty or blank status gets its own missing label, separate from the
            // catch-all for unknown values below.
            if (status == null || status.trim().isEmpty()) {
                return context.getString(StringIds.statusMissing);
            }

            switch (status.trim().toLowerCase()) {
                case "pending":
                    return context.getString(StringIds.statusPending);
                case "approved":
                    return context.getString(StringIds.statusApproved);
                case "rejected":
                    return context.getString(StringIds.statusRejected);
                default:
                    return context.getString(StringIds.statusOther);
            }
        }
    }
}
