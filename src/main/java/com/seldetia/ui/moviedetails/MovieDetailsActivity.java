/*
 * Shows one movie's details and drives its playback, favourite, rating and resume-position
 * features. All of these act on the media field that showMovie sets once the view model delivers
 * the movie, and until then every button does nothing. Loading goes through loadMovieById, whose
 * three view-model requests feed the result, related and cast observers registered in onCreate.
 * Playback runs playOrUnlockFor, then selectAndPlayServerFor, then playStreamFor, which either
 * hands the link to CastDialogs for resolving or goes on to the cast check, VLC or the built-in
 * player. The resume lookup walks the playable servers through watch-history callbacks, guarded by
 * activeRequestId and pendingLoad so that only the newest lookup may act.
 */
package com.seldetia.ui.moviedetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.seldetia.R;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.data.model.watchhistory.WatchHistoryItem;
import com.seldetia.di.Injectable;
import com.seldetia.ui.trailer.TrailerPreviewActivity;
import com.seldetia.ui.viewmodels.MovieDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.ApiService;
import unnamed.CastAdapter;
import unnamed.CastDialogs;
import unnamed.ContextHelper;
import unnamed.EmbedUrlResolver;
import unnamed.ItemState;
import unnamed.LayoutIds;
import unnamed.MediaAdapter4;
import unnamed.MediaUtils;
import unnamed.PlayerUnlockKt;
import unnamed.RewardedAdsManager;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.VideoSource;
import unnamed.ViewIds5;
import unnamed.WatchHistoryRepository;

/**
 * Movie details: opened with the "movie" extra (a Media holding at least the id) or the
 * "movieId" extra (an Integer) from the featured row. Loads the movie through
 * MovieDetailViewModel (getMovieByTmdb), shows poster, title, genres and overview, its cast and
 * related movies, and wires play (server choice, host resolving, player or cast), favourite (Room
 * and online) and trailer. The observers and callbacks of this package call the static helpers
 * below.
 */
public class MovieDetailsActivity extends AppCompatActivity implements Injectable {

    @Inject
    public SettingsStore remoteConfig;
    @Inject
    public ApiService mediaRepository;
    @Inject
    public UserAccountRepository accountRepository;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public WatchHistoryRepository watchHistoryRepository;
    @Inject
    public UserSessionStore userSession;
    /**
     * Created per activity and used only by the unlock dialog to show a rewarded ad.
     */
    public final RewardedAdsManager rewardedAds = new RewardedAdsManager();

    public MovieDetailViewModel viewModel;
    /**
     * Null until showMovie receives a movie. Each button listener checks it first, and the static
     * helpers read it as the movie being played or looked up.
     */
    public Media media;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Id of the current resume lookup; results of an older lookup are dropped. */
    public int activeRequestId;
    /**
     * True while a resume lookup is running. cancelPendingLoadFor clears it, after which
     * isActiveRequestFor fails for every request id.
     */
    public boolean pendingLoad;
    /**
     * Kept in a field so that onDestroy can detach its listener from a resolve that is still
     * running.
     */
    public CastDialogs hostResolver;

    public ProgressBar loadingView;
    public ProgressBar resumeProgress;
    public ImageView posterView;
    public TextView titleView;
    public TextView genresView;
    public TextView overviewView;
    public CastAdapter castAdapter;
    public MediaAdapter4 relatedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the view model factory and repositories are set
        // before anything below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        loadingView = findViewById(R.id.details_progress);
        resumeProgress = findViewById(R.id.details_resume_progress);
        posterView = findViewById(R.id.details_poster);
        titleView = findViewById(R.id.details_title);
        genresView = findViewById(R.id.details_genres);
        overviewView = findViewById(R.id.details_overview);

        castAdapter = new CastAdapter(remoteConfig, this);
        RecyclerView castList = findViewById(R.id.details_cast);
        castList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        castList.setAdapter(castAdapter);
        // Cast and related movies scroll horizontally. Both adapters start empty and are filled by
        // showMovie or by the observers below.
        relatedAdapter = new MediaAdapter4(new ItemState(), remoteConfig);
        RecyclerView relatedList = findViewById(R.id.details_related);
        relatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        relatedList.setAdapter(relatedAdapter);

