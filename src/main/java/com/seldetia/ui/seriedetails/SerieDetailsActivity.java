/*
 * Shows one serie's details. onCreate binds the views and adapters, observes
 * SerieDetailViewModel's result and related LiveData, then resolves an id from the intent and
 * calls loadSerie. Each non-null result goes to showSerie, which fills the page, stores the serie
 * and opens its first season. Until then serie stays null, and the play, favourite and trailer
 * buttons do nothing. Picking a season rebuilds the episode list through showSeason, and
 * toggleFavorite flips the favourite on an io thread and reports back on the main thread. Every
 * subscription sits in disposables, which onDestroy clears.
 */
package com.seldetia.ui.seriedetails;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetia.R;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.local.entity.Series;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.data.model.serie.Season;
import com.seldetia.di.Injectable;
import com.seldetia.ui.trailer.TrailerPreviewActivity;
import com.seldetia.ui.viewmodels.SerieDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.CastAdapter;
import unnamed.Cache2;
import unnamed.EpisodeAdapter4;
import unnamed.InterstitialAdsManager;
import unnamed.ItemState;
import unnamed.MediaAdapter4;
import unnamed.PlayerState2;
import unnamed.RewardedAdsManager;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.WatchHistoryRepository;

/**
 * Serie details: opened with the "movie" extra (a Media holding at least the id) or the
 * "serieId" extra (an Integer) from the featured row. Loads the serie through SerieDetailViewModel
 * (getSerieById), shows poster, title, genres and overview, its seasons (the chosen season's
 * episodes in EpisodeAdapter4, typed serie by the serie's media type, which plays them), cast and related series, and wires favourite
 * (Room and online) and trailer.
 */
public class SerieDetailsActivity extends AppCompatActivity implements Injectable {

    @Inject
    public SettingsStore settingsManager;
    @Inject
    public ApiService mediaRepository;
    @Inject
    public UserAccountRepository accountRepository;
    @Inject
    public UserSessionStore userSession;
    @Inject
    public AdManager authManager;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public PlayerState2 playerController;
    @Inject
    public InterstitialAdsManager interstitialAds;
    @Inject
    public WatchHistoryRepository watchHistoryRepository;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public SerieDetailViewModel viewModel;
    /**
     * Null until showSerie gets a non-null result; every button handler checks it first.
     */
    public Media serie;
    /**
     * Holds toggleFavorite's subscriptions, including the server call it adds from its own
     * callback; onDestroy clears them all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ProgressBar loadingView;
    public ImageView posterView;
    public TextView titleView;
    public TextView genresView;
    public TextView overviewView;
    public RecyclerView episodesList;
    public CastAdapter castAdapter;
    public MediaAdapter4 relatedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the factory and settingsManager are already set when
        // the ViewModel and adapters are built below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        loadingView = findViewById(R.id.details_progress);
        posterView = findViewById(R.id.details_poster);
        titleView = findViewById(R.id.details_title);
        genresView = findViewById(R.id.details_genres);
        overviewView = findViewById(R.id.details_overview);
        episodesList = findViewById(R.id.details_episodes);
        episodesList.setLayoutManager(new LinearLayoutManager(this));

        castAdapter = new CastAdapter(settingsManager, this);
        RecyclerView castList = findViewById(R.id.details_cast);
        castList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        castList.setAdapter(castAdapter);
        relatedAdapter = new MediaAdapter4(new ItemState(), settingsManager);
        RecyclerView relatedList = findViewById(R.id.details_related);
        relatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        relatedList.setAdapter(relatedAdapter);

        // Play picks a season; its episodes fill the list, where each one plays.
        findViewById(R.id.details_play).setOnClickListener(v -> { if (serie != null) chooseSeason(); });
        findViewById(R.id.details_favorite).setOnClickListener(v -> { if (serie != null) toggleFavorite(); });
        findViewById(R.id.details_trailer).setOnClickListener(v -> {
            if (serie == null) return;
            Intent intent = new Intent(this, TrailerPreviewActivity.class);
            intent.putExtra("movie", serie);
            startActivity(intent);
        });

        // The ViewModel comes from the activity's ViewModelProvider, so after a rotation the
        // re-created activity observes the same instance, receives its last result at once and
        // then loads again.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SerieDetailViewModel.class);
        viewModel.result.observe(this, this::showSerie);
        // Both this observer and showSerie's getRelateds fill relatedAdapter, so whichever list
        // arrives last is the one shown.
        viewModel.related.observe(this, related -> {
            if (related != null) relatedAdapter.setMediaList(related);
        });

        // With neither extra there is nothing to load, so the screen shows an error toast and
        // closes; the return keeps loadSerie from running with null.
        String id = idFrom(getIntent(), "serieId");
        if (id == null) {
            Toast.makeText(this, R.string.details_load_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        loadSerie(id);
    }

    /** The "movie" extra's id, else the Integer extra under key. */
    public static String idFrom(Intent intent, String key) {
        // A Media extra that has no id falls through to the key lookup.
        Media extra = intent.getParcelableExtra("movie");
        if (extra != null && extra.getId() != null) return extra.getId();
        // getExtras() is null when the intent carries no extras at all. Any stored value is turned
        // to text, so an Integer 4521 becomes "4521", and a missing key gives null.
        Object featuredId = intent.getExtras() != null ? intent.getExtras().get(key) : null;
        return featuredId != null ? String.valueOf(featuredId) : null;
    }

