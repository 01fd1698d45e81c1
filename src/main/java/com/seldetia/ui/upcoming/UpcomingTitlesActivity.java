/*
 * Shows one upcoming title, passed in the intent's "movie" extra, then hands off to its trailer
 * and closes. onCreate injects dependencies, binds the layout and switches the window to
 * full-screen immersive mode. It then asks UpcomingViewModel to load the page for the title's id
 * and observes pagedData. The first non-null result fills the views through populateViews,
 * launches the trailer through MediaUtils and finishes the activity.
 */
package com.seldetia.ui.upcoming;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seldetia.data.model.upcoming.Upcoming;
import com.seldetia.ui.viewmodels.UpcomingViewModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import dagger.android.AndroidInjection;
import unnamed.SettingsStore;
import unnamed.MediaUtils;
import androidx.databinding.DataBindingUtil;
import unnamed.LayoutIds;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.UpcomingTitlesBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class UpcomingTitlesActivity extends AppCompatActivity implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SettingsStore appConfig;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    public UpcomingTitlesBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewModelFactory and appConfig are set before
        // anything below reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = (UpcomingTitlesBinding) DataBindingUtil.setContentView(this, LayoutIds.upcoming_titles);


        // The id of this parcelable is the key passed to loadPage.
        Upcoming upcoming = getIntent().getParcelableExtra("movie");
        MediaUtils.applyFullscreen(this, true, 0);
        MediaUtils.applyImmersiveMode(this);

        UpcomingViewModel upcomingViewModel = new ViewModelProvider(this, viewModelFactory).get(UpcomingViewModel.class);
        upcomingViewModel.loadPage(upcoming.getId());
        // Null emissions are ignored; the first non-null one fills the views, starts the trailer
        // and calls finish, so this screen never stays open after data arrives.
        upcomingViewModel.pagedData.observe(this, data -> {
            if (data != null) {
                populateViews(data.getPosterPath(), data.getTitle(), data.getReleaseDate(), data.getOverview());
                MediaUtils.launchTrailer(UpcomingTitlesActivity.this, data.getTrailerId(),data.getTitle(),data.getBackdropPath(),appConfig,data.getTrailerId());
                finish();
            }
        });

    }

    /**
     * The poster is loaded through the application context, so Glide ties the request to the
     * application lifecycle rather than to this activity, which may finish right after the call.
     */
    public final void populateViews(String poster, String title, String release, String overview) {

        binding.titleView.setText(title);
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(poster)
                .centerCrop()
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.posterImage);
        binding.releaseDateView.setText(release);
        binding.overviewView.setText(overview);
    }
}
