/*
 * Shows one streaming channel's details. onCreate hides the trailer button, builds a
 * StreamingPlaybackLauncher from the injected services, observes StreamingDetailViewModel, then
 * takes an id from the "movie" or "streamId" extra and requests the channel and its related
 * channels. showStream stores each non-null result in stream, which the play and favourite buttons
 * require, and fills the page. Play hands stream to the launcher. toggleFavorite flips the
 * favourite through the server or Room, then mirrors the change online. onDestroy clears the
 * disposables, which the launcher shares, and calls the launcher's dismissAll.
 */
package com.seldetia.ui.streaming;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetia.R;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.local.entity.Stream;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.di.Injectable;
import com.seldetia.ui.viewmodels.StreamingDetailViewModel;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ApiService;
import unnamed.AppDispatchers;
import unnamed.RewardedAdsManager;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;

/**
 * Channel details: opened with the "movie" extra (a Media holding at least the channel
 * id). Loads the channel through StreamingDetailViewModel (getStreamById) and its related
 * channels, shows artwork, name, genre and overview, and wires play (StreamingPlaybackLauncher:
 * server choice, player or cast) and favourite (Room stream table and online). Its fields are set
 * by StreamingetailsActivity_MembersInjector.
 */
public class StreamingetailsActivity extends AppCompatActivity implements Injectable {

    /**
     * onCreate reads mediaService, settingsManager, userManager, playerSettings, preferences,
     * adManager and viewModelFactory, so these must already be set when it builds the launcher and
     * the ViewModel.
     */
    public UserSessionStore userManager;
    public UserAccountRepository billingManager;
    public String token;
    /**
     * posterUrl, backdropUrl, title and overview are rewritten by showStream from each result.
     */
    public String posterUrl;
    public String backdropUrl;
    public String title;
    public String overview;
    public String language;
    public ApiService mediaService;
    public ApplicationInfo applicationInfo;
    public ApplicationInfo localAppInfo;
    public RewardedAdsManager adManager;
    public boolean isTablet;
    public SettingsStore settingsManager;
    public AnalyticsManager analytics;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public AdManager playerSettings;
    public ViewModelProvider.Factory viewModelFactory;
    public AppDispatchers dispatcher;

