/*
 * Shows one anime's details screen. onCreate reads an id from the intent, reloadDetails fetches
 * the anime and its related titles on an IO thread, and showAnime then fills the views, the
 * History entry and the first season's episode rows. Play goes through playOrUnlock, which hands
 * PlayerUnlockKt.handleMediaAction two continuations, checkResume and showUnlockDialog. The
 * watch-history lookup then leads to resumePlayback or playFromStart, both of which fetch the
 * episodes in playAfterAd, and playUrl builds the player intent. The static helpers take the
 * activity as an argument so the observers and callbacks it hands out can reach its fields, and
 * the load, favourite and episode subscriptions go into disposables, which onDestroy clears.
 */
package com.seldetia.ui.animes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetia.R;
import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.History;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.di.Injectable;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.trailer.TrailerPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.seldetia.data.model.serie.Season;
import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.Cache2;
import unnamed.EpisodeAdapter4;
import unnamed.CastAdapter;
import unnamed.CastDialogs;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import unnamed.ItemState;
import unnamed.MediaAdapter4;
import unnamed.PlayerUnlockKt;
import unnamed.RewardedAdsManager;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.WatchHistoryRepository;

/**
 * Anime details: opened with the "movie" extra (a Media holding at least the id) or the
 * "animeId" extra (an Integer) from the featured row. Loads the anime (getAnimeById) and its
 * related animes, shows poster, title, genres, overview, cast and its first season's episodes
 * (EpisodeAdapter4, which plays them), and wires play (resume check,
 * then the first episode through EpisodeObserver and its link listeners), favourite (Room and
 * online) and trailer. The observers and callbacks of this package call the static helpers below.
 */
public class AnimeDetailsActivity extends AppCompatActivity implements Injectable {

    @Inject
    public SettingsStore appSettings;
    @Inject
    public ApiService mediaRepository;
    @Inject
    public UserAccountRepository accountRepository;
    @Inject
    public WatchHistoryRepository watchHistoryRepository;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public UserSessionStore userSession;
    @Inject
    public AdManager authManager;
    /**
     * Created per screen rather than injected; showUnlockDialog and each episode adapter share
     * this one instance.
     */
    public final RewardedAdsManager adManager = new RewardedAdsManager();

    /**
     * Null until the first successful load, so each button's click listener ignores taps made
     * while loading.
     */
    public Media anime;
    /**
     * Built from the loaded anime in showAnime and passed on to the ad callback, the watch-history
     * callback and the playback helpers.
     */
    public History history;
    /**
     * Stored through setCastDialogs; onDestroy detaches its listener.
     */
    public CastDialogs hostResolver;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ProgressBar loadingView;
    public ProgressBar resumeProgress;
    public ImageView posterView;
    public TextView titleView;
    public TextView genresView;
    public TextView overviewView;
    public RecyclerView episodesList;
    public CastAdapter castAdapter;
    public MediaAdapter4 relatedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are filled before super.onCreate and before the adapters below are built with
        // appSettings.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        loadingView = findViewById(R.id.details_progress);
        resumeProgress = findViewById(R.id.details_resume_progress);
        posterView = findViewById(R.id.details_poster);
        titleView = findViewById(R.id.details_title);
        genresView = findViewById(R.id.details_genres);
        overviewView = findViewById(R.id.details_overview);
        episodesList = findViewById(R.id.details_episodes);
        episodesList.setLayoutManager(new LinearLayoutManager(this));

        castAdapter = new CastAdapter(appSettings, this);
        RecyclerView castList = findViewById(R.id.details_cast);
        castList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        castList.setAdapter(castAdapter);
        relatedAdapter = new MediaAdapter4(new ItemState(), appSettings);
        RecyclerView relatedList = findViewById(R.id.details_related);
        relatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        relatedList.setAdapter(relatedAdapter);

        findViewById(R.id.details_play).setOnClickListener(v -> { if (anime != null) playOrUnlock(); });
        findViewById(R.id.details_favorite).setOnClickListener(v -> { if (anime != null) toggleFavorite(); });
        findViewById(R.id.details_trailer).setOnClickListener(v -> {
            if (anime == null) return;
            Intent intent = new Intent(this, TrailerPreviewActivity.class);
            intent.putExtra("movie", anime);
            startActivity(intent);
        });

