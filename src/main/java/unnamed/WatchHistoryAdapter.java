/*
 * Backs the watch-history list. Each row shows a title, poster, progress and last-watched time,
 * and a tap opens a bottom options dialog to play, remove, share or open details. Play takes a
 * route that depends on the item type. Movies are refetched and gated by MovieAccessObserver, then
 * fetchMovieStreams and playMedia pick a server. Series and anime episodes go through
 * PlayerUnlockKt.handleEpisodeAction and MediaUtils.startPlayback. Locked content ends up in
 * showEpisodeAdDialog, whose continueAction replays the same route after credits or a rewarded ad.
 * castSession is shared mutable state: it is refreshed on bind and before playback, and read
 * whenever a stream is dispatched.
 */
package unnamed;

import com.seldetia.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.serie.Season;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.watchhistory.WatchHistoryDiffCallback;
import com.seldetia.data.model.watchhistory.WatchHistoryItem;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.ViewHolder> {

    /**
     * Every change this class makes to the list is followed by a matching notify call. Code
     * outside that edits this public list must notify the adapter itself, or rows and positions
     * drift apart.
     */
    public List<WatchHistoryItem> items = new ArrayList<>();
    public final Context context;
    public final WatchHistoryListener listener;
    public final ApiService api;
    public final AnimeRepository2 settingsFlags;
    public final SettingsStore settings;

    /**
     * Current signed-in user; read for the premium checks.
     */
    public final UserSessionStore account;
    /**
     * Passed to the unlock, credit and playback helpers. MovieAccessObserver reads its getAuthInfo
     * access token to decide whether the user is signed in.
     */
    public final AdManager authStore;
    /**
     * Resolves supported-host links: resolveAndPlay sets its listener and then calls resolve. It
     * is also handed to startPlayback for episodes.
     */
    public final CastDialogs linkResolver;
    /**
     * Not final: it is reassigned from the shared CastContext on every bindItemViews and at the
     * start of playMedia. It is null when no cast session is current.
     */
    public CastSession castSession;
    public final RewardedAdsManager adManager;
    /**
     * Needed by the ad manager both to initialize ads on bind and to show the rewarded ad in the
     * unlock dialog.
     */
    public Activity activity;

    /**
     * Row-level callbacks. The row's menu button and the options dialog's remove button both call
     * onItemClick; a long press on the row calls onItemLongClick.
     */
    public interface WatchHistoryListener {
        void onItemClick(WatchHistoryItem item);
        void onItemLongClick(WatchHistoryItem item);
    }

    public WatchHistoryAdapter(
            Context context,
            WatchHistoryListener listener,
            ApiService api,
            AnimeRepository2 settingsFlags,
            SettingsStore settings,
            UserSessionStore account,
            AdManager authStore,
            CastDialogs linkResolver,
            RewardedAdsManager adManager,
            Activity activity) {

        this.context = context;
        this.listener = listener;
        this.api = api;
        this.settingsFlags = settingsFlags;
        this.settings = settings;
        this.account = account;
        this.authStore = authStore;
        this.linkResolver = linkResolver;
        this.adManager = adManager;

        this.activity = activity;
    }
    /**
     * Formats seconds as m:ss, or as h:mm:ss once an hour is reached; negative input is clamped to
     * 0. For example, 3725 gives hours 1, minutes (3725 % 3600) / 60 = 2 and secs 5, so 1:02:05.
     * 125 gives 2:05, and 5 gives 0:05, with minutes never padded in the short form.
     */
    private String formatSeconds(int seconds) {

        if (seconds < 0) seconds = 0;

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;

        if (hours > 0) {

            return String.format(
                    Locale.getDefault(),
                    "%d:%02d:%02d",
                    hours,
                    minutes,
                    secs
            );
        }

        return String.format(
                Locale.getDefault(),
                "%d:%02d",
                minutes,
                secs
        );
    }
    /**
     * Refreshes the movie from the API before playing so the server list is current. A null or
     * blank id skips the request and plays the given object as it is. On failure, the stale movie
     * is played only when hasAnyStream finds a server with a link; otherwise a toast is shown.
     */
    void fetchMovieStreams(Media movie) {
        String tmdbId = movie.getId();
        if (tmdbId == null || tmdbId.trim().isEmpty()) {
            playMedia(movie);
            return;
        }

        // The request runs on the io scheduler, and results come back on the main thread because
        // playMedia builds dialogs and starts activities.
        api.refreshMovie(tmdbId, settings.loadSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void onMediaReady(Media response) {
                        playMedia(response);
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        Logger7.logWarning(e, "Unable to refresh movie streams after access grant");
                        if (hasAnyStream(movie)) {
                            playMedia(movie);
                        } else {
                            Toast.makeText(context, R.string.no_links_no_failed, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onMediaReady((Media) o);
                    }

                    @Override
                    public void onSubscribe(Disposable handle) {}

                });
    }
    /**
     * Chooses how a movie is played. The getVidsrc setting short-circuits everything to an
     * external URL built from the IMDb id. Otherwise the filtered servers are either offered in a
     * server dialog, when serverDialogSelection is 1, or the first one is played behind a premium
     * gate.
     */
    private void playMedia(Media item) {
        // Refresh cast session before playback
        CastContext cast = CastContext.getSharedInstance();
        // requireNonNull throws at once if getSharedInstance yields null. The session itself may
        // still be null when nothing is casting, and later checks allow for that.
        castSession = Objects.requireNonNull(cast).getSessionManager().getCurrentCastSession();

        if (settings.loadSettings().getVidsrc() == 1) {
            String url = EmbedUrlResolver.resolveMovieUrl(settings, item.getImdbExternalId());
            MediaUtils.openExternalLink(context, url);
            return;
        }

        // filterStreams keeps premium-only servers even when their link is blank. The list can
        // therefore be non-empty while no entry is directly playable, which is why each dispatch
        // path re-checks the link.
        List<MediaStream> availableStreams = filterStreams(item);
        if (availableStreams.isEmpty()) {
            ErrorHandler.showNoStreamError(context);
            return;
        }

        // Auto-select first stream if not showing dialog
        int linksChoice = settings.loadSettings().getServerDialogSelection();
        if (linksChoice == 1) {
            // Read once per call and passed to the server dialog as captionsEnabled.
            boolean captionsEnabled = settings.loadSettings().getEnablelangsinservers() == 1;
            // Guard against missing user auth payload before reading premuim flag.
            boolean isPremiumUser = account != null
                    && account.getUserAuthInfo() != null
                    && account.getUserAuthInfo().getPremuim() != null
                    && account.getUserAuthInfo().getPremuim().intValue() == 1;

            // Unlock context for the server dialog: the content kind "movie", its id, title and
            // poster, plus the ads-unlock and credits flags computed from settings for this item.
            PlaybackDialogs.ServerSelection resources = new PlaybackDialogs.ServerSelection(
                    authStore,
                    "movie",
                    item.getId(),
                    item.getTitle(),
                    item.getPosterPath(),
                    PlayerUnlockKt.needsAdsUnlock(settings, item.getEnableAdsUnlock(), true),
                    PlayerUnlockKt.requiresCredits(settings)

            );

            PlaybackDialogs.showMediaStreamDialog(context, R.string.servers,
                    availableStreams, captionsEnabled, isPremiumUser, resources,
                    (videoObject, position) -> {
                        // The dialog hands back Object, so this cast relies on it returning one of
                        // the MediaStream entries it was given.
                        MediaStream video = (MediaStream) videoObject;

                        // Double-check video has link
                        if (video.getLink() == null || video.getLink().trim().isEmpty()) {
                            ErrorHandler.showNoStreamError(context);
                            return;
                        }

                        // Apply global headers
                        if (video.getHeader() != null && !video.getHeader().isEmpty()) {
                            // Header and user agent are written to static fields of
                            // EmbedUrlResolver. They stay in effect for later playback until
                            // another stream overwrites them, and a stream that lacks them leaves
                            // the previous values in place.
                            EmbedUrlResolver.cookie = video.getHeader();
                        }
                        if (video.getUseragent() != null && !video.getUseragent().isEmpty()) {
                            EmbedUrlResolver.USER_AGENT = video.getUseragent();
                        }

                        // Handle embedded videos (open externally)
                        if (video.getEmbed() == 1) {
                            MediaUtils.openExternalLink(context, video.getLink());
                        }
                        // Handle stream resolver
                        else if (video.getSupportedHosts() == 1) {
                            resolveAndPlay(item, video);
                        }
                        // Direct playback
                        else if (castSession != null && castSession.isConnected()) {
                            MediaUtils.openInCast(context, item, video.getLink(), video, api);
                        } else if (settings.loadSettings().getVlc() == 1) {
                            MediaUtils.openInVlc(context, item, video.getLink(), video, settings, api);
                        } else {
                            MediaUtils.playLocally(item, video.getLink(), video, api, settings, context);
                        }
                    });
        } else {
            // Without the dialog the first filtered server is used. For example, servers [blank
            // link and not premium, A, B] filter to [A, B], and A plays.
            MediaStream video = availableStreams.get(0);

            // Apply global headers
            if (video.getHeader() != null && !video.getHeader().isEmpty()) {
                EmbedUrlResolver.cookie = video.getHeader();
            }
            if (video.getUseragent() != null && !video.getUseragent().isEmpty()) {
                EmbedUrlResolver.USER_AGENT = video.getUseragent();
            }

            // Wrapped in a Runnable so the same dispatch can run right away or later, when the
            // premium unlock helper grants access.
            Runnable playAction = () -> {
                // Re-checked here because a premium-only stream can pass filterStreams with a
                // blank link.
                if (video.getLink() == null || video.getLink().trim().isEmpty()) {
                    ErrorHandler.showNoStreamError(context);
                    return;
                }

                if (video.getEmbed() == 1) {
                    MediaUtils.openExternalLink(context, video.getLink());
                } else if (video.getSupportedHosts() == 1) {
                    resolveAndPlay(item, video);
                } else if (castSession != null && castSession.isConnected()) {
                    MediaUtils.openInCast(context, item, video.getLink(), video, api);
                } else if (settings.loadSettings().getVlc() == 1) {
                    MediaUtils.openInVlc(context, item, video.getLink(), video, settings, api);
                } else {
                    MediaUtils.playLocally(item, video.getLink(), video, api, settings, context);
                }
            };

            // Only premium streams for non-premium users go through handleMovieStreamAction. Its
            // fallback opens the unlock dialog with type movie and a null binding; that dialog's
            // continue action refetches through fetchMovieStreams rather than rerunning
            // playAction.
            if (video.isPremiumRequired() && !PlayerUnlockKt.isPremiumUser(account)) {
                PlayerUnlockKt.handleMovieStreamAction(
                        context,
                        authStore,
                        settings,
                        account,
                        item,
                        video,
                        true,
                        playAction,
                        () -> showEpisodeAdDialog(item, null, null, null, "movie", null));
            } else {
                playAction.run();
            }
        }
    }
    public final void launchWebView(Media serie, Episode episodeToPlay, EpisodeStream stream) {
    }
    /**
     * Gives the numeric id for the credit dialog. A null item, a null id or a non-numeric id all
     * give 0; for example, "123" gives 123 and "abc" gives 0.
     */
    private int parseMediaId(Media item) {

        if (item == null || item.getId() == null) {
            return 0;
        }

        try {
            return Integer.parseInt(item.getId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * The size is taken before clearing so the removal notice covers every former row; an empty
     * list notifies a zero-length range.
     */
    public void clearItems() {

        int oldSize = items.size();

        items.clear();

        notifyItemRangeRemoved(0, oldSize);
    }
    /**
     * Returns the first episode video with a non-blank link, skipping null entries. It returns
     * null for a null episode, no videos, or no usable link. It both picks the stream to play and,
     * through isResumable, decides whether an episode can be played at all.
     */
    public final EpisodeStream findPlayableStream(Episode episode) {

        if (episode == null ||
                episode.getVideos() == null ||
                episode.getVideos().isEmpty()) {
            return null;
        }

        for (EpisodeStream videoStream : episode.getVideos()) {

            if (videoStream == null) continue;

            if (videoStream.getLink() != null &&
                    !videoStream.getLink().trim().isEmpty()) {

                return videoStream;
            }
        }

        return null;
    }
    /**
     * Returns a new list, never null, of the servers worth offering: those with a non-blank link,
     * plus any marked premium-required even without a link. Order follows getPlayableServers, and
     * null entries are dropped.
     */
    public final List<MediaStream> filterStreams(Media item) {

        List<MediaStream> streams = new ArrayList<>();

        if (item == null ||
                item.getPlayableServers() == null ||
                item.getPlayableServers().isEmpty()) {

            return streams;
        }

        // The unchecked cast relies on getPlayableServers holding MediaStream elements; any other
        // element type throws ClassCastException inside this loop.
        for (MediaStream stream : (List<MediaStream>) item.getPlayableServers()) {

            if (stream == null) continue;

            boolean hasLink =
                    stream.getLink() != null &&
                            !stream.getLink().trim().isEmpty();

            if (hasLink || stream.isPremiumRequired()) {
                streams.add(stream);
            }
        }

        return streams;
    }
    /**
     * Maps "movie" to "0" and "serie" to "1". Any other value, including "anime", passes through
     * unchanged, so anime playback receives "anime" itself.
     */
    public final String typeToCode(String type) {

        if ("movie".equals(type)) {
            return "0";
        }

        if ("serie".equals(type)) {
            return "1";
        }

        return type;
    }

    /**
     * Removes only the first item with a matching id and notifies that single position. An id that
     * is not in the list changes nothing and notifies nothing.
     */
    public void removeById(int id) {

        for (int i = 0; i < items.size(); i++) {

            WatchHistoryItem item = items.get(i);

            if (item.getId() == id) {

                items.remove(i);

                notifyItemRemoved(i);

                break;
            }
        }
    }
    /**
     * Builds the per-item options dialog as a full-size window anchored to the bottom. Each button
     * branches on item.getType(), which must be non-null here. For a type outside movie, serie and
     * anime, play and details do nothing and leave the dialog open, while share still dismisses
     * it.
     */
    public final void showOptionsDialog(final WatchHistoryItem item) {

        // Usar el binding directamente
        DialogOptionsBinding binding = DialogOptionsBinding.inflate(LayoutInflater.from(context));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Configurar el tamaño del diálogo
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Configurar botones (usando binding directamente)
        binding.playButton.setOnClickListener(v -> {
            // Movie play does not use the stored history copy: it fetches the movie first, and
            // MovieAccessObserver then applies the access gates and dismisses this dialog.
            if (item.getType().equals("movie")) {

                // Fetch the full movie, then apply the access gates.
                api.getMovieByTmdb(item.getMovie().getId(), settings.loadSettings().getApiKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieAccessObserver(this, item, binding, dialog));

            } else if (item.getType().equals("serie")) {

                // An episode with no season or no playable link cannot be resumed, so the user is
                // sent to the series details instead. openDetails dismisses this dialog only after
                // that fetch succeeds.
                if (!isResumable(item)) {
                    openDetails(item, dialog);
                    return;
                }

                // video may be null only in theory: isResumable has just confirmed a playable
                // link, so the same search finds it again.
                final EpisodeStream video = findPlayableStream(item.getEpisode());
                Logger7.logDebug("videos is : %s", video);

                // Episode playback goes through the shared unlock gate.
                final Episode episode = item.getEpisode();
                final Season season = item.getSeason();

                // Differs from the anime branch only in the media it reads premium from and passes
                // on (getSerie here) and in the boolean argument, false here and true there.
                PlayerUnlockKt.handleEpisodeAction(
                        context,
                        authStore,
                        settings,
                        account,
                        episode,
                        item.getSerie().getPremium(),
                        false,
                        video,
                        // ACTION 1: User is allowed to watch
                        () -> {
                            MediaUtils.startPlayback(
                                    context,
                                    episode,
                                    season,
                                    settings,
                                    authStore,
                                    item.getSerie(),
                                    api,
                                    linkResolver,
                                    binding.playButton,
                                    typeToCode(item.getType())
                            );
                            // The options dialog closes only when playback starts. On the unlock
                            // path it stays open behind the unlock dialog.
                            dialog.dismiss();
                        },
                        // ACTION 2: User needs to unlock (ads or alternate path)
                        () -> {
                            if (settings.loadSettings().getEnableWebview() == 1) {
                                launchWebView(item.getSerie(), episode, video);
                            } else {
                                showEpisodeAdDialog(item.getSerie(), episode, season, video, item.getType(), binding);
                            }
                        }
                );

            }else if (item.getType().equals("anime")) {

                if (!isResumable(item)) {
                    openDetails(item, dialog);
                    return;
                }

                final EpisodeStream video = findPlayableStream(item.getEpisode());
                Logger7.logDebug("videos is : %s", video);

                final Episode episode = item.getEpisode();
                final Season season = item.getSeason();

                PlayerUnlockKt.handleEpisodeAction(
                        context,
                        authStore,
                        settings,
                        account,
                        episode,
                        item.getAnime().getPremium(),
                        true,
                        video,
                        () -> {
                            MediaUtils.startPlayback(
                                    context,
                                    episode,
                                    season,
                                    settings,
                                    authStore,
                                    item.getAnime(),
                                    api,
                                    linkResolver,
                                    binding.playButton,
                                    typeToCode(item.getType())
                            );
                            dialog.dismiss();
                        },
                        () -> {
                            if (settings.loadSettings().getEnableWebview() == 1) {
                                launchWebView(item.getAnime(), episode, video);
                            } else {
                                showEpisodeAdDialog(item.getAnime(), episode, season, video, item.getType(), binding);
                            }
                        }
                );

            }
        });

        // The remove button reports through onItemClick. With no listener set, the tap does
        // nothing and the dialog stays open.
        binding.removeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
                dialog.dismiss();
            }

        });

        binding.shareButton.setOnClickListener(v -> {
            switch (item.getType()) {
                case "movie":

                    MediaUtils.shareItem(context, item.getMovie(), settings, "movie");

                    break;
                case "serie":

                    MediaUtils.shareItem(context, item.getSerie(), settings, "serie");

                    break;

                case "anime":

                    MediaUtils.shareItem(context, item.getAnime(), settings, "anime");

                    break;
            }

            dialog.dismiss();

        });

        // Details are always refetched by id rather than built from the stored history copy. Each
        // opener starts the matching details screen and dismisses this dialog, or dismisses it
        // with a toast on error.
        binding.detailsButton.setOnClickListener(v -> {
            switch (item.getType()) {
                case "movie":

                    api.getMovieByTmdb(String.valueOf(item.getMovie().getId()), settings.loadSettings().getApiKey())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).share()
                            .subscribe(new MovieDetailsOpener(this, dialog));

                    break;

                case "serie":

                    api.getSerieById(String.valueOf(item.getSerie().getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).share()
                            .subscribe(new SerieDetailsOpener(this, dialog));

                    break;
                case "anime":

                    api.getAnimeById(String.valueOf(item.getAnime().getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).share()
                            .subscribe(new AnimeDetailsOpener(this, dialog));

                    break;
            }
        });

        // Found through the dialog rather than the binding; this works because the binding's root
        // is the dialog's content view.
        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // Applied after show() so the bottom gravity and the match-parent size take effect on the
        // shown window.
        dialog.getWindow().setAttributes(params);
    }
    /**
     * True when at least one non-null server has a non-blank link. Unlike filterStreams,
     * premium-only servers without a link do not count. fetchMovieStreams uses it to decide
     * whether the stale movie is still worth playing after a failed refresh.
     */
    public final boolean hasAnyStream(Media item) {

        if (item == null || item.getPlayableServers() == null) {
            return false;
        }

        for (MediaStream s : (List<MediaStream>) item.getPlayableServers()) {

            if (s == null) continue;

            if (s.getLink() != null && !s.getLink().trim().isEmpty()) {
                return true;
            }
        }

        return false;
    }
    public boolean hasItems() {
        return !items.isEmpty();
    }
    /**
     * An item counts as resumable when it has an episode, a season, and at least one episode video
     * with a non-blank link. A null item, episode or season returns false.
     */
    public final boolean isResumable(WatchHistoryItem item) {

        if (item == null) {
            return false;
        }

        Episode episode = item.getEpisode();

        if (episode == null || item.getSeason() == null) {
            return false;
        }

        // at least one playable link
        EpisodeStream playable = findPlayableStream(episode);

        return playable != null;
    }

    /**
     * A null argument is treated as an empty list. The diff is computed against the old contents
     * before they are replaced, then dispatched, so RecyclerView gets item-level changes rather
     * than a full refresh. calculateDiff runs on the calling thread.
     */
    public void setItems(List<WatchHistoryItem> newItems) {
        if (newItems == null) {
            newItems = new ArrayList<>();
        }

        WatchHistoryDiffCallback diffCallback = new WatchHistoryDiffCallback(items, newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWatchHistoryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_watch_history,
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        bindItem(holder, position);
    }

    public void onViewRecycledItem(ViewHolder holder) {

        super.onViewRecycled(holder);
    }

    /**
     * Routed through onViewRecycledItem, which only calls the superclass method. No per-holder
     * cleanup is done, so a row's listeners stay set until its next full bind.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {

        onViewRecycledItem(holder);
    }

    public void bindItem(ViewHolder holder, int position) {

        holder.bind(items.get(position), null);
    }

    /**
     * Only the first payload is used. For example, payloads [PROGRESS_CHANGED, TIME_CHANGED]
     * refresh the progress alone, while an empty payload list triggers a full bind.
     */
    public void bindItemPayload(
            ViewHolder holder,
            int position,
            List<Object> payloads
    ) {

        if (!payloads.isEmpty()) {

            holder.bind(items.get(position), payloads.get(0));

        } else {

            holder.bind(items.get(position), null);
        }
    }

    @Override
    public void onBindViewHolder(
            ViewHolder holder,
            int position,
            List<Object> payloads
    ) {

        bindItemPayload(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows the unlock dialog, which offers credits or premium, a rewarded ad, and cancel.
     * continueAction replays playback for the given type once the content is unlocked: a movie is
     * refetched through fetchMovieStreams, while serie and anime episodes go straight to
     * startPlayback. The credit helper and the ad callback both receive the same continueAction.
     */
    public final void showEpisodeAdDialog(Media serie,
                                     Episode item,
                                     Season season,
                                     EpisodeStream video,
                                     String type,
                                     DialogOptionsBinding binding) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_unlock_options);
        // Not cancelable by back press or an outside touch, so the buttons are the only way out.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Action that continues playback once the content is unlocked.
        Runnable continueAction = () -> {
            // The type is read only when the action runs, after unlocking; a type outside the
            // three cases does nothing.
            switch (type) {
                case "movie":
                    fetchMovieStreams(serie);
                    break;
                case "serie":
                case "anime":
                    // binding is dereferenced only here. The movie paths may therefore pass a null
                    // binding, while serie and anime callers must pass the options-dialog binding.
                    MediaUtils.startPlayback(context,
                            item,
                            season,
                            settings,
                            authStore,
                            serie,
                            api,
                            linkResolver,
                            binding.playButton,
                            typeToCode(type)
                    );
                    break;
            }
        };
        // Maps the history type to the credit content type. For example, "serie" becomes
        // "series_episode", and any unrecognised type falls back to "movie".
        String contentType = "movie".equals(type) ? "movie"
                : "anime".equals(type) ? "anime_episode"
                : "serie".equals(type) ? "series_episode"
                : "movie";
        // For a movie the id is parsed from the Media's string id, giving 0 if it is not numeric.
        // For an episode it is the episode's own id, or 0 when the episode or its id is missing.
        int contentId = "movie".equals(type)
                ? parseMediaId(serie)
                : item != null && item.getId() != null
                ? item.getId()
                : 0;
        // The episode's name and poster win over the parent media's. When both episode and media
        // are null, title and poster stay null.
        String contentTitle = item != null
                ? item.getName()
                : serie != null
                ? serie.getTitle()
                : null;
        String posterPath = item != null
                ? item.getPosterPath()
                : serie != null
                ? serie.getPosterPath()
                : null;

        // Per-content ads-to-unlock flag (episode or movie).
        int adsToUnlockOverride = item != null ? item.getEnableAdsUnlock()
                : serie != null ? serie.getEnableAdsUnlock() : 0;
        // Gets continueAction so a credit unlock resumes the same playback. The last argument is
        // the needsAdsToUnlock result for this item's own ads-unlock flag.
        boolean showCredit = CreditDialogs.setupCreditButtonWithFlag(
                dialog,
                context,
                authStore,
                settings,
                contentType,
                contentId,
                contentTitle, posterPath,
                continueAction,
                CreditDialogs.needsAdsToUnlock(settings, adsToUnlockOverride, false));
        if (!showCredit) {
            // Credit option not shown; wire the premium button.
            dialog.findViewById(R.id.premiumButton).setOnClickListener(v -> {
                ContextHelper.showPremium(context);
                dialog.dismiss();
            });
        }
        dialog.findViewById(R.id.watchAdButton).setOnClickListener(v -> {
            // AdCallback runs continueAction only when the ad reports skipped, and shows a toast
            // on error. This unlock dialog is dismissed at once, before the ad finishes.
            adManager.showRewardedAd(activity, settings, new AdCallback(this, continueAction));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Opens series or anime details after refetching by id. A movie item, or a missing parent
     * media, does nothing. The options dialog is dismissed only on success; on error a toast
     * appears and the dialog stays open.
     */
    public final void openDetails(WatchHistoryItem item, Dialog dialog) {
        if (item == null) {
            return;
        }

        if ("serie".equals(item.getType()) && item.getSerie() != null) {

            api.getSerieById(String.valueOf(item.getSerie().getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).share()
                    .subscribe(new Observer() {
                        public void showDetails(Media media) {
                            Intent intent = new Intent(context, SerieDetailsActivity.class);
                            intent.putExtra("movie", media);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {}

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the opener classes, this error path neither shows the error
                            // message nor dismisses the dialog.
                            Toast.makeText(context, "Unable to open details", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Object o) {
                            showDetails((Media) o);
                        }

                        @Override
                        public void onSubscribe(Disposable handle) {}
                    });

        } else if ("anime".equals(item.getType()) && item.getAnime() != null) {

            api.getAnimeById(String.valueOf(item.getAnime().getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).share()
                    .subscribe(new Observer() {
                        public void showDetails(Media media) {
                            Intent intent = new Intent(context, AnimeDetailsActivity.class);
                            intent.putExtra("movie", media);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {}

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(context, "Unable to open details", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Object o) {
                            showDetails((Media) o);
                        }

                        @Override
                        public void onSubscribe(Disposable handle) {}
                    });
        }
    }

    /**
     * Row holder. As an inner class it reads the adapter's context, listener, settings and
     * adManager, and writes the adapter-wide castSession.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemWatchHistoryBinding binding;

        public ViewHolder(ItemWatchHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Two payload strings allow a partial rebind: PROGRESS_CHANGED redraws only the progress,
         * and TIME_CHANGED only the last-watched text. Any other payload, or none, rebinds the
         * whole row.
         */
        public void bind(WatchHistoryItem item, Object payload) {

            if (payload != null) {

                if ("PROGRESS_CHANGED".equals(payload)) {

                    bindProgress(item);
                    return;
                }

                if ("TIME_CHANGED".equals(payload)) {

                    bindLastWatched(item);
                    return;
                }
            }

            bindItemViews(item);
        }
        public final void bindItemViews(WatchHistoryItem item) {

            if (item == null) {
                return;
            }

            CastContext cast = CastContext.getSharedInstance();

            // Refreshes the adapter-wide castSession on every full bind. The value used at play
            // time therefore reflects the latest bind or playMedia call, whichever came last.
            castSession = Objects.requireNonNull(cast).getSessionManager().getCurrentCastSession();

            /*
             * TITLE
             */
            String title = getTitle(item);

            binding.titleText.setText(title);

            /*
             * POSTER
             */
            String poster = getPosterUrl(item);

            MediaUtils.loadPoster(
                    context,
                    binding.posterImage,
                    poster
            );
            bindProgress(item);

            bindLastWatched(item);

            // Listeners are set again on each full bind with the current item, so a recycled
            // holder acts on the row it now shows, not on a previous one.
            binding.getRoot().setOnClickListener(v -> {

                showOptionsDialog(item);
            });

            binding.getRoot().setOnLongClickListener(v -> {

                if (listener != null) {

                    listener.onItemLongClick(item);
                }

                return true;
            });

            binding.menuButton.setOnClickListener(v -> {

                if (listener != null) {

                    listener.onItemClick(item);
                }
            });

            // Initialize ads
            adManager.initializeAds(activity, settings);

            // Applies pending data-binding changes at once so the row is complete before it is
            // laid out.
            binding.executePendingBindings();
        }

        /**
         * Returns the first argument that is not null, not blank, and not the literal text "null"
         * in any letter case. The value is returned untrimmed, as given; null means none
         * qualified. For example, (null, "  ", "NULL", " a.jpg") returns " a.jpg".
         */
        public final String firstNonBlank(String... values) {
            for (String value : values) {
                if (value == null) {
                    continue;
                }

                String trimmed = value.trim();
                if (!trimmed.isEmpty() && !"null".equalsIgnoreCase(trimmed)) {
                    return value;
                }
            }
            return null;
        }

        /**
         * Prefers wide images. The episode still comes first, then the movie, serie and anime
         * backdrops, and only after those the posters in the same episode, movie, serie, anime
         * order.
         */
        public final String getPosterUrl(WatchHistoryItem item) {
            if (item == null) {
                return null;
            }

            Episode episode = item.getEpisode();
            Media movie = item.getMovie();
            Media serie = item.getSerie();
            Media anime = item.getAnime();

            return firstNonBlank(
                    episode != null ? episode.getStillPath() : null,
                    movie != null ? movie.getBackdropPath() : null,
                    serie != null ? serie.getBackdropPath() : null,
                    anime != null ? anime.getBackdropPath() : null,
                    episode != null ? episode.getPosterPath() : null,
                    movie != null ? movie.getPosterPath() : null,
                    serie != null ? serie.getPosterPath() : null,
                    anime != null ? anime.getPosterPath() : null
            );
        }
        /**
         * Series titles get a season and episode suffix: a series named Foo with season 2, episode
         * 5 gives "Foo - S2E5", and an anime gives "Foo - Episode 5". A missing parent media gives
         * a placeholder for its type, and an unknown type gives "Unknown Content".
         */
        public String getTitle(WatchHistoryItem item) {

            if (item == null) {
                return "Unknown Content";
            }

            switch (item.getType()) {

                case "movie":

                    if (item.getMovie() != null) {

                        return item.getMovie().getTitle();
                    }

                    return "Unknown Movie";

                case "serie":

                    if (item.getSerie() != null) {

                        String title = item.getSerie().getName();

                        if (item.getEpisode() != null) {

                            title += " - S"
                                    + item.getEpisode().getSeasonNumber()
                                    + "E"
                                    + item.getEpisode().getEpisodeNumber();
                        }

                        return title;
                    }

                    return "Unknown Series";

                case "anime":

                    if (item.getAnime() != null) {

                        String title = item.getAnime().getName();

                        if (item.getEpisode() != null) {

                            title += " - Episode "
                                    + item.getEpisode().getEpisodeNumber();
                        }

                        return title;
                    }

                    return "Unknown Anime";
            }

            return "Unknown Content";
        }
        /**
         * The stored percentage is truncated to int and clamped to 0 to 100; for example, 112.7
         * shows 100% and -3 shows 0%. The two times are formatted separately and are not checked
         * against that percentage.
         */
        public final void bindProgress(WatchHistoryItem item) {

            int percentage = Math.max(
                    0,
                    Math.min(100, (int) item.getProgress_percentage())
            );

            /*
             * PERCENT
             */
            binding.percentText.setText(percentage + "%");

            /*
             * CURRENT TIME
             */
            String current =
                    formatSeconds(item.getCurrent_position());

            /*
             * TOTAL TIME
             */
            String total =
                    formatSeconds(item.getDuration());

            binding.timeText.setText(
                    current + " / " + total
            );

            /*
             * PROGRESS
             */
            binding.progressBar.setProgress(percentage);
        }

        /**
         * Shows getLast_watched_at exactly as stored, with no formatting.
         */
        public final void bindLastWatched(WatchHistoryItem item) {

            binding.lastWatchedText.setText(
                    item.getLast_watched_at()
            );
        }
    }
    /**
     * The listener is set before resolve so this link's results reach a StreamChooserCallback
     * bound to this movie and stream, which then picks the sink.
     */
    public final void resolveAndPlay(Media movie, MediaStream stream) {
        linkResolver.setListener(new StreamChooserCallback(this, movie, stream));
        linkResolver.resolve(stream.getLink());
    }
}
