/*
 * Shows a paged list of series items as cards and, when a card's button is tapped, plays the first
 * episode of the first season. Binding fills the poster, title, a year-and-rating subtitle and a
 * premium badge. The button applies a login rule, fetches the full series on an IO thread and
 * hands its first episode to an unlock flow, which may run playEpisode or the options dialog.
 * playEpisode ends the current playback, then picks a video from a server dialog or takes the
 * first one, and either opens it as an embed, resolves it through a host resolver, or plays the
 * link directly. The context is cast to both a LifecycleOwner and the player activity.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.Locale;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class EpisodeAdapter extends BaseListAdapter {
    /**
     * Items are matched by id, so an item whose id is unchanged is updated in place, and it is
     * redrawn only when Media.equals reports a difference. The old item's id must not be null, or
     * the equals call throws.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Used for inflation, dialogs and Toasts, and cast to LifecycleOwner in the constructor and to
     * the player activity during playback, so any other kind of Context throws ClassCastException.
     */
    public final Context context;
    public final PlayerState2 playerController;
    public final UserSessionStore userSession;
    public final SettingsStore settingsRepository;
    /**
     * Although its type is AdManager, it supplies the auth info whose access token the login check
     * reads, and it is passed to the unlock helpers.
     */
    public final AdManager authManager;
    public final SharedPreferences prefs;
    /**
     * Its getSerieById stream is subscribed on each button tap to load fresh series data before
     * playback.
     */
    public final ApiService mediaRepository;
    /**
     * Shows the interstitial from the options dialog; the episode starts only from the ad's
     * dismissal callback.
     */
    public final InterstitialAdsManager adManager;

    /**
     * Set true on bind and reset to false when playback starts, when a view leaves the window and
     * when the adapter leaves the RecyclerView.
     */
    public boolean interstitialShown = false;
    /**
     * Holds the last model handed to the player; it is written here and by both host pick
     * callbacks.
     */
    public MediaModel currentModel;
    /**
     * A new resolver replaces this one for each host-backed playback.
     */
    public CastDialogs hostResolver;
    /**
     * After each playEpisode call this holds the last genre name of that media, and the pick
     * callbacks read it later when they build their model.
     */
    public String genreName;

    /**
     * Holds one subscription per button tap. clear() on destroy disposes them all but leaves the
     * container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EpisodeAdapter(Context context, PlayerState2 playerController, UserSessionStore userSession,
                           SettingsStore settingsRepository, AdManager authManager,
                           SharedPreferences prefs, ApiService mediaRepository,
                           InterstitialAdsManager adManager) {
        // Passing the diff callback lets the paging base class work out list changes by id and
        // equality.
        super(DIFF_CALLBACK);
        this.context = context;
        this.playerController = playerController;
        this.userSession = userSession;
        this.settingsRepository = settingsRepository;
        this.authManager = authManager;
        this.prefs = prefs;
        this.mediaRepository = mediaRepository;
        this.adManager = adManager;
        ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Disposing on destroy stops any fetch still in flight, so its onNext never shows
                // dialogs on a destroyed activity.
                disposables.clear();
            }
        });
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached to the parent here, because RecyclerView attaches it itself.
        MediaItemBinding2 binding = MediaItemBinding2.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(binding);
    }

    /**
     * Uses the first-air date, or the release date when that is null or blank. The year is the
     * first four characters of the trimmed date, and the rating appears with one decimal in US
     * format only when above zero. Example: "2019-05-01" with 7.456 gives "2019 • ★ 7.5"; no date
     * with 8 gives "★ 8.0"; no date with 0 gives an empty string.
     */
    private String formatSubtitle(Media media) {
        String date = media.getFirstAirDate();
        if (date == null || date.trim().isEmpty()) date = media.getReleaseDate();
        String year = (date != null && date.trim().length() >= 4) ? date.trim().substring(0, 4) : "";
        String rating = media.getVoteAverage() > 0
                ? String.format(Locale.US, "%.1f", media.getVoteAverage()) : "";
        // When either part is missing the separator is dropped.
        if (year.isEmpty()) return rating.isEmpty() ? "" : "★ " + rating;
        if (rating.isEmpty()) return year;
        return year + " • ★ " + rating;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only EpisodeViewHolder instances.
        bindHolder((EpisodeViewHolder) holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Resetting the flag makes a reattached list behave as if no card had been bound yet.
        interstitialShown = false;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // detachHolder calls the base method and then resets the flag.
        detachHolder((EpisodeViewHolder) holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // recycleHolder clears the poster before the base recycling runs.
        recycleHolder((EpisodeViewHolder) holder);
    }



    /**
     * Every lookup uses season 0, episode 0 and, without the dialog, video 0, so the media must
     * hold at least one of each or an index exception is thrown. The player is halted, history is
     * saved and the old player is released before any server is chosen, and in that order.
     */
    private void playEpisode(Media media) {
        interstitialShown = false;

        playerController.setPlaybackHalted(true);
        ((EasyPlexMainPlayer) context).saveHistory();
        ((EasyPlexMainPlayer) context).releasePlayer();

        // Setting value 1 asks the user for a server, and any other value uses video 0. The dialog
        // is also told whether languages show in server names, whether the user is premium (flag
        // exactly 1, with null checks on session and auth info), and how the episode may be
        // unlocked.
        if (settingsRepository.loadSettings().getServerDialogSelection() == 1) {
            PlaybackDialogs.showEpisodeServerDialog(context, ResourceIds5.serverPickerTitle,
                    media.getSeasons().get(0).getEpisodes().get(0).getVideos(),
                    settingsRepository.loadSettings().getEnablelangsinservers() == 1,
                    userSession != null && userSession.getUserAuthInfo() != null
                            && userSession.getUserAuthInfo().getPremuim() != null
                            && userSession.getUserAuthInfo().getPremuim() == 1,
                    new PlaybackDialogs.ServerSelection(authManager,
                            "series_episode",
                            media.getSeasons().get(0).getEpisodes().get(0).getId(),
                            media.getSeasons().get(0).getEpisodes().get(0).getName(),
                            media.getSeasons().get(0).getEpisodes().get(0).getPosterPath(),
                            PlayerUnlockKt.needsAdsUnlock(settingsRepository,
                                    media.getSeasons().get(0).getEpisodes().get(0).getEnableAdsUnlock(), true),
                            PlayerUnlockKt.requiresCredits(settingsRepository)
                    ),
                    (link, targetPosition) -> {
                        // targetPosition indexes the same video list the dialog showed. A
                        // non-empty header becomes the resolver's shared static cookie and a
                        // non-empty user agent replaces its shared one. Null or empty values leave
                        // the earlier statics as they are, so they can carry over from a previous
                        // episode.
                        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getHeader() != null && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getHeader().isEmpty()){
                            EmbedUrlResolver.cookie = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getHeader();}

                        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getUseragent() != null && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getUseragent().isEmpty()) {
                            EmbedUrlResolver.USER_AGENT = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getUseragent() ;
                        }

                        // trackId is the season id, trackSeason and trackEpisode both hold the
                        // episode id, trackYear repeats the season number and trackRuntime holds
                        // the still image path. Each goes into MediaModel.media at the position
                        // shown below.
                        String trackId = String.valueOf(media.getSeasons().get(0).getId());
                        Integer episodeTrackId = media.getSeasons().get(0).getEpisodes().get(0).getId();
                        String trackTitle = media.getSeasons().get(0).getEpisodes().get(0).getName();
                        String trackSeason = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
                        String trackSeasonNumber = media.getSeasons().get(0).getSeasonNumber();
                        String trackYear = media.getSeasons().get(0).getSeasonNumber();
                        String trackEpisode = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
                        String trackRuntime = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
                        // A non-numeric vote average throws NumberFormatException and a null one
                        // throws NullPointerException, either of which ends the callback before
                        // anything plays.
                        float trackRating = Float.parseFloat(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
                        String trackQuality = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getServer();
                        // A one-character season number gets "S0" and a longer one gets "S".
                        // Example: season "1", episode 3, name "Pilot" gives "S01E3 : Pilot",
                        // while season "12" gives "S12E3 : Pilot". A null season number takes the
                        // "S0" branch and prints "null".
                        String trackGenres = (trackSeasonNumber != null && trackSeasonNumber.length() > 1 ? "S" : "S0")+trackSeasonNumber+"E"+media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() +" : "+ media.getSeasons().get(0).getEpisodes().get(0).getName();

                        String trackPlot = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getLink();
                        String trackPoster = media.getPosterPath();
                        Integer hasRecap = media.getSeasons().get(0).getEpisodes().get(0).getHasrecap();
                        Integer skipRecapStartIn = media.getSeasons().get(0).getEpisodes().get(0).getSkiprecapStartIn();
                        int videoTorrent = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getHls();
                        int drm = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getDrm();
                        String drmUuid = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getDrmuuid();
                        String drmLicenceUri = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getDrmlicenceuri();

                        // After the loop genreName holds the last genre's name. With no genres it
                        // keeps the value from an earlier call.
                        for (int i = 0; i < media.getGenres().size(); i++) {
                            genreName  = media.getGenres().get(i).getName();
                        }


                        // There are three exclusive routes: an embed flag of 1 opens the link
                        // outside the player, a supported-hosts flag of 1 goes through the host
                        // resolver, and anything else plays the link directly.
                        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getEmbed() == 1) {
                            MediaUtils.openEmbedLink(context, trackPlot);
                            return;
                        }

                        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(targetPosition).getSupportedHosts() == 1) {
                            // The API key is set only when the settings hold a non-empty one.
                            // StreamPickCallback carries every track value, because the resolved
                            // source URL arrives later and takes the place of the link in the
                            // model.
                            hostResolver = new CastDialogs(context);
                            if (settingsRepository.loadSettings().getHxfileApiKey() != null && !settingsRepository.loadSettings().getHxfileApiKey().isEmpty())
                                hostResolver.setApiKey(settingsRepository.loadSettings().getHxfileApiKey());
                            hostResolver.setBaseUrl("https://media-api.example/api/");
                            hostResolver.setListener(new StreamPickCallback(this, media, trackQuality, "1", trackGenres, trackRuntime, episodeTrackId,  trackSeasonNumber, trackEpisode, trackId, trackTitle, trackYear, trackSeason,  videoTorrent, trackPoster, hasRecap, skipRecapStartIn, trackRating, drmUuid, drmLicenceUri, drm));
                            hostResolver.resolve(trackPlot);
                            return;
                        }

                        // Direct route: the raw link is the stream URL. The model is kept in
                        // currentModel and passed to the player activity.
                        currentModel = MediaModel.media(media.getId(), null, trackQuality, "1", trackGenres, trackPlot, trackRuntime, null, episodeTrackId, trackSeasonNumber, trackEpisode, trackId, trackTitle, trackYear, null, trackSeason, media.getPremium(), videoTorrent, null, media.getImdbExternalId(), trackPoster, hasRecap, skipRecapStartIn, genreName, media.getName(), trackRating, drmUuid, drmLicenceUri, drm);
                        ((EasyPlexMainPlayer) context).playMediaModel(currentModel);
                    });
        } else {
            // This branch takes video 0 for every value below and applies the same rules as the
            // dialog branch.
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader() != null && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader().isEmpty()){
                EmbedUrlResolver.cookie = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader();}

            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUseragent() != null && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUseragent().isEmpty()) {
                EmbedUrlResolver.USER_AGENT = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUseragent() ;
            }

            String trackId = String.valueOf(media.getSeasons().get(0).getId());
            Integer episodeTrackId = media.getSeasons().get(0).getEpisodes().get(0).getId();
            String trackTitle = media.getSeasons().get(0).getEpisodes().get(0).getName();
            String trackSeason = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
            String trackSeasonNumber = media.getSeasons().get(0).getSeasonNumber();
            String trackYear = media.getSeasons().get(0).getSeasonNumber();
            String trackEpisode = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
            String trackRuntime = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
            float trackRating = Float.parseFloat(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            String trackQuality = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
            String trackGenres = (trackSeasonNumber != null && trackSeasonNumber.length() > 1 ? "S" : "S0")+trackSeasonNumber+"E"+media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() +" : "+ media.getSeasons().get(0).getEpisodes().get(0).getName();

            String trackPlot = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
            String trackPoster = media.getPosterPath();
            Integer hasRecap = media.getSeasons().get(0).getEpisodes().get(0).getHasrecap();
            Integer skipRecapStartIn = media.getSeasons().get(0).getEpisodes().get(0).getSkiprecapStartIn();
            int videoTorrent = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHls();
            int drm = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrm();
            String drmUuid = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmuuid();
            String drmLicenceUri = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmlicenceuri();

            for (int i = 0; i < media.getGenres().size(); i++) {
                genreName  = media.getGenres().get(i).getName();
            }

            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                MediaUtils.openEmbedLink(context, trackPlot);
                return;
            }

            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSupportedHosts() == 1) {
                hostResolver = new CastDialogs(context);
                if (settingsRepository.loadSettings().getHxfileApiKey() != null && !settingsRepository.loadSettings().getHxfileApiKey().isEmpty())
                    hostResolver.setApiKey(settingsRepository.loadSettings().getHxfileApiKey());
                hostResolver.setBaseUrl("https://media-api.example/api/");
                // This branch uses HostPickCallback, which handles sources the same way
                // StreamPickCallback does.
                hostResolver.setListener(new HostPickCallback(this, media, trackQuality, "1", trackGenres, trackRuntime, episodeTrackId,  trackSeasonNumber, trackEpisode, trackId, trackTitle, trackYear, trackSeason,  videoTorrent, trackPoster, hasRecap, skipRecapStartIn, trackRating, drmUuid, drmLicenceUri, drm));
                hostResolver.resolve(trackPlot);
                return;
            }

            currentModel = MediaModel.media(media.getId(), null, trackQuality, "1", trackGenres, trackPlot, trackRuntime, null, episodeTrackId, trackSeasonNumber, trackEpisode, trackId, trackTitle, trackYear, null, trackSeason, media.getPremium(), videoTorrent, null, media.getImdbExternalId(), trackPoster, hasRecap, skipRecapStartIn, genreName, media.getName(), trackRating, drmUuid, drmLicenceUri, drm);
            ((EasyPlexMainPlayer) context).playMediaModel(currentModel);
        }
    }

    // Inner ViewHolder class
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeping the binding lets bind, bindEmpty and recycleHolder reach the views without
         * lookups.
         */
        public final MediaItemBinding2 binding;

        public EpisodeViewHolder(@NonNull MediaItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener captures this media, so rebinding the holder replaces it with a
         * listener for the new item.
         */
        public void bind(Media media) {
            MediaUtils.loadPoster(context, binding.poster, media.getPosterPath());
            binding.title.setText(media.getDisplayTitle());
            String formatted = formatSubtitle(media);
            binding.subtitle.setText(formatted);
            // An empty subtitle hides the row rather than leaving a blank gap.
            binding.subtitle.setVisibility(formatted.isEmpty() ? View.GONE : View.VISIBLE);
            binding.statusText.setText(ResourceIds5.statusLabel);
            binding.statusText.setVisibility(View.VISIBLE);

            if (!interstitialShown) {
                interstitialShown = true;
            }

            // The badge shows when the premium flag is 1 or the media reports that it needs
            // premium.
            if (media.getPremium() == 1 || media.requiresPremium()) {
                binding.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                binding.premiumBadge.setVisibility(View.GONE);
            }

            binding.actionButton.setOnClickListener(p -> {
                // When settings force login, the auth info has no access token and the episode
                // cannot be unlocked with ads, the tap only shows a message. This check reads
                // season 0, episode 0 of the list item, so that item needs at least one of each.
                if (settingsRepository.loadSettings().getForcewatchbyauth() == 1 && authManager.getAuthInfo().getAccessToken() == null &&
                        !CreditDialogs.needsAdsToUnlock(settingsRepository, media.getSeasons().get(0).getEpisodes().get(0).getEnableAdsUnlock(), true)) {
                    Toast.makeText(context, ResourceIds5.loginRequiredMessage, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The fetch runs on the IO scheduler and its result arrives on the main thread,
                // which the dialogs and Toasts below need. A failed fetch is reported through
                // ErrorHandler.
                mediaRepository.getSerieById(media.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) { disposables.add(d); }

                            @Override
                            public void onNext(@NonNull Object o) {
                                // The fetched series takes the place of the list item, so the
                                // stream flag, videos and unlock data all come from the fresh
                                // copy.
                                Media mediaShows = (Media) o;
                                // A stream flag other than 1 shows a "stream disabled" message. An
                                // empty video list is reported as an error before playEpisode's
                                // index-0 lookups can run.
                                if (mediaShows.getSeasons().get(0).getEpisodes().get(0).getEnableStream() == 1) {
                                    if (mediaShows.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
                                        ErrorHandler.handleError(context);
                                    } else {
                                        Episode ep = mediaShows.getSeasons().get(0).getEpisodes().get(0);
                                        // With the server dialog on, no stream is passed because
                                        // the server is chosen later in playEpisode; otherwise
                                        // video 0 is passed.
                                        EpisodeStream stream = settingsRepository.loadSettings().getServerDialogSelection() == 1 ? null
                                                : ep.getVideos().get(0);
                                        // The helper gets two actions it may run: start the
                                        // episode, or open the ads/credits/premium options dialog
                                        // for the fetched series.
                                        PlayerUnlockKt.handleEpisodeActionFull(
                                                context, authManager, settingsRepository, userSession, ep,
                                                mediaShows.getPremium(), false, stream, true,
                                                () -> playEpisode(mediaShows),
                                                () -> EpisodeViewHolder.this.showOptionsDialog(mediaShows));
                                    }
                                } else {
                                    Toast.makeText(context, ResourceIds5.streamDisabledMessage, Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Fetch failures go to the shared error handler. onComplete has
                            // nothing to do because onNext handles the single result.
                            @Override public void onError(@NonNull Throwable e) { ErrorHandler.handleError(context); }
                            @Override public void onComplete() {}
                        });
            });
        }

        /**
         * Used for paging placeholders. Every view that bind sets is cleared, including the click
         * listener, so a reused card cannot start playback for an earlier item.
         */
        public void bindEmpty() {
            binding.poster.setImageResource(IconIds.placeholderPoster);
            binding.title.setText("");
            binding.subtitle.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.GONE);
            binding.premiumBadge.setVisibility(View.GONE);
            binding.actionButton.setOnClickListener(null);
        }

        /**
         * Builds a dialog with no title and a transparent background, placed at the bottom at full
         * size, that offers ads, credits or premium. The layout params start as a copy of the
         * window's current attributes.
         */
        private void showOptionsDialog(Media mediaShows) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.unlockOptionsDialog);
            // The dialog cannot be cancelled and closes only through its buttons.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layout = new WindowManager.LayoutParams();
            layout.copyFrom(dialog.getWindow().getAttributes());
            layout.gravity = Gravity.BOTTOM;
            layout.width = WindowManager.LayoutParams.MATCH_PARENT;
            layout.height = WindowManager.LayoutParams.MATCH_PARENT;

            // The credit button, when set up, plays the episode after its own step. The returned
            // flag says whether it was set up; if it was, the premium button gets no listener
            // here.
            boolean hasCreditButton = CreditDialogs.setupCreditButtonWithFlag(
                    dialog, context, authManager, settingsRepository,
                    "series_episode", mediaShows.getSeasons().get(0).getEpisodes().get(0).getId(),
                    mediaShows.getSeasons().get(0).getEpisodes().get(0).getName(),
                    mediaShows.getSeasons().get(0).getEpisodes().get(0).getPosterPath(),
                    () -> playEpisode(mediaShows),
                    CreditDialogs.needsAdsToUnlock(settingsRepository,
                            mediaShows.getSeasons().get(0).getEpisodes().get(0).getEnableAdsUnlock(), true));

            // Marks an ad as pending on the player state, closes the dialog at once and starts the
            // episode only in onAdDismissed. The other callbacks only log.
            dialog.findViewById(ViewIds5.watchWithAdsButton).setOnClickListener(v -> {
                playerController.setAdPending(true);
                adManager.showAd((EasyPlexMainPlayer) context, settingsRepository,
                        new InterstitialAdsManager.InterstitialCallback() {
                            @Override public void onAdLoaded() {
                                Logger7.getLogger("EasyPlexPlayer").log("Interstitial ad loaded for scrolling");
                            }
                            @Override public void onAdFailed(String errorMessage) {
                                Logger7.getLogger("EasyPlexPlayer").log("Interstitial ad failed: %s", errorMessage);
                            }
                            @Override public void onAdShown() {
                                Logger7.getLogger("EasyPlexPlayer").log("Interstitial ad shown");
                            }
                            @Override public void onAdDismissed() {
                                Logger7.getLogger("EasyPlexPlayer").log("Interstitial ad dismissed");
                                playEpisode(mediaShows);
                            }
                            @Override public void onAdClicked() {
                                Logger7.getLogger("EasyPlexPlayer").log("Interstitial ad clicked");
                            }
                        });
                dialog.dismiss();
            });
            if (!hasCreditButton) {
                dialog.findViewById(ViewIds5.premiumButton).setOnClickListener(v -> {
                    ContextHelper.showPremium(context);
                    dialog.dismiss();
                });
            }
            // Closing the dialog starts nothing.
            dialog.findViewById(ViewIds5.closeButton).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            // The attributes are applied only after show().
            dialog.getWindow().setAttributes(layout);
        }
    }

    /**
     * The list is tied to the context's lifecycle, so the context must be a LifecycleOwner.
     */
    public void submitPagedData(ItemList pagedList) {
        submitData(((LifecycleOwner) context).getLifecycle(), pagedList);
    }

    /**
     * The base detach runs first, then the flag resets.
     */
    public void detachHolder(@NonNull EpisodeViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        interstitialShown = false;
    }

    /**
     * getItem returns null for positions paging has not loaded yet, and those get bindEmpty.
     */
    public void bindHolder(@NonNull EpisodeViewHolder holder, int position) {
        Media item = (Media) getItem(position);
        if (item != null) {
            holder.bind(item);
        } else {
            holder.bindEmpty();
        }
    }

    /**
     * The poster is cleared through MediaUtils before the base recycling runs.
     */
    public void recycleHolder(@NonNull EpisodeViewHolder holder) {
        MediaUtils.clearPoster(context, holder.binding.poster);
        super.onViewRecycled(holder);
    }
}
