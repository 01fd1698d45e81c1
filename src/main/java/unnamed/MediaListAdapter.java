/*
 * Shows a paged list of media items in cards. Each bound row loads a poster, fills its title and
 * subtitle text, runs an entry animation the first time its position is reached, and opens a
 * details screen chosen by the item's type on click. The adapter keeps two pieces of mutable
 * state: the highest position already animated, and an animations switch that a scroll listener
 * turns off once the list is attached and scrolled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;

public class MediaListAdapter extends BaseListAdapter {
    /**
     * Items count as the same when their ids are equal, and as unchanged when the whole objects
     * are equal. getId must not return null for the first item compared.
     */
    public static final DiffUtil.ItemCallback itemCallback = new DiffUtil.ItemCallback() {
        public boolean areItemsTheSame(Media movie, Media movie2) {
            return movie.getId().equals(movie2.getId());
        }

        public boolean areContentsTheSame(Media movie, Media movie2) {
            return movie.equals(movie2);
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            return areContentsTheSame((Media) o, (Media) o1);
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            return areItemsTheSame((Media) o, (Media) o1);
        }
    };
    public boolean animationsEnabled = true;
    public final int animationDuration;
    public final Context context;
    /**
     * Highest position that has already run its entry animation. Starting at -1 lets position 0
     * animate on its first bind.
     */
    public int lastAnimatedPosition = -1;
    public final SettingsStore listener;

    public MediaListAdapter(Context context, int animationDuration, SettingsStore listener) {
        super(itemCallback);
        this.context = context;
        this.animationDuration = animationDuration;
        this.listener = listener;
    }

    public static void setAnimationsEnabled(MediaListAdapter adapter, boolean enabled) {
        adapter.animationsEnabled = enabled;
    }

    public void bindLifecycle(LifecycleOwner lifecycleOwner, ItemList itemList) {
        // Hands the paged data to the base adapter together with the owner's Lifecycle.
        submitData(lifecycleOwner.getLifecycle(), itemList);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.mediaItem, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MediaViewHolder) holder, position);
    }

    public void bindItem(MediaViewHolder holder, int position) {
        Media item = (Media) getItem(position);
        // A null item leaves the holder untouched, so it keeps showing whatever it was last bound
        // to.
        if (item == null) {
            return;
        }
        MediaUtils.loadPoster(this.context, holder.posterImage, item.getPosterPath());
        animateItem(holder.itemView, position);
        // Prefers the name and falls back to the title. The result goes into genreText, while
        // dateText is hidden.
        String title = item.getName() != null ? item.getName() : item.getTitle();
        holder.genreText.setText(title);
        holder.dateText.setVisibility(View.GONE);
        String subtitle = item.getSubtitle();
        // A null, empty or blank subtitle hides the overview; otherwise the subtitle is shown
        // trimmed, so "  Drama " becomes "Drama".
        boolean hasSubtitle = subtitle != null && !subtitle.trim().isEmpty();
        holder.overviewText.setText(hasSubtitle ? subtitle.trim() : "");
        holder.overviewText.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
        // Routes by type: anime, serie and movie each open their own details activity with the
        // item as the movie extra, and any other type, including null, does nothing.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        holder.cardView.setOnClickListener(view -> {
            if ("anime".equals(item.getType())) {
                Intent intent = new Intent(this.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", item);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return;
            }
            if ("serie".equals(item.getType())) {
                Intent intent = new Intent(this.context, SerieDetailsActivity.class);
                intent.putExtra("movie", item);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return;
            }
            if ("movie".equals(item.getType())) {
                Intent intent = new Intent(this.context, MovieDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("movie", item);
                this.context.startActivity(intent);
            }
        });
    }

    private void animateItem(View view, int position) {
        // Only positions beyond the highest seen so far animate, so rows bound again while
        // scrolling back stay still; binding 0, 1, 2 then 1 animates only the first three. When
        // animations are off, -1 is passed in place of the position.
        if (position > this.lastAnimatedPosition) {
            ItemAnimations.animate(view, this.animationsEnabled ? position : -1, this.animationDuration);
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll state change turns animations off for good, since nothing in the adapter sets
        // the flag back to true.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                MediaListAdapter.setAnimationsEnabled(MediaListAdapter.this, false);
                super.onScrollStateChanged(recyclerView2, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Caches a row's views once per inflated row. cardView is the container found by the
     * topContainer id.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final TextView dateText;
        public final TextView genreText;
        public final ImageView posterImage;
        public final TextView overviewText;
        public final TextView titleText;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.posterImage = (ImageView) itemView.findViewById(ViewIds5.posterImage);
            this.cardView = (CardView) itemView.findViewById(ViewIds5.topContainer);
            this.titleText = (TextView) itemView.findViewById(ViewIds5.titleText);
            this.overviewText = (TextView) itemView.findViewById(ViewIds5.overviewText);
            this.genreText = (TextView) itemView.findViewById(ViewIds5.genreText);
            this.dateText = (TextView) itemView.findViewById(ViewIds5.dateText);
        }
    }
}