    public StreamingDetailViewModel viewModel;
    public StreamingPlaybackLauncher playbackLauncher;
    public Media stream;
    /**
     * This set is handed to playbackLauncher, so anything the launcher adds to it is cleared with
     * the favourite subscriptions in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ProgressBar loadingView;
    public ImageView posterView;
    public TextView titleView;
    public TextView genresView;
    public TextView overviewView;
    public RelatedstreamingAdapter relatedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        loadingView = findViewById(R.id.details_progress);
        posterView = findViewById(R.id.details_poster);
        titleView = findViewById(R.id.details_title);
        genresView = findViewById(R.id.details_genres);
        overviewView = findViewById(R.id.details_overview);
        // The layout is shared with the serie screen; here the trailer button is hidden and gets
        // no listener.
        findViewById(R.id.details_trailer).setVisibility(View.GONE);

        relatedAdapter = new RelatedstreamingAdapter();
        RecyclerView relatedList = findViewById(R.id.details_related);
        relatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        relatedList.setAdapter(relatedAdapter);

        // Built after inject because it captures the injected services.
        playbackLauncher = new StreamingPlaybackLauncher(this, mediaService, settingsManager, userManager,
                playerSettings, preferences, adManager, disposables);
        findViewById(R.id.details_play).setOnClickListener(v -> {
            if (stream != null) playbackLauncher.playMedia(stream, v);
        });
        findViewById(R.id.details_favorite).setOnClickListener(v -> { if (stream != null) toggleFavorite(); });

        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        viewModel.result.observe(this, this::showStream);
        viewModel.related.observe(this, related -> {
            if (related != null) relatedAdapter.updateItems(this, related);
        });

        Media extra = getIntent().getParcelableExtra("movie");
        Object featuredId = getIntent().getExtras() != null ? getIntent().getExtras().get("streamId") : null;
        // The "movie" extra's id wins. Otherwise the "streamId" value is turned to text, so an
        // Integer 77 becomes "77". With neither, the screen closes.
        String id = extra != null && extra.getId() != null ? extra.getId() : featuredId != null ? String.valueOf(featuredId) : null;
        if (id == null) {
            Toast.makeText(this, R.string.details_load_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // Both loads take the int from parseId, so a non-numeric id requests channel 0 instead of
        // failing.
        viewModel.loadDetails(parseId(id));
        viewModel.loadRelated(parseId(id));
    }

    public final void showStream(Media media) {
        // A null result is ignored, which leaves the previous stream and the spinner as they were.
        if (media == null) return;
        stream = media;
        title = media.getName();
        overview = media.getOverview();
        posterUrl = media.getPosterPath();
        backdropUrl = media.getBackdropPath();
        loadingView.setVisibility(View.GONE);
        titleView.setText(title);
        overviewView.setText(overview);
        genresView.setText(media.getGenreName());
        // The artwork URL comes from StreamingArtwork, not straight from the poster path; an empty
        // result leaves the image unchanged.
        String artwork = StreamingArtwork.getArtworkUrl(media);
        if (!TextUtils.isEmpty(artwork)) {
            Glide.with(getApplicationContext()).load(artwork).into(posterView);
        }
        // Both this and the related observer fill relatedAdapter, so the later list wins.
        if (media.getRelateds() != null) relatedAdapter.updateItems(this, media.getRelateds());
    }

    /** With favourites online and a user signed in, the account's list on the server decides and alone changes; otherwise Room decides, and the online list follows. */
    public final void toggleFavorite() {
        // Besides id, tmdb id, poster and name, the Room entry also keeps the backdrop and the
        // link.
        Stream entry = new Stream(stream.getId(), stream.getTmdbId(), stream.getPosterPath(), stream.getName(),
                stream.getBackdropPath(), stream.getLink());
        // The boolean means the channel was a favourite before the toggle: true gives the removed
        // toast and a server delete, false gives the added toast and a server add.
        disposables.add(Single.fromCallable(() -> {
                    if (settingsManager.loadSettings().getFavoriteonline() == 1 && playerSettings.getUserAuth().getAccessToken() != null) {
                        // Status 1 counts as favourite, and Room is untouched in this branch. A
                        // failing request fails the Single, which ends in the final error toast.
                        return ((StatusFav) billingManager.isStreamingFavorite(stream.getId()).blockingFirst()).getStatus() == 1;
                    }
                    // parseId maps a non-numeric id to 0 for the Room lookup.
                    boolean removed = mediaService.isFavoriteStream(parseId(stream.getId()));
                    if (removed) {
                        mediaService.removeStream(entry);
                    } else {
                        mediaService.addStream(entry);
                    }
                    return removed;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removed -> {
                    Toast.makeText(this, removed ? R.string.details_removed_favorite : R.string.details_added_favorite, Toast.LENGTH_SHORT).show();
                    if (billingManager != null) {
                        // Chained only after the first step succeeds and added to the same
                        // disposables, so onDestroy cancels it as well.
                        disposables.add((removed ? billingManager.deleteStreamingFavorite(stream.getId()) : billingManager.addStreamingFavorite(stream.getId()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                // Signed out, the favourite lives in Room alone and the server's refusal is expected.
                                .subscribe(status -> { }, error -> { if (playerSettings.getUserAuth().getAccessToken() != null) Toast.makeText(this, ((Throwable) error).getMessage(), Toast.LENGTH_SHORT).show(); }));
                    }
                }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    /**
     * Gives 0 instead of throwing: "301" gives 301, while "live" or null gives 0.
     */
    public static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        // playbackLauncher is null only if onCreate stopped before creating it.
        if (playbackLauncher != null) playbackLauncher.dismissAll();
        super.onDestroy();
    }
}
