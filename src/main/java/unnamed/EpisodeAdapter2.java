/*
 * Turns a season's episodes into clickable cards and starts playback from them. Each bind fills
 * the card's image and text, then asks the watch-history repository for a saved position. Back on
 * the UI thread, it shows a progress bar and the remaining time, but only if the holder still
 * shows that episode. A click passes settings and stream checks, then hands off to an unlock step
 * whose callbacks either play directly or open an unlock dialog. Playback picks a stream, may
 * resolve it into direct sources, builds a media model for the host player activity and writes a
 * history entry on the io scheduler.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.History;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class EpisodeAdapter2 extends RecyclerView.Adapter<EpisodeAdapter2.EpisodeViewHolder> {
    private MediaModel media;
    private History history;
    /**
     * Raw list that holds Episode objects; each bind casts its element to Episode, and a null list
     * counts as zero items.
     */
    public List items;

    private final PlayerState2 settings;
    private final UserSessionStore authSession;
    /**
     * Settings source: each check calls loadSettings() again rather than caching a result, so
     * every click and bind reads the settings afresh.
     */
    private final SettingsStore watchHistoryApi;
    private final AdManager adsConfig;
    private final SharedPreferences prefs;
    /**
     * Receives the history entry built in prepareStream through addHistory, called on the io
     * scheduler.
     */
    private final ApiService historyRepository;
    /**
     * Cast to the host player activity on every progress and playback path, so it must be that
     * activity or those paths throw ClassCastException.
     */
    private final Context context;
    private final InterstitialAdsManager adManager;
    private final WatchHistoryRepository playbackRepository;
    /**
     * Series id kept as text; the progress lookup parses it and is skipped unless it is a positive
     * integer.
     */
    private final String seriesId;
    private final String posterPath;
    private final String seasonNumber;
    private final String seriesTitle;
    /**
     * Set by the first bind after a reset; cleared by the detach callbacks and by startPlayback.
     */
    private boolean autoPlayPending = false;
    /**
     * Collects the history-write subscriptions created in prepareStream.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EpisodeAdapter2(
            final String showId,
            final String seasonNumber,
            final String showTitle,
            final String posterPath,
            final PlayerState2 settings,
            final UserSessionStore authSession,
            final SettingsStore watchHistoryApi,
            final AdManager adsConfig,
            final SharedPreferences prefs,
            final ApiService historyRepository,
            final Context context,
            final InterstitialAdsManager adManager,
            final WatchHistoryRepository playbackRepository) {
        this.seriesId = showId;
        this.seasonNumber = seasonNumber;
        this.seriesTitle = showTitle;
        this.posterPath = posterPath;
        this.settings = settings;
        this.authSession = authSession;
        this.watchHistoryApi = watchHistoryApi;
        this.adsConfig = adsConfig;
        this.prefs = prefs;
        this.historyRepository = historyRepository;
        this.context = context;
        this.adManager = adManager;
        this.playbackRepository = playbackRepository;
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The view type is ignored, so every row inflates the same card layout.
        final var binding = CardItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final EpisodeViewHolder holder, final int position) {
        bindEpisode(holder, position);
    }

    @Override
    public int getItemCount() {
        // Before the first submitList the list is null, which shows as an empty list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        autoPlayPending = false;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull EpisodeViewHolder holder) {
        onHolderDetached(holder);
    }

    /**
     * Replaces the list reference and rebinds every visible row with no diffing, so each call
     * restarts all of their progress lookups.
     */
    public void submitList(List<Episode> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void bindEpisode(final EpisodeViewHolder holder, final int position) {
        holder.bind(position);
    }

    /**
     * Shared by the window-detach override: runs the base behaviour, then clears the auto-play
     * flag.
     */
    public void onHolderDetached(final EpisodeViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        autoPlayPending = false;
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding3 binding;
        /**
         * Episode this holder shows right now; async progress callbacks compare against it to drop
         * results for a row that was rebound to another episode meanwhile.
         */
        private Integer episodeId;

        public EpisodeViewHolder(final CardItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            final Episode episode = (Episode) items.get(position);
            episodeId = episode.getId();

            MediaUtils.loadImage(context, binding.iconImage, episode.getStillPath());

            if (!autoPlayPending) {
                markAutoPlayed();
            }

            binding.descriptionText.setText(episode.getName());
            // The episode number is shown with a trailing dash, so episode 3 shows as "3 -".
            binding.titleText.setText(episode.getEpisodeNumber() + " -");
            binding.subtitleText.setText(episode.getOverview());

            loadProgress(episode);

            binding.rootLayout.setOnClickListener((v) -> {
                // The guards run in order and each ends the click. Safe mode ignores the click
                // silently. Forced sign-in with no access token shows a login toast unless
                // needsAdsToUnlock returns true. Disabled streaming and an empty video list show
                // errors.
                if (watchHistoryApi.loadSettings().getSafemode() == 1) {
                    return;
                }
                if (watchHistoryApi.loadSettings().getForcewatchbyauth() == 1 && adsConfig.getSession().getAccessToken() == null && !CreditDialogs.needsAdsToUnlock(watchHistoryApi, episode.getEnableAdsUnlock(), true)) {
                    Toast.makeText(context, ResourceIds5.loginRequired, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (episode.getEnableStream() != 1) {
                    Toast.makeText(context, context.getString(ResourceIds5.streamDisabled), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (episode.getVideos().isEmpty()) {
                    ErrorHandler.showError(context);
                    return;
                }
                // With server selection on, no stream is preselected; otherwise the first video is
                // used, which the empty-list check above guarantees exists.
                EpisodeStream selectedStream = watchHistoryApi.loadSettings().getServerDialogSelection() == 1
                        ? null
                        : episode.getVideos().get(0);
                // The unlock step gets two callbacks, one that plays directly and one that opens
                // the unlock dialog; handleEpisodeActionFull decides which one runs.
                PlayerUnlockKt.handleEpisodeActionFull(context, adsConfig, watchHistoryApi, authSession, episode, ((EasyPlexMainPlayer) context).historyHelper().getSourceId(), false, selectedStream, true, () -> startPlayback(episode, position, context), () -> showServerDialog(episode, position, context));
            });
        }

        private void loadProgress(final Episode episode) {
            // Hides the progress views first, so a recycled holder never shows the previous
            // episode's progress while the lookup is pending.
            resetViews();

            final Integer parsedSeriesId = parsePositiveInt(seriesId);
            final Integer parsedEpisodeId = episode.getId();
            // With no repository, a series id that is not a positive integer, or a missing episode
            // id, the views stay hidden.
            if (playbackRepository == null || parsedSeriesId == null || parsedEpisodeId == null) {
                return;
            }

            playbackRepository.getWatchHistory(ContentType.SERIE, parsedSeriesId, parsedEpisodeId, new WatchHistoryRepository.WatchHistoryCallback() {
                @Override
                public void onSuccess(final WatchHistory watchHistory) {
                    ((EasyPlexMainPlayer) context).runOnUiThread(() -> {
                        // The holder may have been rebound to another episode while the lookup
                        // ran; such stale results are dropped.
                        if (!Objects.equals(episodeId, parsedEpisodeId)) {
                            return;
                        }
                        // With no history, a position near the start, or a position at or past 98
                        // percent, the indicator stays hidden.
                        if (!hasResumePosition(watchHistory)) {
                            resetViews();
                            return;
                        }

                        // The duration is positive here because hasResumePosition checked it.
                        // Example: position 300 of 1200 gives 300*100/1200 = 25 percent, and the
                        // clamp keeps the bar within 0..100.
                        final int progress = (watchHistory.getCurrent_position() * 100) / watchHistory.getDuration();
                        final int clampedProgress = Math.max(0, Math.min(100, progress));
                        binding.loadingProgress.setProgress(clampedProgress);
                        binding.loadingProgress.setVisibility(View.VISIBLE);

                        // For the same example this is (1200 - 300) * 1000L = 900000; the long
                        // literal makes the scaled product a long before it is formatted.
                        final long remainingMs = (watchHistory.getDuration() - watchHistory.getCurrent_position()) * 1000L;
                        binding.actionText.setText(MediaUtils.formatDuration(remainingMs, true));
                        binding.actionText.setVisibility(View.VISIBLE);
                    });
                }

                @Override
                public void onError(final String errorMessage) {
                    ((EasyPlexMainPlayer) context).runOnUiThread(() -> {
                        // Errors reset the views too, but only if the holder still shows the same
                        // episode.
                        if (Objects.equals(episodeId, parsedEpisodeId)) {
                            resetViews();
                        }
                    });
                }
            });
        }

        private void resetViews() {
            binding.loadingProgress.setProgress(0);
            binding.loadingProgress.setVisibility(View.GONE);
            binding.actionText.setText(null);
            binding.actionText.setVisibility(View.GONE);
        }

        private void markAutoPlayed() {
            autoPlayPending = true;
        }

        private boolean hasResumePosition(final WatchHistory watchHistory) {
            if (watchHistory == null) {
                return false;
            }

            final int currentPosition = watchHistory.getCurrent_position();
            final int duration = watchHistory.getDuration();
            // A resumable position is past 5, inside the duration and below 98 percent of it; long
            // arithmetic keeps the products from overflowing int. With duration 1000, position 979
            // passes (97900 < 98000) and 980 fails.
            return currentPosition > 5 && duration > 0 && currentPosition < duration && currentPosition * 100L < duration * 98L;
        }

        /**
         * Returns null for empty text, non-numeric text, zero or negative values, so callers need
         * only a null check: "42" gives 42, while "-3" and "abc" give null.
         */
        private Integer parsePositiveInt(final String value) {
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            try {
                final int parsed = Integer.parseInt(value);
                return parsed > 0 ? parsed : null;
            } catch (NumberFormatException ignored) {
                return null;
            }
        }

        /**
         * Embedded streams open through MediaUtils.openUrl instead of the in-app player.
         */
        public final void openLink(final String url) {
            MediaUtils.openUrl(context, url);
        }

        private void showServerDialog(final Episode episode, final int position, final Context context) {
            // Bottom-anchored, full-size dialog that back presses and outside taps can't dismiss,
            // so only its buttons close it.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.episodeUnlockDialog);
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            // Sets up the credit button, whose success path starts playback; the returned flag
            // decides below whether the premium button gets a handler.
            final boolean creditReady = CreditDialogs.setupCreditButtonWithFlag(
                    dialog,
                    context,
                    adsConfig,
                    watchHistoryApi,
                    "series_episode",
                    episode.getId(),
                    episode.getName(),
                    episode.getPosterPath(),
                    () -> startPlayback(episode, position, context),
                    CreditDialogs.needsAdsToUnlock(watchHistoryApi, episode.getEnableAdsUnlock(), true));

            View adButton = dialog.findViewById(ViewIds5.watchAdButton);
            // The dialog is dismissed as soon as the ad is requested. Of the ad callbacks, only
            // onAdDismissed starts playback; a failed ad is just logged.
            adButton.setOnClickListener(v -> {
                // Show ad first, then proceed with playback
                adManager.showAd((EasyPlexMainPlayer) context, watchHistoryApi, new InterstitialAdsManager.InterstitialCallback() {
                    @Override
                    public void onAdLoaded() {
                        Logger7.forTag("EasyPlexPlayer").log("Interstitial ad loaded for scrolling");
                    }

                    @Override
                    public void onAdFailed(String error) {
                        Logger7.forTag("EasyPlexPlayer").log("Interstitial ad failed: %s", error);
                    }

                    @Override
                    public void onAdShown() {
                        Logger7.forTag("EasyPlexPlayer").log("Interstitial ad shown");
                    }

                    @Override
                    public void onAdDismissed() {
                        Logger7.forTag("EasyPlexPlayer").log("Interstitial ad dismissed");
                        // Proceed with playback after ad is dismissed
                        startPlayback(episode, position, context);
                    }

                    @Override
                    public void onAdClicked() {
                        Logger7.forTag("EasyPlexPlayer").log("Interstitial ad clicked");
                    }
                });
                dialog.dismiss();
            });
            // When the credit button was not set up, the premium button opens the premium screen
            // instead.
            if (!creditReady) {
                View credit = dialog.findViewById(ViewIds5.premiumButton);
                credit.setOnClickListener(v -> {
                    ContextHelper.showPremium(context);
                    dialog.dismiss();
                });
            }
            final var cancel = dialog.findViewById(ViewIds5.closeButton);
            cancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            // The bottom gravity and full-size params copied above are applied only once the
            // dialog has been shown.
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Starts playback of an episode's stream.
         */
        private void startPlayback(final Episode episode, final int position, final Context context) {
            // Clears the auto-play flag and marks the player state active. The host activity then
            // updates history and releases its current session, all before a stream is chosen.
            autoPlayPending = false;
            settings.setActive(true);
            ((EasyPlexMainPlayer) context).updateHistory();
            ((EasyPlexMainPlayer) context).releaseSession();
            // With server selection on, the user picks a video from a dialog; otherwise the first
            // video is used. The chosen video takes one of three routes: embeds open externally,
            // supported hosts are first resolved into direct sources, and anything else plays its
            // link as is.
            if (watchHistoryApi.loadSettings().getServerDialogSelection() == 1) {

                // Premium is true only when the session, its user info and the premium value all
                // exist and the value is 1; the ServerSelection carries the ad-unlock and credit
                // requirements into the dialog.
                PlaybackDialogs.showEpisodeServerDialog(context, ResourceIds5.selectServer, episode.getVideos(), watchHistoryApi.loadSettings().getEnablelangsinservers() == 1, authSession != null && authSession.getUserAuthInfo() != null && authSession.getUserAuthInfo().getPremuim() != null && authSession.getUserAuthInfo().getPremuim() == 1, new PlaybackDialogs.ServerSelection(adsConfig, "series_episode", episode.getId(), episode.getName(), episode.getPosterPath(), PlayerUnlockKt.needsAdsUnlock(watchHistoryApi, episode.getEnableAdsUnlock(), true), PlayerUnlockKt.requiresCredits(watchHistoryApi)), (selected, index) -> {

                    final String url = episode.getVideos().get(index).getLink();
                    if (episode.getVideos().get(index).getEmbed() == 1) {
                        openLink(url);
                    } else if (episode.getVideos().get(index).getSupportedHosts() == 1) {
                        final var encryptor = new CastDialogs(context);
                        // The resolver gets an API key only when the settings hold a non-empty
                        // one.
                        if (watchHistoryApi.loadSettings().getHxfileApiKey() != null && !watchHistoryApi.loadSettings().getHxfileApiKey().isEmpty()) {
                            encryptor.setApiKey(watchHistoryApi.loadSettings().getHxfileApiKey());
                        }
                        encryptor.setBaseUrl("https://streams.example/api/");
                        encryptor.setListener(new CastDialogs.CastSourceListener() {
                            @Override
                            public void onSourcesLoaded(final ArrayList<VideoSource> sources, boolean hlsSourcesCount) {

                                // When the resolver's flag is set, the user picks among the
                                // returned source titles; otherwise the first source plays at
                                // once. Either way, the original video still supplies the server,
                                // HLS and DRM data to prepareStream.
                                if (hlsSourcesCount) {
                                    if (sources != null) {
                                        final CharSequence[] sourcesList = new CharSequence[sources.size()];
                                        for (int i = 0; i < sources.size(); ++i) {
                                            sourcesList[i] = sources.get(i).getTitle();
                                        }

                                        PlaybackDialogs.showChoiceDialog(context, context.getString(ResourceIds5.selectServer), sourcesList, (
                                                dialog, witch) -> prepareStream(episode, sources.get(witch).getLink(), position, episode.getVideos().get(index)));
                                    } else {
                                        Toast.makeText(context, ResourceIds5.noSourcesFound, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    prepareStream(episode, sources.get(0).getLink(), position, episode.getVideos().get(index));
                                }

                            }

                            @Override
                            public void onError() {
                                Toast.makeText(context, ResourceIds5.sourceLoadError, Toast.LENGTH_SHORT).show();
                            }
                        });
                        encryptor.resolve(episode.getVideos().get(index).getLink());
                    } else {
                        prepareStream(episode, episode.getVideos().get(index).getLink(), position, episode.getVideos().get(index));
                    }
                });
            } else {
                // Same three routes as the server-selection branch, applied to the first video.
                final String url = episode.getVideos().get(0).getLink();
                if (episode.getVideos().get(0).getEmbed() == 1) {
                    openLink(url);
                } else if (episode.getVideos().get(0).getSupportedHosts() == 1) {
                    final var encryptor = new CastDialogs(context);
                    if (watchHistoryApi.loadSettings().getHxfileApiKey() != null && !watchHistoryApi.loadSettings().getHxfileApiKey().isEmpty()) {
                        encryptor.setApiKey(watchHistoryApi.loadSettings().getHxfileApiKey());
                    }
                    encryptor.setBaseUrl("https://streams.example/api/");
                    encryptor.setListener(new CastDialogs.CastSourceListener() {
                        @Override
                        public void onSourcesLoaded(final ArrayList<VideoSource> sources, boolean hlsSourcesCount) {

                            if (hlsSourcesCount) {
                                if (sources != null) {
                                    final CharSequence[] sourcesList = new CharSequence[sources.size()];
                                    for (int i = 0; i < sources.size(); ++i) {
                                        sourcesList[i] = sources.get(i).getTitle();
                                    }

                                    PlaybackDialogs.showChoiceDialog(context, context.getString(ResourceIds5.selectServer), sourcesList, (
                                            dialog, witch) -> prepareStream(episode, sources.get(witch).getLink(), position, episode.getVideos().get(0)));
                                } else {
                                    Toast.makeText(context, ResourceIds5.noSourcesFound, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                prepareStream(episode, sources.get(0).getLink(), position, episode.getVideos().get(0));
                            }

                        }

                        @Override
                        public void onError() {
                            Toast.makeText(context, ResourceIds5.sourceLoadError, Toast.LENGTH_SHORT).show();
                        }
                    });
                    encryptor.resolve(episode.getVideos().get(0).getLink());
                } else {
                    prepareStream(episode, episode.getVideos().get(0).getLink(), position, episode.getVideos().get(0));
                }
            }
        }

        /**
         * Prepares and starts playback for the given episode and stream.
         */
        private void prepareStream(Episode item, String url, final int position, EpisodeStream episodesStream) {
            // A null or non-numeric vote average is treated as 0.
            float rated;
            try {
                rated = Float.parseFloat(item.getVoteAverage());
            } catch (NumberFormatException | NullPointerException e) {
                rated = 0f;
            }
            // Create a MediaModel for playback and parameters
            media = MediaModel.media(seriesId, null, episodesStream.getServer(), "1", (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + item.getEpisodeNumber() + " : " + item.getName(), url, item.getStillPath(), null, item.getId(), seasonNumber, episodesStream.getEpisodeId(), seriesTitle, item.getName(), posterPath, position, episodesStream.getEpisodeId(), ((EasyPlexMainPlayer) context).historyHelper().getSourceId(), episodesStream.getHls(), null, ((EasyPlexMainPlayer) context).historyHelper().getQuality(), ((EasyPlexMainPlayer) context).historyHelper().getDuration(), item.getHasrecap(), item.getSkiprecapStartIn(), ((EasyPlexMainPlayer) context).historyHelper().getIntroStart(), ((EasyPlexMainPlayer) context).historyHelper().getCurrentPosition(), rated, episodesStream.getDrmuuid(), episodesStream.getDrmlicenceuri(), episodesStream.getDrm());
            // Start playback
            ((EasyPlexMainPlayer) context).playMediaModel(media);
            // The title format is "S0"/"S" + season + "E" + episode number + " : " + name. Season "2",
            // episode 5, name "Pilot" gives "S02E5 : Pilot" (season "12": "S12E5 : Pilot").
            history = new History(seriesId, seriesId, item.getStillPath(), (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + item.getEpisodeNumber() + " : " + item.getName(), "", "");
            // The rating is the vote average rounded, so 7.6 is stored as 8.
            history.setRating(Math.round(rated));
            // Position, duration, quality and server come from the host activity's history helper,
            // not from the episode.
            history.setPosition(((EasyPlexMainPlayer) context).historyHelper().getCurrentPosition());
            history.setDuration(((EasyPlexMainPlayer) context).historyHelper().getDurationMillis());
            history.setTitle((String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + item.getEpisodeNumber() + " : " + item.getName());
            history.setPosterPath(item.getStillPath());
            history.setEpisodeNumber(item.getEpisodeNumber());
            history.setSeriesTitle(seriesTitle);
            history.setType("1");
            history.setSeriesId(seriesId);
            history.setEpisodeIndex(position);
            // The stream's episode id fills both the episode-id and stream-id fields.
            history.setEpisodeId(episodesStream.getEpisodeId());
            history.setEpisodeName(item.getName());
            history.setStreamId(episodesStream.getEpisodeId());
            history.setShowId(seriesId);
            history.setSeasonNumber(seasonNumber);
            history.setBackdropPath(posterPath);
            history.setQuality(((EasyPlexMainPlayer) context).historyHelper().getQuality());
            history.setServerId(((EasyPlexMainPlayer) context).historyHelper().getSourceId());

            // The profile id is stored only when the profile has one.
            if (authSession.getProfile().getId() != null) {
                history.setTmdbId(String.valueOf(authSession.getProfile().getId()));
            }

            // The write runs on the io scheduler, and only a failure is logged. The subscription
            // is kept in the adapter's disposable bag.
            final History entry = history;
            // Capturing the entry in a local means a later prepareStream call, which replaces the
            // history field, can't change what this write stores.
            disposables.add(Completable.fromAction(() -> historyRepository.addHistory(entry)).subscribeOn(Schedulers.io()).subscribe(() -> { }, throwable -> Logger7.forTag("EasyPlexPlayer").log("History insert failed: %s", throwable.getMessage())));


        }
    }

}