        Button play = findViewById(R.id.details_play);
        play.setOnClickListener(v -> { if (media != null) playOrUnlockFor(this, media); });
        Button favorite = findViewById(R.id.details_favorite);
        favorite.setOnClickListener(v -> { if (media != null) toggleFavorite(); });
        Button trailer = findViewById(R.id.details_trailer);
        trailer.setOnClickListener(v -> {
            if (media == null) return;
            Intent intent = new Intent(this, TrailerPreviewActivity.class);
            intent.putExtra("movie", media);
            startActivity(intent);
        });

        Button rate = findViewById(R.id.details_rate);
        rate.setVisibility(View.VISIBLE);
        rate.setOnClickListener(v -> { if (media != null) showRatingDialog(); });

        // The view model is scoped to this activity, and each observer is tied to its lifecycle,
        // so results are not delivered after the activity is destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        viewModel.result.observe(this, this::showMovie);
        viewModel.related.observe(this, related -> {
            if (related != null) relatedAdapter.setMediaList(related);
        });
        viewModel.cast.observe(this, cast -> {
            // The cast result arrives as a Media and only its cast list is used. A result of
            // another type, or one with no casts, is ignored.
            if (cast instanceof Media && ((Media) cast).getCasts() != null) castAdapter.setCasts(((Media) cast).getCasts());
        });