        // Example: a Media extra with id "17" gives "17"; with no usable Media but an animeId of 5
        // it gives "5"; with neither, the screen shows the error toast and closes.
        String id = idFrom(getIntent(), "animeId");
        if (id == null) {
            Toast.makeText(this, R.string.details_load_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        reloadDetails(this, id);
    }

    /** The "movie" extra's id, else the Integer extra under key. */
    public static String idFrom(Intent intent, String key) {
        Media extra = intent.getParcelableExtra("movie");
        // A Media extra whose id is null falls through to the key, just like a missing extra.
        if (extra != null && extra.getId() != null) return extra.getId();
        // get returns the raw value, so any type under the key is turned into text with
        // String.valueOf, not only an Integer.
        Object featuredId = intent.getExtras() != null ? intent.getExtras().get(key) : null;
        return featuredId != null ? String.valueOf(featuredId) : null;
    }

    public static void reloadDetails(AnimeDetailsActivity activity, String id) {
        activity.loadingView.setVisibility(View.VISIBLE);
        // The two requests run independently. If the details request fails, only a toast appears
        // and the spinner stays visible, since only showAnime hides it.
        activity.disposables.add(activity.mediaRepository.getAnimeById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> activity.showAnime((Media) media),
                        error -> Toast.makeText(activity, R.string.details_load_error, Toast.LENGTH_SHORT).show()));
        // Related animes take a numeric id, so parseId sends a non-numeric id as 0. Errors here
        // are ignored and the row keeps whatever it showed.
        activity.disposables.add(activity.mediaRepository.getRelatedAnimes(parseId(id), activity.appSettings.loadSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(related -> {
                    if (((GenresData) related).getGlobaldata() != null) activity.relatedAdapter.setMediaList(((GenresData) related).getGlobaldata());
                }, error -> { }));
    }

    public final void showAnime(Media media) {
        if (media == null) return;
        anime = media;
        // The History entry is rebuilt on each load and is the one the unlock, resume and play
        // paths pass on.
        history = new History(media.getId(), media.getTmdbId(), media.getPosterPath(), media.getName(),
                media.getBackdropPath(), null);
        loadingView.setVisibility(View.GONE);
        titleView.setText(media.getName());
        overviewView.setText(media.getOverview());
        List<String> names = new ArrayList<>();
        if (media.getGenres() != null) {
            // Genre names are joined in order, so Action and Drama become "Action, Drama"; with no
            // genres the line is empty.
            for (Genre genre : media.getGenres()) names.add(genre.getName());
        }
        genresView.setText(TextUtils.join(", ", names));
        if (!TextUtils.isEmpty(media.getPosterPath())) {
            Glide.with(getApplicationContext()).load(media.getPosterPath()).into(posterView);
        }
        if (media.getCasts() != null) castAdapter.setCasts(media.getCasts());
        // Both this and getRelatedAnimes fill the same adapter, so whichever result arrives last
        // is the one shown.
        if (media.getRelateds() != null) relatedAdapter.setMediaList(media.getRelateds());
        // Only the first season is listed; a missing or empty season list sets no episode adapter.
        if (media.getSeasons() != null && !media.getSeasons().isEmpty()) showSeason(media.getSeasons().get(0));
    }

    /** The season's episodes in the details page's episode rows (EpisodeAdapter4), where each one plays. */
    public final void showSeason(Season season) {
        // Relies on anime being set, which holds because showAnime assigns it before calling here;
        // each call replaces the previous adapter.
        EpisodeAdapter4 adapter = new EpisodeAdapter4(anime.getId(), season.getSeasonNumber(), season.getId(), anime.getName(),
                preferences, userSession, appSettings, mediaRepository, anime.getName(), anime.getPremium(), authManager, this,
                "S" + season.getSeasonNumber(), anime, "S" + season.getSeasonNumber(), anime.getName(), new ItemState(),
                new Cache2(), this, adManager, watchHistoryRepository);
        episodesList.setAdapter(adapter);
        adapter.submitEpisodes(season.getEpisodes());
    }

    /** The featured row's unlock step, as on the movie screen (PlayerUnlockKt.handleMediaAction): credits, the unlock dialog, the premium notice, or play. */
    public final void playOrUnlock() {
        PlayerUnlockKt.handleMediaAction(this, accountRepository.session, appSettings, userSession, anime, this::checkResume, this::showUnlockDialog);
    }

    /** The movie screen's unlock dialog; it closes once the ad is asked for, and AnimeAdCallback plays when the ad is over. */
    public final void showUnlockDialog() {
        MovieDetailsActivity.showUnlockDialog(this, (dialog, watchAd) -> {
            // The dialog is dismissed right after the ad is requested; playback then depends on
            // AnimeAdCallback, not on this listener.
            adManager.showRewardedAd(this, appSettings, new AnimeAdCallback(this, history, anime));
            dialog.dismiss();
        });
    }

    /** Play: the watch history decides between resuming and starting the first episode. */
    public final void checkResume() {
        // Without a history store there is nothing to resume, so playback starts from the first
        // episode.
        if (watchHistoryRepository == null) {
            playFromStart(this);
            return;
        }
        // The anime id goes through parseId, so a non-numeric id queries the history under 0.
        watchHistoryRepository.getWatchHistory(ContentType.ANIME, parseId(anime.getId()), 0,
                new WatchHistoryCallback(this, history));
    }

    public static boolean isResumable(AnimeDetailsActivity activity, WatchHistory watchHistory) {
        // Needs both a saved position and a duration above zero; for example, position 120 with
        // duration 0 is not resumable. The activity argument is not read.
        return watchHistory != null && watchHistory.getCurrent_position() > 0 && watchHistory.getDuration() > 0;
    }

    public static void resumePlayback(AnimeDetailsActivity activity, History entry, int position, int duration) {
        // The bar is updated only for a positive duration, and the position is capped at the
        // duration: 5000 against 3000 shows as 3000 of 3000, a full bar. Playback starts either
        // way.
        if (duration > 0) {
            activity.resumeProgress.setMax(duration);
            activity.resumeProgress.setProgress(Math.min(position, duration));
            activity.resumeProgress.setVisibility(View.VISIBLE);
        }
        // Resuming and starting over both end in the same episode fetch; only the History passed
        // in differs.
        playAfterAd(activity, entry, activity.anime);
    }

    public static void playFromStart(AnimeDetailsActivity activity) {
        playAfterAd(activity, activity.history, activity.anime);
    }

    /** Fetches the anime's episodes; EpisodeObserver plays the first one. */
    public static void playAfterAd(AnimeDetailsActivity activity, History history, Media media) {
        // doOnSubscribe puts the subscription into disposables, so onDestroy disposes a fetch that
        // is still running.
        activity.mediaRepository.getAnimeEpisodes(media.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> activity.disposables.add((Disposable) d))
                .subscribe(new EpisodeObserver(activity, history, media));
    }

    public static void setCastDialogs(AnimeDetailsActivity activity, CastDialogs castDialogs) {
        activity.hostResolver = castDialogs;
    }

    public static CastDialogs getHostResolver(AnimeDetailsActivity activity) {
        return activity.hostResolver;
    }

    /** Plays the first video of the first episode as it is. */
    public static void playEpisodeFallback(AnimeDetailsActivity activity, History history, MovieResponse response, Media media) {
        // Expects at least one episode with at least one video, and plays that first video's link.
        Episode episode = response.getEpisodes().get(0);
        playUrl(activity, episode.getVideos().get(0).getLink(), history, response, media);
    }

    public static void playUrl(AnimeDetailsActivity activity, String url, History history, MovieResponse response, Media media) {
        Episode episode = response.getEpisodes().get(0);
        // Without videos, the stream fields are passed as null or 0, while the given url is still
        // used as the link.
        EpisodeStream stream = episode.getVideos() != null && !episode.getVideos().isEmpty() ? episode.getVideos().get(0) : null;
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", MediaModel.media(media.getId(), null, stream != null ? stream.getServer() : null,
                "anime", episode.getName(), url, episode.getStillPath(), null, episode.getId(), episode.getSeasonNumber(),
                String.valueOf(episode.getTmdbId()), null, episode.getName(), null, 0, String.valueOf(episode.getTmdbId()),
                media.getPremium(), stream != null ? stream.getHls() : 0, media.getGenreName(), media.getImdbExternalId(),
                media.getPosterPath(), episode.getHasrecap(), episode.getSkiprecapStartIn(), null, media.getName(),
                media.getVoteAverage(), stream != null ? stream.getDrmuuid() : null,
                stream != null ? stream.getDrmlicenceuri() : null, stream != null ? stream.getDrm() : 0));
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    /** With favourites online and a user signed in, the account's list on the server decides and alone changes; otherwise Room decides, and the online list follows. */
    public final void toggleFavorite() {
        // The Room entity is built up front so the same object is either removed or added.
        Animes entry = new Animes(anime.getId(), anime.getTmdbId(), anime.getPosterPath(), anime.getName());
        disposables.add(Single.fromCallable(() -> {
                    // Online mode needs both the setting at 1 and an access token; if either is
                    // missing, the Room path runs instead.
                    if (appSettings.loadSettings().getFavoriteonline() == 1 && authManager.getUserAuth().getAccessToken() != null) {
                        // Here only the server's current status is read, and a status of 1 yields
                        // true. Nothing local changes; the online list is then flipped in the
                        // subscriber below.
                        return ((StatusFav) accountRepository.isAnimeFavorite(anime.getId()).blockingFirst()).getStatus() == 1;
                    }
                    // On the Room path, a present entry is removed and an absent one is added, and
                    // the returned flag says which happened.
                    boolean removed = mediaRepository.isFavoriteAnime(parseId(anime.getId()));
                    if (removed) {
                        mediaRepository.removeAnime(entry);
                    } else {
                        mediaRepository.addAnime(entry);
                    }
                    return removed;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removed -> {
                    // A true result shows the removed toast and deletes the online favourite;
                    // false shows the added toast and adds it. An error from the work above shows
                    // its message instead.
                    Toast.makeText(this, removed ? R.string.details_removed_favorite : R.string.details_added_favorite, Toast.LENGTH_SHORT).show();
                    if (accountRepository != null && removed) {
                        accountRepository.deleteAnimeFavorite(anime.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistRemoveObserver(this));
                    } else if (accountRepository != null) {
                        accountRepository.addAnimeFavorite(anime.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistAddObserver(this));
                    }
                }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    /**
     * Non-numeric or null ids give 0; for example, "42" gives 42 and "abc" gives 0.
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
        // clear disposes every tracked request so no result reaches this destroyed screen, and it
        // leaves the composite usable.
        disposables.clear();
        // Detaches this screen from the cast dialogs so they no longer call into it.
        if (hostResolver != null) hostResolver.setListener(null);
        super.onDestroy();
    }
}
