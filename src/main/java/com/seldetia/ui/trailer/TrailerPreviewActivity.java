/*
 * Loads a movie, series or anime from the intent's "movie" extra through the matching view model,
 * then plays its trailer and fills in the poster, title, genres and header text. The saved trailer
 * setting picks the route. "All" resolves the preview path and falls back to the trailer URL.
 * "Youtube" resolves a non-empty preview path. Otherwise, a non-empty trailer URL plays directly.
 * Resolution runs through a CastDialogs extractor whose listener is one of the two trailer
 * callbacks, and those callbacks start the player.
 */
package com.seldetia.ui.trailer;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.viewmodels.AnimeViewModel;
import com.seldetia.ui.viewmodels.MovieDetailViewModel;
import com.seldetia.ui.viewmodels.SerieDetailViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Inject;

import unnamed.CastDialogs;
import unnamed.ErrorHandler;
import dagger.android.HasAndroidInjector;
import com.seldetia.di.Injectable;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.SettingsStore;
import unnamed.TrailerBinding;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class TrailerPreviewActivity extends AppCompatActivity implements HasAndroidInjector, Injectable {

    /**
     * Supplies the three detail view models created in onCreate.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public DispatchingAndroidInjector androidInjector;

    /**
     * Set in onCreate and cleared in onDestroy; the view helpers below write into it.
     */
    public TrailerBinding binding;

    @Inject
    public SettingsStore preferences;

    /**
     * Holds the extractor most recently created by playTrailer or playYoutubeTrailer.
     */
    public CastDialogs extractor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of the binding and view model setup.
        MediaUtils.prepareIntent(getIntent(), savedInstanceState);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.trailerPreview);
        MediaUtils.applyWindowFlags(this, true, 0);
        MediaUtils.setupTheme(this);
        // movie
        Media trailerMovie = getIntent().getParcelableExtra("movie");
        // All three view models are created up front, but only the one matching the branch below
        // is loaded and observed.
        MovieDetailViewModel detailViewModel = new ViewModelProvider(this,
                viewModelFactory).get(MovieDetailViewModel.class);
        SerieDetailViewModel serieDetailViewModel = new ViewModelProvider(this,
                viewModelFactory).get(SerieDetailViewModel.class);
        AnimeViewModel animeViewModel = new ViewModelProvider(this,
                viewModelFactory).get(AnimeViewModel.class);
        // A non-null item with a title is treated as a movie; otherwise type "1" selects anime and
        // anything else a series. Movies read getTitle, while the other two read getName.
        if (trailerMovie != null ? trailerMovie.getTitle() != null : false) {
            detailViewModel.loadDetails(trailerMovie.getId());
            detailViewModel.result.observe(this, result -> {
                // Each result re-reads the trailer setting. For example, "Youtube" with an empty
                // preview path drops to the trailer URL check, and with neither value an error is
                // shown.
                if (preferences.loadSettings().getDefaultTrailerDefault().equals("All")) {
                    playYoutubeTrailer(result.getPreviewPath(), result.getTitle(), result.getBackdropPath(), result.getTrailerUrl());
                } else if (preferences.loadSettings().getDefaultTrailerDefault().equals("Youtube") && result.getPreviewPath() != null && !result.getPreviewPath().isEmpty()) {
                    playTrailer(result.getPreviewPath(), result.getTitle(), result.getBackdropPath(), true);
                } else if (result.getTrailerUrl() != null && !result.getTrailerUrl().isEmpty()) {
                    playTrailer(result.getTrailerUrl(), result.getTitle(), result.getBackdropPath(), false);
                } else {
                    ErrorHandler.showError(TrailerPreviewActivity.this);
                }
                // Header fields are filled after playback has been started, on every emission of
                // the result.
                loadPoster(result.getPosterPath());
                setTitleText(result.getTitle());
                showGenres(result.getGenres());
                showReleaseDate(result.getOverview());
                initAdView();
                setupToolbar();
                showMediaType(result);
            });
        } else if ("1".equals(trailerMovie.getType())) {
            // Anime are loaded through search with the item's id; the observer follows the movie
            // branch but uses getName.
            animeViewModel.search(trailerMovie.getId());
            animeViewModel.searchResult.observe(this, result -> {
                if (preferences.loadSettings().getDefaultTrailerDefault().equals("All")) {
                    playYoutubeTrailer(result.getPreviewPath(), result.getName(), result.getBackdropPath(), result.getTrailerUrl());
                } else if (preferences.loadSettings().getDefaultTrailerDefault().equals("Youtube") && result.getPreviewPath() != null && !result.getPreviewPath().isEmpty()) {
                    playTrailer(result.getPreviewPath(), result.getName(), result.getBackdropPath(), true);
                } else if (result.getTrailerUrl() != null && !result.getTrailerUrl().isEmpty()) {
                    playTrailer(result.getTrailerUrl(), result.getName(), result.getBackdropPath(), false);
                } else {
                    ErrorHandler.showError(TrailerPreviewActivity.this);
                }
                loadPoster(result.getPosterPath());
                setTitleText(result.getName());
                showGenres(result.getGenres());
                showReleaseDate(result.getOverview());
                initAdView();
                setupToolbar();
                showMediaType(result);
            });
        } else {
            // Series go through the same steps as anime, using their own view model.
            serieDetailViewModel.loadDetails(trailerMovie.getId());
            serieDetailViewModel.result.observe(this, result -> {
                if (preferences.loadSettings().getDefaultTrailerDefault().equals("All")) {
                    playYoutubeTrailer(result.getPreviewPath(), result.getName(), result.getBackdropPath(), result.getTrailerUrl());
                } else if (preferences.loadSettings().getDefaultTrailerDefault().equals("Youtube") && result.getPreviewPath() != null && !result.getPreviewPath().isEmpty()) {
                    playTrailer(result.getPreviewPath(), result.getName(), result.getBackdropPath(), true);
                } else if (result.getTrailerUrl() != null && !result.getTrailerUrl().isEmpty()) {
                    playTrailer(result.getTrailerUrl(), result.getName(), result.getBackdropPath(), false);
                } else {
                    ErrorHandler.showError(TrailerPreviewActivity.this);
                }
                loadPoster(result.getPosterPath());
                setTitleText(result.getName());
                showGenres(result.getGenres());
                showReleaseDate(result.getOverview());
                initAdView();
                setupToolbar();
                showMediaType(result);
            });
        }
    }

    /**
     * Releases the binding when the activity is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding drops its view references once the activity is destroyed.
        binding = null;
    }

    /**
     * Reapplies the window flags when the window gets focus again
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the same flags as onCreate each time focus returns.
            MediaUtils.applyWindowFlags(this, true, 0);
        }
    }

    private void setupToolbar() {
        MediaUtils.setupToolbar(this, binding.toolbar);
    }

    public final void loadPoster( String poster) {
        // Uses the application context, with a cross-fade and full disk caching.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(poster)
                .centerCrop()
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.posterImage)
        ;
    }

    private void setTitleText(final String movieTitle) {
        binding.titleText.setText(movieTitle);

    }

    public final void showMediaType(final Media type) {
        // Type "1" is checked first; otherwise a non-null name marks a series, and everything else
        // is labelled a movie.
        if ("1".equals(type.getType())){
            binding.mediaTypeText.setText("ANIME");
        } else if(type.getName() != null){
            binding.mediaTypeText.setText("SERIE");
        } else {
            binding.mediaTypeText.setText("MOVIE");
        }
    }

    public final void showGenres(final List movieGenres) {
        final StringBuilder genresBuilder = new StringBuilder();

        // A null list leaves the text empty and null entries are skipped. Names are joined with ",
        // " except after the last index, e.g. Action and Drama give "Action, Drama".
        if(movieGenres != null) {
            for (int i = 0; i < movieGenres.size(); i++) {
                if (movieGenres.get(i) != null) {
                    if (i == movieGenres.size() - 1) {
                        genresBuilder.append(((Genre) movieGenres.get(i)).getName());
                    } else {
                        genresBuilder.append(((Genre) movieGenres.get(i)).getName() + ", ");
                    }
                }
            }
        }
        binding.genresText.setText(genresBuilder.toString());
    }

    public final void showReleaseDate(String year) {
        binding.releaseDateText.setText(year);
    }

    private void initAdView() {
        MediaUtils.initAdView(this, binding.adViewContainer, null);
    }


    public final void playTrailer( String trailerId,
                                      String trailerTitle,  String trailerBackdrop, boolean youtubeTrailer) {
        // trailerId may be a full URL or a bare video id; a value without "youtube" is appended to
        // the YouTube watch address.
        String url = trailerId;

        if (youtubeTrailer){
            if (!url.contains("youtube")){
                url = "https://www.youtube.com/watch?v=" + trailerId;
            }
            extractor = new CastDialogs(this);
            // The stored API key is passed only when it is non-null and non-empty.
            if (preferences.loadSettings().getHxfileApiKey() != null && !preferences.loadSettings().getHxfileApiKey().isEmpty()) {
                extractor.setApiKey(preferences.loadSettings().getHxfileApiKey());
            }
            extractor.setBaseUrl("https://media.example/api/");
            // The finishing callback plays a resolved source and closes this activity; on
            // resolution failure it does nothing.
            extractor.setListener(new TrailerExtractFinishCallback(this, trailerTitle,trailerBackdrop));
            extractor.resolve(url);
        }else {
            // Non-YouTube trailers skip resolution, open the player on the given URL at once, then
            // close this activity.
            Intent player = new Intent(this, EasyPlexMainPlayer.class);
            player.putExtra("easyplex_media_key", MediaModel.media("4",
                    null,
                    null,
                    "trailer",
                    trailerTitle,
                    trailerId ,
                    trailerBackdrop,
                    null, null, null, null, null
                    ,null, null, null, null, null, 0,
                    null, null, null,
                    0, 0, null, null, 0.0F, null, null,0));
            startActivity(player);
            finish();

        }
    }


    public final void playYoutubeTrailer( String trailerId,
                                             String trailerTitle,  String trailerBackdrop, String trailerUrl) {
        // A missing preview path goes straight to direct playback of trailerUrl, which also
        // finishes this activity.
        if (trailerId == null) {
            playTrailer(trailerUrl, trailerTitle, trailerBackdrop, false);
            return;
        }
        String url = trailerId;
        if (!url.contains("youtube")){
            url = "https://www.youtube.com/watch?v=" + trailerId;
        }
        extractor = new CastDialogs(this);
        if (preferences.loadSettings().getHxfileApiKey() != null && !preferences.loadSettings().getHxfileApiKey().isEmpty()) {
            extractor.setApiKey(preferences.loadSettings().getHxfileApiKey());
        }
        extractor.setBaseUrl("https://media.example/api/");
        // This callback keeps trailerUrl as a fallback to play when resolution fails, and leaves
        // this activity open.
        extractor.setListener(new TrailerExtractCallback(this, trailerTitle,trailerBackdrop, trailerUrl));
        extractor.resolve(url);
    }

    @Override
    public AndroidInjector androidInjector() {
        // Returns the injected dispatcher so that Dagger can inject components hosted by this
        // activity.
        return androidInjector;
    }
}
