/*
 * Shows paged media items in a RecyclerView with native ad rows interleaved every interval items.
 * The inner MediaItemAdapter only holds the data and diffs it; its change notifications are
 * forwarded here, and the outer adapter creates and binds every row. getItemCount, getItemViewType
 * and toDataPosition all read the ad interval from settings on each call and map adapter positions
 * to data indices. Binding fills the poster, labels, name and subtitle by media type and library
 * style, and a click opens the matching details activity. Items animate once each as the
 * scrolled-to position grows.
 */
package unnamed;

import com.seldetia.R;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;

public class MediaAdapter2 extends RecyclerView.Adapter {

    /**
     * Used to inflate media rows, load posters, read string resources and start details
     * activities.
     */
    public final Context context;
    /**
     * Holds the data and diffing only; the outer adapter reads items from it by data index.
     */
    public final MediaItemAdapter itemAdapter = new MediaItemAdapter();
    /**
     * Passed unchanged to ItemAnimations.animate.
     */
    public final int viewMode;
    public final SettingsStore settingsProvider;

    /**
     * Highest adapter position animated so far; starting at -1 lets position 0 animate first.
     */
    public int lastAnimatedPosition = -1;
    /**
     * While true, the row's position is passed as the animation mode; after any scroll-state
     * change it is false and -1 is passed.
     */
    public boolean animationEnabled = true;

    /**
     * Items match by id and are unchanged when equals holds.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Media oldItem, Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    public MediaAdapter2(Context context, int viewMode, SettingsStore settingsProvider) {
        this.context = context;
        this.viewMode = viewMode;
        this.settingsProvider = settingsProvider;
        // Every inner change triggers a full refresh, since ad rows shift adapter positions away
        // from the inner adapter's data positions.
        itemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers the listener for the inner adapter's CombinedLoadStates updates.
     */
    public void setItemFilter(kotlin.jvm.functions.Function1<CombinedLoadStates, kotlin.Unit> listener) {
        itemAdapter.addLoadStateListener(listener);
    }

    // Every (interval + 1)-th slot holds a native ad.
    public boolean isAdPosition(int position) {
        int interval = this.getNativeAdsInterval();
        // With interval 4, positions 4, 9, 14 give (position + 1) % 5 == 0 and are ad slots.
        return this.shouldShowAds(interval) && (position + 1) % (interval + 1) == 0;
    }

    /**
     * A positive interval is required, which also keeps getItemCount from dividing by zero.
     */
    public final boolean shouldShowAds(int interval) {
        return interval > 0 && NativeAdHelper.shouldShowNative(settingsProvider);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for ad slots; the ad layout is inflated with the
        // parent's context, the media row with the adapter's.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.nativeAdItem, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(LayoutIds.mediaItem, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // The ad is loaded into the container on every bind of an ad row.
            NativeAdHelper.loadNativeInto(
                    holder.itemView.getContext(),
                    adHolder.adContainer,
                    settingsProvider,
                    true
            );
            return;
        }

        // The item list holds no ads, so the adapter position must be mapped before lookup.
        int dataPosition = toDataPosition(position);
        Media media = itemAdapter.getMediaItem(dataPosition);
        // A missing item returns early, leaving the holder showing whatever it was last bound to.
        if (media == null) return;

        MediaViewHolder mediaHolder = (MediaViewHolder) holder;

        MediaUtils.loadImage(
                context,
                mediaHolder.poster,
                media.getPosterPath()
        );

         // Animation tracking uses the adapter position, ad rows included in the count.
         animateItemIfNeeded(mediaHolder.itemView, position);

        // The genre name remains only for types other than anime, serie and movie; those three get
        // a fixed label.
        mediaHolder.titleView.setText(media.getGenreName());

        if ("anime".equals(media.getType())) {
            mediaHolder.titleView.setText(context.getText(R.string.anime));
        } else if ("serie".equals(media.getType())) {
            mediaHolder.titleView.setText(context.getText(R.string.tv_shows));
        } else if ("movie".equals(media.getType())) {
            mediaHolder.titleView.setText(context.getText(R.string.movies));
        }

        // Style 1 or a non-movie shows getName; a movie in any other style shows getTitle.
        if (settingsProvider.loadSettings().getLibraryStyle() == 1 || !"movie".equals(media.getType())) {
            mediaHolder.nameView.setText(media.getName());
        } else {
            mediaHolder.nameView.setText(media.getTitle());
        }

        String subtitle = media.getSubtitle();

        // The subtitle is hidden and emptied in the other case so a recycled holder shows no stale
        // text.
        if (settingsProvider.loadSettings().getLibraryStyle() != 1
                && !TextUtils.isEmpty(subtitle)) {
            mediaHolder.subtitleView.setVisibility(View.VISIBLE);
            mediaHolder.subtitleView.setText(subtitle);
        } else {
            mediaHolder.subtitleView.setVisibility(View.GONE);
            mediaHolder.subtitleView.setText("");
        }