        String id = movieIdFrom(getIntent());
        // Without an id there is nothing to load, so the screen closes. The return keeps
        // loadMovieById from running on a finishing activity.
        if (id == null) {
            Toast.makeText(this, R.string.details_load_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        loadMovieById(this, id);
    }

    /** The "movie" extra's id, else the "movieId" extra the featured row sends. */
    public static String movieIdFrom(Intent intent) {
        // A movie extra whose id is null falls through to movieId. That value may be of any type
        // and is turned into text, so an Integer 42 gives "42". With neither extra the result is
        // null.
        Media extra = intent.getParcelableExtra("movie");
        if (extra != null && extra.getId() != null) return extra.getId();
        Object featuredId = intent.getExtras() != null ? intent.getExtras().get("movieId") : null;
        return featuredId != null ? String.valueOf(featuredId) : null;
    }

    public final void showMovie(Media movie) {
        // A null result keeps the loading indicator up and leaves media unchanged.
        if (movie == null) return;
        media = movie;
        loadingView.setVisibility(View.GONE);
        titleView.setText(movie.getTitle());
        overviewView.setText(movie.getOverview());
        // Genre names are joined with commas, so Action and Drama show as "Action, Drama". No
        // genres leaves the text empty.
        List<String> names = new ArrayList<>();
        if (movie.getGenres() != null) {
            for (Genre genre : movie.getGenres()) names.add(genre.getName());
        }
        genresView.setText(TextUtils.join(", ", names));
        // An empty or null poster path leaves the poster view as it was.
        if (!TextUtils.isEmpty(movie.getPosterPath())) {
            Glide.with(getApplicationContext()).load(movie.getPosterPath()).into(posterView);
        }
        if (movie.getCasts() != null) castAdapter.setCasts(movie.getCasts());
        if (movie.getRelateds() != null) relatedAdapter.setMediaList(movie.getRelateds());
        // Each delivered movie starts a new resume lookup, which supersedes any earlier one still
        // running.
        startResumeLookup(movie.getPlayableServers());
    }

    /** Five stars; the choice is sent as the movie's rating, and RatingObserver closes the dialog (it stays open on error). */
    public final void showRatingDialog() {
        RatingBar stars = new RatingBar(this);
        // Whole-star steps, so the rating sent is a whole number of at most 5.
        stars.setNumStars(5);
        stars.setStepSize(1f);
        // The positive button gets no listener here, and its click listener is replaced once the
        // dialog shows. Pressing it therefore does not dismiss the dialog automatically, which is
        // why the dialog stays up until RatingObserver closes it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(stars).setPositiveButton(R.string.details_rate, null).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                accountRepository.addRating(media.getId(), stars.getRating(), "movie")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RatingObserver(this, dialog, media))));
        dialog.show();
    }

    /** With favourites online and a user signed in, the account's list on the server decides and alone changes; otherwise Room decides, and the online list follows. */
    public final void toggleFavorite() {
        // The check and the Room writes run inside fromCallable on the IO scheduler, which keeps
        // blockingFirst and the database calls off the main thread.
        disposables.add(Single.fromCallable(() -> {
                    // Example: favourites online, signed in, and the server reporting status 1
                    // gives true, so the toast says removed and deleteMovieFavorite runs. Status 0
                    // gives false, and addMovieFavorite runs. Room is not touched on this path.
                    if (remoteConfig.getSettings().getFavoriteonline() == 1 && accountRepository.session.getUserAuth().getAccessToken() != null) {
                        return ((StatusFav) accountRepository.isMovieFavorite(media.getId()).blockingFirst()).getStatus() == 1;
                    }
                    // isFavoriteMovie true means the movie is stored, so it is removed and true is
                    // returned; false means it is added. A non-numeric id makes parseInt throw,
                    // which lands in the error toast below.
                    boolean removed = mediaRepository.isFavoriteMovie(Integer.parseInt(media.getId()));
                    if (removed) {
                        mediaRepository.removeMedia(media);
                    } else {
                        mediaRepository.addMedia(media);
                    }
                    return removed;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removed -> {
                    // The toast follows the returned flag: true shows the removed message and
                    // false the added one.
                    Toast.makeText(this, removed ? R.string.details_removed_favorite : R.string.details_added_favorite, Toast.LENGTH_SHORT).show();
                    if (accountRepository != null && removed) {
                        disposables.add(accountRepository.deleteMovieFavorite(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                // Signed out, the favourite lives in Room alone and the server's refusal is expected.
                                .subscribe(status -> { }, error -> { if (accountRepository.session.getUserAuth().getAccessToken() != null) Toast.makeText(this, ((Throwable) error).getMessage(), Toast.LENGTH_SHORT).show(); }));
                    } else if (accountRepository != null) {
                        accountRepository.addMovieFavorite(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FavoriteObserver(this));
                    }
                }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    // Resume lookup: the playable servers are tried in order until one has a watch position.

    public final void startResumeLookup(List<MediaStream> streams) {
        // A movie without playable servers, or no watch history repository, starts no lookup and
        // leaves the request id as it was.
        if (streams == null || streams.isEmpty() || watchHistoryRepository == null) return;
        // Incrementing makes every callback holding an older id fail isActiveRequestFor, so only
        // this lookup can act.
        activeRequestId++;
        pendingLoad = true;
        // Begins at the first server with autoPlay false, bounded by the list's size at this
        // moment.
        fetchStreamAt(this, streams, 0, activeRequestId, streams.size(), false);
    }

    public static boolean isActiveRequestFor(MovieDetailsActivity activity, int requestId) {
        // Example: a callback from a lookup started with id 3 gets false once showMovie has
        // started id 4. It also gets false after pendingLoad is cleared or once the activity is
        // finishing.
        return !activity.isFinishing() && activity.pendingLoad && activity.activeRequestId == requestId;
    }

    public static boolean hasResumePositionHistoryFor(MovieDetailsActivity activity, WatchHistory history) {
        // Both the position and the duration must be positive, so a saved position of 0 counts as
        // nothing to resume.
        return history != null && history.getCurrent_position() > 0 && history.getDuration() > 0;
    }

    public static boolean hasResumePositionFor(MovieDetailsActivity activity, WatchHistoryItem item) {
        return item != null && item.getCurrent_position() > 0 && item.getDuration() > 0;
    }

    public static void cancelPendingLoadFor(MovieDetailsActivity activity) {
        activity.pendingLoad = false;
    }

    public static void updateWatchProgressFor(MovieDetailsActivity activity, int position, int duration) {
        // A duration of zero or less leaves the bar untouched rather than setting a max of 0.
        if (duration <= 0) return;
        activity.resumeProgress.setMax(duration);
        // The position is capped at the duration, so position 7000 with duration 6000 fills the
        // bar at 6000.
        activity.resumeProgress.setProgress(Math.min(position, duration));
        activity.resumeProgress.setVisibility(View.VISIBLE);
    }

    public static void fetchStreamAt(MovieDetailsActivity activity, List streams, int index, int requestId,
            int count, boolean autoPlay) {
        // The walk stops when index reaches count or the list's end, or when media is gone. Only a
        // walk with autoPlay on that reached count falls back to the continue-watching list; every
        // other stop ends the lookup.
        if (index >= count || index >= streams.size() || activity.media == null) {
            // No stream has a position: fall back to the continue-watching list.
            if (autoPlay && index >= count) {
                // The fallback starts its own pass at index 0 with autoPlay false, under the same
                // request id.
                activity.watchHistoryRepository.fetchContinueWatching(20,
                        new HistoryListCallback(activity, requestId, streams, 0, false));
            } else {
                cancelPendingLoadFor(activity);
            }
            return;
        }
        // Every index asks for the same movie's history, and parseId turns an unparsable id into
        // 0. The index, count and autoPlay travel in ResumeCallback so it can continue the walk.
        activity.watchHistoryRepository.getWatchHistory(ContentType.MOVIE, parseId(activity.media.getId()), 0,
                new ResumeCallback(activity, requestId, streams, index, count, autoPlay));
    }

    /** The continue-watching entry of this movie, or null. */
    public static WatchHistoryItem findResumeItemFor(MovieDetailsActivity activity, List history, List streams) {
        if (history == null || activity.media == null) return null;
        // Entries are matched by comparing the movie ids as text. The first match wins, and an
        // entry without a movie is skipped.
        for (Object entry : history) {
            WatchHistoryItem item = (WatchHistoryItem) entry;
            if (item.getMovie() != null && TextUtils.equals(item.getMovie().getId(), activity.media.getId())) {
                return item;
            }
        }
        return null;
    }

    public static void retryLoadFor(MovieDetailsActivity activity, List streams, int requestId, int index,
            boolean resumeFirst) {
        // With resumeFirst the lookup simply ends. Otherwise the walk restarts at index with
        // autoPlay on, and count is taken from the list's current size.
        if (resumeFirst) {
            cancelPendingLoadFor(activity);
            return;
        }
        fetchStreamAt(activity, streams, index, requestId, streams.size(), true);
    }

    public static void loadMovieById(MovieDetailsActivity activity, String id) {
        activity.loadingView.setVisibility(View.VISIBLE);
        // Details, related and cast are requested separately and arrive through the observers set
        // in onCreate. Related movies take the numeric id, so a non-numeric id asks for id 0.
        activity.viewModel.loadDetails(id);
        activity.viewModel.loadRelated(parseId(id));
        activity.viewModel.loadCast(id);
    }

    // Playback

    /** The featured row's unlock step (PlayerUnlockKt.handleMediaAction, as MoviePlayObserver calls it): credits when they are on, the unlock dialog where an ad is needed, the premium notice, or play. */
    public static void playOrUnlockFor(MovieDetailsActivity activity, Media media) {
        // handleMediaAction receives two actions: the first plays through server selection, and
        // the second opens the unlock dialog.
        PlayerUnlockKt.handleMediaAction(activity, activity.accountRepository.session, activity.remoteConfig, activity.userSession, media,
                () -> selectAndPlayServerFor(activity, media), () -> showUnlockDialogFor(activity, media));
    }

    /** The unlock dialog; AdUnlockCallback closes it and plays once the ad is over (onError puts the button back). */
    public static void showUnlockDialogFor(MovieDetailsActivity activity, Media media) {
        showUnlockDialog(activity, (dialog, watchAd) -> {
            // The button is disabled and dimmed so that a second tap cannot start another ad while
            // one is showing.
            watchAd.setEnabled(false);
            watchAd.setAlpha(0.5f);
            activity.rewardedAds.showRewardedAd(activity, activity.remoteConfig, new AdUnlockCallback(activity, watchAd, dialog, true, media));
        });
    }

    /** The player lists' unlock dialog (watch an ad, subscribe, close), as the details screens show it. */
    public static void showUnlockDialog(Activity activity, BiConsumer<Dialog, Button> onWatchAd) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.unlockDialog);
        // Not cancelable, so back and outside taps do nothing. The subscribe and close buttons
        // dismiss it here, and the watch-ad path does so through its callback.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout params copy the window's attributes and ask for full size at the bottom. They
        // are applied only after show, at the end.
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.copyFrom(dialog.getWindow().getAttributes());
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        Button watchAd = dialog.findViewById(ViewIds5.watchAdButton);
        watchAd.setOnClickListener(v -> onWatchAd.accept(dialog, watchAd));
        dialog.findViewById(ViewIds5.subscribeButton).setOnClickListener(v -> {
            ContextHelper.openSubscription(activity);
            dialog.dismiss();
        });
        dialog.findViewById(ViewIds5.closeButton).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(wl);
    }

    /** One server plays at once; several ask which one (or take the first when the setting says so). */
    public static void selectAndPlayServerFor(MovieDetailsActivity activity, Media media) {
        List<MediaStream> servers = media.getPlayableServers();
        if (servers == null || servers.isEmpty()) {
            Toast.makeText(activity, R.string.details_no_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: three servers with serverDialogSelection 1 show a chooser. Any other setting
        // value, or a single server, plays index 0 straight away.
        if (servers.size() == 1 || activity.remoteConfig.getSettings().getServerDialogSelection() != 1) {
            playStreamFor(activity, media, 0, servers.get(0));
            return;
        }
        CharSequence[] labels = new CharSequence[servers.size()];
        for (int i = 0; i < servers.size(); i++) {
            // Each label is the server name, plus " - " and the language when one is set, for
            // example "S1 - en".
            labels[i] = servers.get(i).getServer() + (servers.get(i).getLang() != null ? " - " + servers.get(i).getLang() : "");
        }
        // The tapped row's position serves both as the stream index and to pick the stream passed
        // to playStreamFor.
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(R.string.details_play)
                .setItems(labels, (dialog, which) -> playStreamFor(activity, media, which, servers.get(which)))
                .show();
    }

    /** Hosts that need resolving go through CastDialogs; the rest play their link as it is. */
    public static void playStreamFor(MovieDetailsActivity activity, Media media, int streamIndex, MediaStream stream) {
        // A stream with supportedHosts 1 is resolved first, and StreamSelectCallback receives the
        // result along with the stream and its index.
        if (stream.getSupportedHosts() == 1) {
            activity.hostResolver = new CastDialogs(activity);
            activity.hostResolver.setListener(new StreamSelectCallback(activity, media, stream, streamIndex));
            activity.hostResolver.resolve(stream.getLink());
            return;
        }
        // Order of preference: a connected cast session, then VLC when the vlc setting is 1, then
        // the built-in player.
        CastSession session = getCastSession(activity);
        if (session != null && session.isConnected()) {
            castMovieFor(activity, media, stream.getLink(), stream);
        } else if (activity.remoteConfig.getSettings().getVlc() == 1) {
            openVlcPlayerFor(activity, media, stream.getLink(), stream);
        } else {
            startPlayerFor(activity, media, stream.getLink(), stream);
        }
    }

    public static void applyStreamHeaderFor(MovieDetailsActivity activity, VideoSource source) {
        if (source.getReferer() != null) {
            // The referer goes into a static field, so it applies to every later EmbedUrlResolver
            // use until replaced. A null referer keeps the earlier value.
            EmbedUrlResolver.referer = source.getReferer();
        }
    }

    public static CastSession getCastSession(MovieDetailsActivity activity) {
        try {
            // getSharedInstance throws when the Cast framework cannot start, and that case is
            // treated as having no session.
            return CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Without a cast module running, the movie plays on the device. */
    public static void castMovieFor(MovieDetailsActivity activity, Media media, String url, MediaStream stream) {
        startPlayerFor(activity, media, url, stream);
    }

    public static void openVlcPlayerFor(MovieDetailsActivity activity, Media media, String url, MediaStream stream) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // The intent is limited to the VLC package. When VLC is not installed, startActivity
        // throws ActivityNotFoundException and the built-in player takes over.
        intent.setPackage("org.videolan.vlc");
        intent.putExtra("title", media.getTitle());
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            startPlayerFor(activity, media, url, stream);
        }
    }

    public static void startPlayerFor(MovieDetailsActivity activity, Media media, String url, MediaStream stream) {
        MediaUtils.startPlayer(media, url, stream, activity.mediaRepository, activity.remoteConfig, activity);
    }

    /** Download needs the downloads screen; without a download link it says so. */
    public static void showDownloadDialogFor(MovieDetailsActivity activity, Media media) {
        if (media.getDownloads() == null || media.getDownloads().isEmpty()) {
            Toast.makeText(activity, R.string.details_no_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first download link is opened, by whatever app handles viewing it. With no app
        // for it, the same no-stream message shows.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(media.getDownloads().get(0).getLink()));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.details_no_stream, Toast.LENGTH_SHORT).show();
        }
    }

    public static int parseId(String id) {
        try {
            // A null or non-numeric id such as "abc" gives 0 instead of throwing.
            return Integer.parseInt(id);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the favourite requests still running, so their toasts never reach a destroyed
        // activity.
        disposables.clear();
        // Detaching the listener keeps a resolve that finishes later from calling back into this
        // activity.
        if (hostResolver != null) hostResolver.setListener(null);
        super.onDestroy();
    }
}
