/*
 * Shows a list of latest episodes in a RecyclerView, each row with a still image, a titled line
 * and a rating. The constructor takes the item state, rewarded-ads manager and activity, while
 * setData supplies the list plus the settings, API and navigation collaborators that view creation
 * and binding read; until then the count is 0, so no row is built. Tapping a row fetches the anime
 * and opens its details screen. The play button fetches episode details and starts playback
 * through EpisodeLauncher. Both requests run on an IO thread, with results handled on the main
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.ui.animes.AnimeDetailsActivity;

import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LatestEpisodesAdapter extends RecyclerView.Adapter<LatestEpisodesAdapter.EpisodeViewHolder> {
   public ApiService apiService;
   public Context context;
   public List<LatestEpisodes> episodes;
   public SettingsStore settings;
   public AdManager adManager;
   public UserSessionStore navigator;
   public AnimeRepository2 detailsLoader;

   /**
    * Stores the collaborators fixed for the adapter's lifetime; the rest arrive through setData.
    */
   public LatestEpisodesAdapter(ItemState playerSettings, RewardedAdsManager analytics, Activity activity) {
      this.playerSettings = playerSettings;
      this.analytics = analytics;
      this.activity = activity;
   }

   public void setData(Context context, List<LatestEpisodes> episodes, SettingsStore settings, ApiService apiService, UserSessionStore navigator, AdManager adManager, AnimeRepository2 detailsLoader) {
      this.episodes = episodes;
      this.context = context;
      this.settings = settings;
      this.apiService = apiService;
      this.navigator = navigator;
      this.adManager = adManager;
      this.detailsLoader = detailsLoader;
      // Rebinds every row, since the whole list and its collaborators may have changed.
      this.notifyDataSetChanged();
   }

   public LatestEpisodesAdapter.EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // One ItemState instance is shared by every row's binding, so the shadow flag set here
      // applies to all rows at once.
      binding.setItemState(this.playerSettings);
      // Reads the setting on each holder creation; only the stored value 1 enables shadows.
      this.playerSettings.enableShadows.set(this.settings.loadSettings().getEnableShadows() == 1);
      CardView cardView = (CardView)binding.getRoot().findViewById(unnamed.ViewIds5.cardView);
      MediaUtils.applyCardShadow(parent.getContext().getApplicationContext(), cardView, Boolean.TRUE.equals(this.playerSettings.enableShadows.get()));
      return new LatestEpisodesAdapter.EpisodeViewHolder(binding);
   }

   public void onBindViewHolder(LatestEpisodesAdapter.EpisodeViewHolder holder, int position) {
      holder.bind(position);
   }

   public int getItemCount() {
      // A null list counts as empty, which keeps RecyclerView from creating or binding rows before
      // setData.
      return this.episodes != null ? this.episodes.size() : 0;
   }

   /**
    * Set once by the constructor and passed on when an episode is launched.
    */
   public final Activity activity;
   public final RewardedAdsManager analytics;
   public final ItemState playerSettings;
   public class EpisodeViewHolder extends RecyclerView.ViewHolder {
      public final ItemEpisodeBinding binding;

      /**
       * Prefers the first item of getEpisodes and falls back to the first of getEpisode. Returns
       * null for a null response or when both lists are null or empty.
       */
      public final Episode pickEpisode(MovieResponse response) {
         if (response == null) {
            return null;
         } else if (response.getEpisodes() != null && !response.getEpisodes().isEmpty()) {
            return response.getEpisodes().get(0);
         } else {
            return response.getEpisode() != null && !response.getEpisode().isEmpty() ? response.getEpisode().get(0) : null;
         }
      }

      public EpisodeViewHolder(ItemEpisodeBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public void bind(int position) {
         LatestEpisodes episodes = LatestEpisodesAdapter.this.episodes.get(position);
         // Loads the still as a bitmap, center-cropped and cached on disk, fading in over a
         // placeholder.
         com.bumptech.glide.Glide.with(LatestEpisodesAdapter.this.context).asBitmap().load(episodes.getStillPath()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade()).placeholder(unnamed.IconIds.iconId63).into(this.binding.episodeImage);
         // Each tap starts a new lookup by the row's id; only a delivered item acts, opening
         // AnimeDetailsActivity with it under the extra "movie".
         this.binding.itemRoot
            .setOnClickListener(
               click -> LatestEpisodesAdapter.this.detailsLoader
                     .getAnimeById(String.valueOf(episodes.getId()))
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(
                        new Observer() {
                           public void openAnimeDetails(Media response) {
                              Intent intent = new Intent(LatestEpisodesAdapter.this.context, AnimeDetailsActivity.class);
                              intent.putExtra("movie", response);
                              LatestEpisodesAdapter.this.context.startActivity(intent);
                           }

                           @Override
                           public void onComplete() {
                           }

                           @Override
                           public void onError(Throwable error) {
                           }

                           @Override
                           public void onNext(Object value) {
                              this.openAnimeDetails((Media)value);
                           }

                           @Override
                           public void onSubscribe(Disposable d) {
                           }
                        }
                     )
            );
         // "S0" prefixes a one-digit season only, so season 12, episode 3 reads "S12E3 : name".
         String title = (String.valueOf(episodes.getSeasonNumber()).length() < 2 ? "S0" : "S") + episodes.getSeasonNumber() + "E" + episodes.getEpisodeNumber() + " : " + episodes.getEpisodeName();
         this.binding.episodeTitle.setText(episodes.getName() + " : " + title);
         // The bar shows half the vote average, so 8.4 fills 4.2 stars, while the text keeps the
         // unhalved value.
         this.binding.ratingBar.setRating(episodes.getVoteAverage() / 2.0F);
         this.binding.ratingText.setText(String.valueOf(episodes.getVoteAverage()));
         // The listener captures this row's item, so a recycled holder gets a new listener on each
         // bind.
         this.binding.playButton.setOnClickListener(click -> this.loadEpisodeDetails(episodes));
      }

      public final void loadEpisodeDetails(LatestEpisodes episode) {
         // Looks the episode up by its anime episode id with the API key from the saved settings.
         LatestEpisodesAdapter.this.apiService
            .getAnimeEpisodeDetails(String.valueOf(episode.getAnimeEpisodeId()), LatestEpisodesAdapter.this.settings.loadSettings().getApiKey())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .cache()
            .subscribe(
               new Observer() {
                  public void handleResponse(MovieResponse response) {
                     // A missing episode or one without videos shows the same no-stream message as
                     // a failed request.
                     Episode anime = EpisodeViewHolder.this.pickEpisode(response);
                     if (anime == null || anime.getVideos() == null || anime.getVideos().isEmpty()) {
                        ErrorHandler.showNoStreamError(LatestEpisodesAdapter.this.context);
                     } else {
                        // Passes the row's play button and false along with the adapter's
                        // collaborators, so setData must have run before a tap.
                        EpisodeLauncher.launch(
                           LatestEpisodesAdapter.this.context,
                           anime,
                           LatestEpisodesAdapter.this.settings,
                           LatestEpisodesAdapter.this.adManager,
                           LatestEpisodesAdapter.this.navigator,
                           LatestEpisodesAdapter.this.apiService,
                           binding.playButton, false,
                           LatestEpisodesAdapter.this.analytics,
                           LatestEpisodesAdapter.this.activity
                        );
                     }
                  }

                  @Override
                  public void onComplete() {
                  }

                  @Override
                  public void onError(Throwable error) {
                     ErrorHandler.showNoStreamError(LatestEpisodesAdapter.this.context);
                  }

                  @Override
                  public void onNext(Object value) {
                     this.handleResponse((MovieResponse)value);
                  }

                  @Override
                  public void onSubscribe(Disposable d) {
                  }
               }
            );
      }
   }
}