    /**
     * Shows the spinner and requests details by the string id and related series by its numeric
     * form. Only showSerie hides the spinner, so it stays up if the details load fails, since the
     * ViewModel only logs errors.
     */
    public final void loadSerie(String id) {
        loadingView.setVisibility(View.VISIBLE);
        viewModel.loadDetails(id);
        try {
            // An id such as "abc" throws here, so only the related request is skipped; the details
            // load has already started.
            viewModel.loadRelated(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
            // A non-numeric id has no related list.
        }
    }

    public final void showSerie(Media media) {
        // A null result is ignored, which leaves serie and the spinner unchanged.
        if (media == null) return;
        serie = media;
        loadingView.setVisibility(View.GONE);
        titleView.setText(media.getName());
        overviewView.setText(media.getOverview());
        // Genre names are joined with ", ", so Drama and Crime give "Drama, Crime"; null genres
        // give an empty line.
        List<String> names = new ArrayList<>();
        if (media.getGenres() != null) {
            for (Genre genre : media.getGenres()) names.add(genre.getName());
        }
        genresView.setText(TextUtils.join(", ", names));
        // Glide gets the application context, so the load is not bound to this activity's
        // lifecycle. An empty or null poster path leaves the image as it was.
        if (!TextUtils.isEmpty(media.getPosterPath())) {
            Glide.with(getApplicationContext()).load(media.getPosterPath()).into(posterView);
        }
        if (media.getCasts() != null) castAdapter.setCasts(media.getCasts());
        if (media.getRelateds() != null) relatedAdapter.setMediaList(media.getRelateds());
        // The first season in the list opens at once, so episodes appear without a choice. A serie
        // with no seasons leaves the episode list as it was.
        if (media.getSeasons() != null && !media.getSeasons().isEmpty()) showSeason(media.getSeasons().get(0));
    }

    public final void chooseSeason() {
        List<Season> seasons = serie.getSeasons();
        if (seasons == null || seasons.isEmpty()) {
            Toast.makeText(this, R.string.details_no_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence[] labels = new CharSequence[seasons.size()];
        // Each label is "S" plus the season number, so season 3 reads "S3". Label positions match
        // list positions, so which selects the same Season.
        for (int i = 0; i < seasons.size(); i++) labels[i] = "S" + seasons.get(i).getSeasonNumber();
        new AlertDialog.Builder(this)
                .setItems(labels, (dialog, which) -> showSeason(seasons.get(which)))
                .show();
    }

    public final void showSeason(Season season) {
        // The details page's episode rows (EpisodeAdapter2 is the player's list: it casts its context to the player);
        // EpisodeAdapter4 types them by the serie's media type.
        EpisodeAdapter4 adapter = new EpisodeAdapter4(serie.getId(), season.getSeasonNumber(), season.getId(), serie.getName(),
                preferences, userSession, settingsManager, mediaRepository, serie.getName(), serie.getPremium(), authManager, this,
                "S" + season.getSeasonNumber(), serie, "S" + season.getSeasonNumber(), serie.getName(), new ItemState(),
                new Cache2(), this, new RewardedAdsManager(), watchHistoryRepository);
        // A new adapter replaces the previous season's, which drops the old rows before the new
        // episodes are submitted.
        episodesList.setAdapter(adapter);
        adapter.submitEpisodes(season.getEpisodes());
    }

    /** With favourites online and a user signed in, the account's list on the server decides and alone changes; otherwise Room decides, and the online list follows. */
    public final void toggleFavorite() {
        Series entry = new Series(serie.getId(), serie.getTmdbId(), serie.getPosterPath(), serie.getName());
        // The callable runs on an io thread, which keeps the blocking server read and the Room
        // calls off the main thread. Its boolean means the serie was a favourite before the
        // toggle: true leads to the removed toast and a server delete, false to the added toast
        // and a server add.
        disposables.add(Single.fromCallable(() -> {
                    if (settingsManager.loadSettings().getFavoriteonline() == 1 && authManager.getUserAuth().getAccessToken() != null) {
                        // Server branch: status 1 counts as already favourite, and Room is not
                        // touched. If the request errors, blockingFirst fails the Single, and the
                        // final error handler shows the message.
                        return ((StatusFav) accountRepository.isSerieFavorite(serie.getId()).blockingFirst()).getStatus() == 1;
                    }
                    // Room branch: parseId looks up a non-numeric id as 0.
                    boolean removed = mediaRepository.isFavoriteSeries(parseId(serie.getId()));
                    if (removed) {
                        mediaRepository.removeSeries(entry);
                    } else {
                        mediaRepository.addSeries(entry);
                    }
                    return removed;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removed -> {
                    Toast.makeText(this, removed ? R.string.details_removed_favorite : R.string.details_added_favorite, Toast.LENGTH_SHORT).show();
                    if (accountRepository != null) {
                        // Runs only after the first step succeeds and joins the same disposables,
                        // so onDestroy cancels it too.
                        disposables.add((removed ? accountRepository.deleteSerieFavorite(serie.getId()) : accountRepository.addSerieFavorite(serie.getId()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                // Signed out, the favourite lives in Room alone and the server's refusal is expected.
                                .subscribe(status -> { }, error -> { if (authManager.getUserAuth().getAccessToken() != null) Toast.makeText(this, ((Throwable) error).getMessage(), Toast.LENGTH_SHORT).show(); }));
                    }
                }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    /**
     * Turns an id string into an int and gives 0 instead of throwing: "812" gives 812, while "abc"
     * or null gives 0.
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
        // Clearing before super.onDestroy drops pending favourite work, so no toast comes from a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