        // The listener captures this bind's item, replacing any earlier listener on the recycled
        // card.
        mediaHolder.posterCard.setOnClickListener(v -> openDetails(media));
    }

    /**
     * Animates a row only the first time a position beyond all earlier ones is bound, unless
     * MediaUtils says animations should be skipped.
     */
    private void animateItemIfNeeded(View view, int position) {
        if (!MediaUtils.shouldSkipAnimations(context)
                && position > lastAnimatedPosition) {

            int customAnimationMode = animationEnabled ? position : -1;

            ItemAnimations.animate(view, customAnimationMode, viewMode);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        int base = itemAdapter.getItemCount();
        int interval = this.getNativeAdsInterval();
        // Adds one ad row per full interval: 10 items with interval 4 give 10 + 2 = 12 rows, ads
        // at 4 and 9.
        return base + (shouldShowAds(interval) ? base / interval : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is an ad row, 0 a media row.
        return isAdPosition(position) ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each attach adds another listener; any scroll-state change turns off position-based
        // animation modes for the rest of the adapter's life.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
               setAnimationEnabled(MediaAdapter2.this, false);
            }
        });

        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof AdViewHolder) {
            // Ad rows clear their container before the holder is reused.
            NativeAdHelper.clearView(((AdViewHolder) holder).adContainer);
        }
        super.onViewRecycled(holder);
    }

    public static void setAnimationEnabled(MediaAdapter2 adapter, boolean enabled) {
        adapter.animationEnabled = enabled;
    }

    /**
     * Hands the list to the inner adapter, tied to the owner's lifecycle.
     */
    public void observeItems(LifecycleOwner owner,
                             ItemList itemList) {
        itemAdapter.submitData(owner.getLifecycle(), itemList);
    }

    public void observeLifecycle(Lifecycle lifecycle,
                                 ItemList itemList) {
        // Same as observeItems but takes the lifecycle directly.
        itemAdapter.submitData(lifecycle, itemList);
    }

    /**
     * Chooses the details activity from the media type and passes the item as the "movie" extra;
     * other types do nothing.
     */
    public final void openDetails(Media movie) {
        Class<?> destination;

        if ("anime".equals(movie.getType())) {
            destination = com.seldetia.ui.animes.AnimeDetailsActivity.class;
        } else if ("serie".equals(movie.getType())) {
            destination = com.seldetia.ui.seriedetails.SerieDetailsActivity.class;
        } else if ("movie".equals(movie.getType())) {
            destination = com.seldetia.ui.moviedetails.MovieDetailsActivity.class;
        } else {
            return;
        }

        Intent intent = new Intent(
                context,
                destination
        );

        intent.putExtra("movie", movie);
        // Needed because starting an activity from a non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public final int getNativeAdsInterval() {
        // Null settings, or a null interval string, give 0, which disables ads; text that is not a
        // number makes parseInt throw NumberFormatException.
        if (settingsProvider.loadSettings() == null) return 0;
        String interval = settingsProvider
                .loadSettings()
                .getLibraryNativeAdsInterval();
        return interval == null ? 0 : Integer.parseInt(interval);
    }

    // Maps an adapter position to its index in the item list, skipping ad slots.
    public final int toDataPosition(int position) {
        int interval = this.getNativeAdsInterval();

        if (this.shouldShowAds(interval)) {
            // Subtracts the ad rows before this position: with interval 4, position 6 maps to 6 -
            // 1 = 5 and position 10 to 10 - 2 = 8.
            position -= position / (interval + 1);
        }

        return position;
    }

    /* ================= VIEW HOLDERS ================= */

    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        public final ImageView poster;
        public final TextView nameView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final CardView posterCard;

        public MediaViewHolder(View itemView) {
            super(itemView);

            // The view ids come from ViewIds5; the same holder type serves every media row.
            poster = itemView.findViewById(ViewIds5.posterImage);
            posterCard = itemView.findViewById(ViewIds5.posterCard);
            subtitleView = itemView.findViewById(ViewIds5.subtitleText);
            titleView = itemView.findViewById(ViewIds5.titleText);
            nameView = itemView.findViewById(ViewIds5.nameText);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            // The ad is loaded into and cleared from this container.
            adContainer = itemView.findViewById(ViewIds5.adContainer);
        }
    }


    /**
     * Holds the media list and diffs it with the shared callback; the outer adapter creates and
     * binds every row.
     */
    public static class MediaItemAdapter extends BaseListAdapter<Media, MediaViewHolder> {

        public MediaItemAdapter() {
            super(MediaAdapter2.getDiffCallback());
        }

        public Media getMediaItem(int index) {
            return getItem(index);
        }

        @Override
        public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Holders come from the outer adapter only, so a request here throws.
            throw new UnsupportedOperationException("Hosted by ItemAdapter");
        }

        @Override
        public void onBindViewHolder(MediaViewHolder holder, int position) {
            // Delegates to bindMediaItem, whose body is empty.
            bindMediaItem(holder, position);
        }

        // Binding is done by the hosting adapter.
        public void bindMediaItem(final MediaViewHolder holder, int position) {
        }

    }

    /**
     * Returns the shared static callback used by MediaItemAdapter's constructor.
     */
    public static DiffUtil.ItemCallback<Media> getDiffCallback() {
        return DIFF_CALLBACK;
    }
}
