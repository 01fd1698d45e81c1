/*
 * Shows media items as grid cards and opens the matching details screen on tap. Every view holder
 * is bound to the one shared ItemState. Its shadow flag is refreshed from stored settings each
 * time a holder is created, and the card is styled from that flag. setMediaList replaces the list
 * and redraws all rows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.data.local.entity.Media;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

public class MediaAdapter4 extends RecyclerView.Adapter {
    public final ItemState viewModel;
    public final SettingsStore preferences;

    /**
     * Null until setMediaList is called; getItemCount reports 0 until then.
     */
    public List mediaList;

    public MediaAdapter4(ItemState viewModel, SettingsStore preferences) {
        this.preferences = preferences;
        this.viewModel = viewModel;
    }


    @Override
    public int getItemCount() {
        return mediaList != null ? mediaList.size() : 0;
    }


    public void setMediaList(List mediaList) {
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        bindHolder((MediaViewHolder) holder, position);
    }

    public void bindHolder(MediaViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridItemBinding2 binding = GridItemBinding2.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.setData(viewModel);
        // Shadows are on only when the stored setting is exactly 1; any other value turns them
        // off.
        viewModel.shadowsEnabled.set(preferences.loadSettings().getEnableShadows() == 1);


        View itemView = binding.getRoot();
        CardView cardView = itemView.findViewById(R.id.cardView);
        // Boolean.TRUE.equals treats a null flag value as false.
        MediaUtils.applyCardStyle(parent.getContext().getApplicationContext(), cardView, Boolean.TRUE.equals(viewModel.shadowsEnabled.get()));

        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends  androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final GridItemBinding2 binding;

        public MediaViewHolder(GridItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            Media media = (Media) mediaList.get(position);
            Context context = binding.poster.getContext();
            // A null entry leaves the row's views as they were and sets no click listener.
            if(media != null) {
                String mediaType = media.getType();
                // Movies use the title, and anime and series use the name. Any other type leaves
                // the title text unchanged.
                if("movie".equals(mediaType)) {
                    binding.title.setText(media.getTitle());
                }else if ("anime".equals(mediaType) || "serie".equals(mediaType)) {
                    binding.title.setText(media.getName());

                }


                String subtitle = media.getSubtitle();
                // A subtitle that is null or only whitespace hides the badge. Otherwise the
                // trimmed text is shown, so " HD " becomes "HD".
                boolean hasSubtitle = subtitle != null && !subtitle.trim().isEmpty();
                binding.badge.setText(hasSubtitle ? subtitle.trim() : "");
                binding.badge.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);

                // Only a premium value of exactly 1 shows the premium badge.
                binding.premiumBadge.setVisibility(media.getPremium() == 1 ? View.VISIBLE : View.GONE);


                MediaUtils.loadImage(context, binding.poster, media.getPosterPath());
                MediaUtils.setYearText(binding.year, media.getReleaseDate());

                // The type is read again at click time. For each of the three known types, the
                // listener finishes the current activity, which needs the poster's context to be
                // an Activity. It then starts that type's details screen with the media under the
                // extra key "movie" and a new-task flag. Unknown types do nothing.
                binding.card.setOnClickListener(view -> {
                    if ("movie".equals(media.getType())) {
                        ((Activity) context).finish();
                        Intent intent = new Intent(context, MovieDetailsActivity.class);
                        intent.putExtra("movie", media);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else  if ("anime".equals(media.getType())){
                        ((Activity) context).finish();
                        Intent intent = new Intent(context, AnimeDetailsActivity.class);
                        intent.putExtra("movie", media);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else   if ("serie".equals(media.getType())){
                        ((Activity) context).finish();
                        Intent intent = new Intent(context, SerieDetailsActivity.class);
                        intent.putExtra("movie", media);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                MediaUtils.loadBackdrop(context, binding.poster, media.getPosterPath());
            }
        }
    }
}
