/*
 * Shows media search results in a RecyclerView. Each row gets a poster, a title, a subtitle made
 * of year and rating, and a type label, and a tap opens a details screen chosen by the media's
 * type. updateItems stores the context and settings that binding reads, copies the old and new
 * lists, and computes a DiffUtil diff on AppExecutors.executor. It then posts the result to
 * AppExecutors.mainHandler, where the list is swapped and the changes are dispatched. A generation
 * counter discards diffs from older calls. The string helpers turn null or padded Media values
 * into trimmed text or empty strings, so the display code never handles null.
 */
package com.seldetia.ui.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.seldetia.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.IconIds;
import unnamed.ApiService;
import unnamed.SettingsStore;
import unnamed.MediaUtils;
import unnamed.UserSessionStore;
import unnamed.ResourceIds5;
import unnamed.ItemSearchBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.AppExecutors;

/**
 * The context must be set through updateItems before any row binds, because Glide,
 * resolveTypeLabel and the click handler all read it; items can only become non-empty through that
 * same call.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    /**
     * Media list currently displayed; replaced as a whole by updateItems.
     */
    public List<Media> items = Collections.emptyList();

    /** Counts updateItems calls so that only the newest diff result is applied. */
    private int updateGeneration;

    /**
     * Replaced on every updateItems call and used to load images, read string resources and start
     * details activities.
     */
    public Context context;

    /**
     * May be null; it is only consulted when a media item has no poster path of its own.
     */
    public SettingsStore placeholderProvider;
    public ApiService imageLoader;
    public UserSessionStore listener;

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public final ItemSearchBinding binding;

        /**
         * @param binding The view bundle for a search-result item.
         */
        public SearchViewHolder(@NonNull ItemSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Resets the item views when there is no media to show.
         */
        public final void clearViews() {
            // Holders are reused, so every view is reset here; otherwise a null entry would keep
            // the previous row's poster, text and click handler.
            binding.poster.setImageResource(IconIds.mediaPlaceholder);
            binding.title.setText("");
            binding.badge.setVisibility(View.GONE);
            binding.subtitle.setVisibility(View.GONE);
            binding.typeLabel.setVisibility(View.GONE);
            binding.itemCard.setOnClickListener(null);
        }

        /**
         * Fills the item with the media's data and, on click, opens the details screen matching its content type.
         *
         * @param position The adapter position.
         */
        public void bind(int position) {
            // Reads the current list, which only changes on the main thread inside the posted diff
            // callback, so position matches what the RecyclerView was told.
            final Media media = items.get(position);
            // Null entries are allowed, and the diff callbacks also handle them; they show as
            // blank, untappable rows.
            if (media == null) {
                clearViews();
                return;
            }

            final String type = normalizeTypeString(media.getType());
            // The placeholder is shown while the image loads, and the error drawable replaces it
            // when the load fails.
            Glide.with(context)
                    .load(resolvePosterUrl(media))
                    .placeholder(IconIds.mediaPlaceholder)
                    .error(IconIds.mediaPlaceholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.poster);

            final String subtitle = buildSubtitle(media);
            binding.title.setText(buildTitle(media));
            // The badge is hidden for every bound row.
            binding.badge.setVisibility(View.GONE);
            binding.subtitle.setText(subtitle);
            // The subtitle is hidden when it is empty, for example with no usable date and a
            // rating of zero.
            binding.subtitle.setVisibility(subtitle.isEmpty() ? View.GONE : View.VISIBLE);
            binding.typeLabel.setText(resolveTypeLabel(type));
            binding.typeLabel.setVisibility(View.VISIBLE);

            // Types outside the four branches below, including an empty type, start no activity on
            // tap, although resolveTypeLabel shows them with the movie label.
            binding.itemCard.setOnClickListener(view -> {
                String clickType = normalizeTypeString(media.getType());
                // Every branch passes the Media under the same "movie" extra key whatever its
                // type, which requires Media to be Parcelable or Serializable for putExtra.
                if ("anime".equals(clickType)) {
                    Intent intent = new Intent(context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    context.startActivity(intent);
                } else if ("streaming".equals(clickType)) {
                    Intent intent = new Intent(context, StreamingetailsActivity.class);
                    intent.putExtra("movie", media);
                    context.startActivity(intent);
                } else if ("movie".equals(clickType)) {
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    context.startActivity(intent);
                } else if ("serie".equals(clickType) || "series".equals(clickType)) {
                    Intent intent = new Intent(context, SerieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns the trimmed poster path if it is non-blank, otherwise the default placeholder path
     * from settings, otherwise an empty string; for example "  /p.jpg " becomes "/p.jpg".
     */
    public final String resolvePosterUrl(Media media) {
        String poster = trimOrEmpty(media.getPosterPath());
        if (!poster.isEmpty()) {
            return poster;
        }
        if (placeholderProvider != null && placeholderProvider.loadSettings() != null) {
            return placeholderProvider.loadSettings().getDefaultMediaPlaceholderPath();
        }
        return "";
    }

    /**
     * Expects an already-normalized type. Any value not matched, such as "movie", "tv" or an empty
     * string, gets the movie label.
     */
    public final String resolveTypeLabel(String type) {
        if ("anime".equals(type)) {
            return context.getResources().getString(ResourceIds5.typeAnime);
        }
        if ("serie".equals(type) || "series".equals(type)) {
            return context.getResources().getString(ResourceIds5.typeSeries);
        }
        if ("streaming".equals(type)) {
            return context.getResources().getString(ResourceIds5.typeStreaming);
        }
        return context.getResources().getString(ResourceIds5.typeMovie);
    }

    /**
     * The name wins unless it is blank; a name of "  " falls back to the trimmed title.
     */
    public final String buildTitle(Media media) {
        String name = trimOrEmpty(media.getName());
        return name.isEmpty() ? trimOrEmpty(media.getTitle()) : name;
    }

    /**
     * A rating of zero or below counts as absent, and Locale.US keeps the dot separator. For
     * example, date "2019-05-01" with vote 8.46 gives "2019 • ★ 8.5", with no date it gives "★
     * 8.5", and with vote 0 it gives "2019".
     */
    public final String buildSubtitle(Media media) {
        String year = getYear(media);
        String rating = media.getVoteAverage() > 0 ? String.format(Locale.US, "%.1f", media.getVoteAverage()) : "";
        if (year.isEmpty()) {
            return rating.isEmpty() ? "" : "★ " + rating;
        }
        if (rating.isEmpty()) {
            return year;
        }
        return year + " • ★ " + rating;
    }

    /**
     * Uses the release date, or the first air date when the release date is blank, and takes its
     * first four characters without checking that they are digits; "2021-03-04" gives "2021" and
     * "21" gives "".
     */
    public final String getYear(Media media) {
        String releaseDate = trimOrEmpty(media.getReleaseDate());
        if (releaseDate.isEmpty()) {
            releaseDate = trimOrEmpty(media.getFirstAirDate());
        }
        return releaseDate.length() >= 4 ? releaseDate.substring(0, 4) : "";
    }

    /**
     * For example, " Anime " becomes "anime"; null becomes "", which matches no known type.
     */
    public final String normalizeTypeString(String type) {
        return type == null ? "" : type.trim().toLowerCase(Locale.ROOT);
    }

    public final String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /** Replaces the search results. */
    public void updateItems(
            final List<Media> newItems,
            final Context newContext,
            final SettingsStore newPlaceholderProvider,
            final ApiService newImageLoader,
            final UserSessionStore newListener
    ) {
        // The fields are replaced at once, before the diff finishes, so rows rebound in the
        // meantime use the new context with the old items.
        context = newContext;
        placeholderProvider = newPlaceholderProvider;
        imageLoader = newImageLoader;
        listener = newListener;

        // The counter is incremented here and compared in the posted runnable on the main thread,
        // so the check holds when updateItems is also called on the main thread.
        final int generation = ++updateGeneration;
        // Snapshots give the background diff lists that later changes cannot touch; copying
        // newItems also stops the caller's list from altering the adapter afterwards.
        final List<Media> oldItems = new ArrayList<>(items);
        // A null list clears the results through the same diff path.
        final List<Media> finalItems = newItems != null ? new ArrayList<>(newItems) : Collections.emptyList();
        AppExecutors.executor.execute(() -> {
            // The diff is computed off the main thread; it compares only the two snapshots, never
            // the live items field.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return finalItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    Media oldItem = oldItems.get(oldPosition);
                    Media newItem = finalItems.get(newPosition);
                    if (oldItem == null || newItem == null) {
                        return oldItem == newItem;
                    }
                    return Objects.equals(oldItem.getId(), newItem.getId()) &&
                            Objects.equals(oldItem.getType(), newItem.getType());
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    Media oldItem = oldItems.get(oldPosition);
                    Media newItem = finalItems.get(newPosition);
                    if (oldItem == null || newItem == null) {
                        return oldItem == newItem;
                    }
                    return Objects.equals(oldItem.getName(), newItem.getName()) &&
                            Objects.equals(oldItem.getTitle(), newItem.getTitle()) &&
                            Objects.equals(oldItem.getOverview(), newItem.getOverview()) &&
                            Objects.equals(oldItem.getSubtitle(), newItem.getSubtitle()) &&
                            Objects.equals(oldItem.getPosterPath(), newItem.getPosterPath()) &&
                            Objects.equals(oldItem.getReleaseDate(), newItem.getReleaseDate()) &&
                            Objects.equals(oldItem.getFirstAirDate(), newItem.getFirstAirDate()) &&
                            Objects.equals(oldItem.getType(), newItem.getType()) &&
                            Float.compare(oldItem.getVoteAverage(), newItem.getVoteAverage()) == 0;
                }
            });
            AppExecutors.mainHandler.post(() -> {
                // If call A (generation 1) finishes its diff after call B (generation 2), A's
                // runnable sees 1 != 2 and returns, so B's results are not overwritten.
                if (generation != updateGeneration) {
                    return;
                }
                // The list is assigned before dispatching so getItemCount and bind already use the
                // new list when the notifications arrive.
                items = finalItems;
                diffResult.dispatchUpdatesTo(this);
            });
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Creates a new view for a search item.
     *
     * @param parent The view group into which the view will be inserted.
     * @param viewType The view type number.
     * @return A view holder for one search-result item.
     * @throws java.lang.NullPointerException If the parent view group is null.
     */
    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        final ItemSearchBinding binding = ItemSearchBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SearchViewHolder(binding);
    }

    /**
     * Updates the data shown in the item view.
     *
     * @param holder The view holder to be filled.
     * @param position Item position.
     */
    @Override
    public void onBindViewHolder(
            @NonNull SearchViewHolder holder,
            int position
    ) {
        holder.bind(position);
    }

    @Override
    public void onViewRecycled(@NonNull SearchViewHolder holder) {
        // The context stays null until the first updateItems, so nothing is cleared before then.
        if (context != null) {
            MediaUtils.clearImage(context, holder.binding.poster);
        }
        super.onViewRecycled(holder);
    }
}
