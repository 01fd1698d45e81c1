/*
 * Lists anime episodes in a RecyclerView and starts playback when one is tapped. Each row shows an
 * episode's still image, number, name and overview, and asks the watch-history API for that
 * episode's saved progress. A tap runs settings and sign-in checks, then either plays the first
 * stream or opens a server picker. Links on supported hosts are resolved through CastDialogs with
 * HostPickerCallback or ServerSelectCallback, which call back into playStream. playStream hands a
 * MediaModel to the hosting player activity and writes a History row on an IO thread. The Context
 * passed in must be that player activity, since it is cast to it throughout.
 */
package unnamed;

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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.History;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EpisodeAdapter5 extends RecyclerView.Adapter {

    private final Context context;
    private final String animeId;
    private final String seasonNumber;

    private final String mediaBackdrop;
    /**
     * Each bind sets this to true; it goes back to false when the adapter or any holder is
     * detached.
     */
    private boolean bindingReady = false;
    private final PlayerState2 playerController;
    private final String mediaSubtitle;
    /**
     * Used only by loadWatchHistory to fetch an episode's saved progress; when it is null, that
     * lookup is skipped.
     */
    private final WatchHistoryRepository watchHistoryApi;
    /**
     * Receives each History row that playStream builds, through addHistory run off the main
     * thread.
     */
    private final ApiService historyRepository;
    /**
     * Supplies the signed-in user's auth info, profile and the main_account preference, which are
     * used for the premium flag and the history row.
     */
    private final UserSessionStore watchHistoryRepository;
    private final SettingsStore settingsManager;
    private final InterstitialAdsManager adManager;
    /**
     * The access token in its auth info decides whether the forced sign-in setting blocks a tap.
     */
    private final AdManager authManager;
    private final SharedPreferences prefs;
    /**
     * mediaModel and history hold whatever the latest playStream call built; each later call
     * replaces them.
     */
    private MediaModel mediaModel;
    private List<Episode> items;
    private History history;
    /**
     * Holds the subscriptions for the history inserts started by playStream.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EpisodeAdapter5(
            String animeId,
            String seasonNumber,
            String mediaSubtitle,
            String mediaBackdrop,
            PlayerState2 playerController,
            UserSessionStore watchHistoryRepository,
            SettingsStore settingsManager,
            AdManager authManager,
            SharedPreferences prefs,
            ApiService historyRepository,
            Context context,
            InterstitialAdsManager adManager,
            WatchHistoryRepository watchHistoryApi) {
        this.animeId = animeId;
        this.seasonNumber = seasonNumber;
        this.mediaSubtitle = mediaSubtitle;
        this.mediaBackdrop = mediaBackdrop;
        this.playerController = playerController;
        this.context = context;
        this.settingsManager = settingsManager;
        this.adManager = adManager;
        this.authManager = authManager;
        this.prefs = prefs;
        this.watchHistoryRepository = watchHistoryRepository;
        this.historyRepository = historyRepository;
        this.watchHistoryApi = watchHistoryApi;
    }

    /**
     * Keeps a reference to the given list and rebinds every row; passing null leaves the adapter
     * with zero items.
     */
    public void setItems(List<Episode> episodes) {
        this.items = episodes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new EpisodeViewHolder(CardItemBinding3.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((EpisodeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        bindingReady = false;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Goes through releaseHolder, which calls the base implementation and clears bindingReady.
        releaseHolder((EpisodeViewHolder) holder);
    }

    public void bindItem(EpisodeViewHolder holder, int position) {
        holder.bind(position);
    }

    public void releaseHolder(EpisodeViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        bindingReady = false;
    }

    // Inner ViewHolder class
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        final CardItemBinding3 binding;
        /**
         * Id of the episode this holder shows now; it is updated on every bind, so a recycled
         * holder reflects its new episode.
         */
        Integer boundEpisodeId;

        EpisodeViewHolder(@NonNull CardItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void markBindingReady() {
            bindingReady = true;
        }

        /**
         * Clears the progress views first, so a recycled holder does not keep showing the previous
         * episode's progress, then looks up this episode's saved progress asynchronously. The
         * lookup is skipped, and the views stay hidden, when the API is missing, when the anime id
         * does not parse to a positive int, or when the episode has no id. The callback is given
         * the episode id the request was made for.
         */
        private void loadWatchHistory(Episode episode) {
            // Reset to hidden state while loading
            resetProgressViews();

            Integer animeIdInt = parseAnimeId(animeId);
            Integer episodeId = episode.getId();
            if (watchHistoryApi == null || animeIdInt == null || episodeId == null) {
                return;
            }
            watchHistoryApi.getWatchHistory(
                    ContentType.ANIME, animeIdInt, episodeId,
                    new WatchHistoryCallback(EpisodeViewHolder.this, episodeId));
        }

        /**
         * Returns a positive int or null: "12" gives 12, while "0", "-3", "abc", null and "" all
         * give null.
         */
        private Integer parseAnimeId(String raw) {
            if (TextUtils.isEmpty(raw)) return null;
            try {
                int id = Integer.parseInt(raw);
                return id > 0 ? id : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * Zero progress, empty text and GONE on both views make up the hidden state shown while
         * history loads.
         */
        void resetProgressViews() {
            binding.loadingProgress.setProgress(0);
            binding.loadingProgress.setVisibility(View.GONE);
            binding.actionText.setText(null);
            binding.actionText.setVisibility(View.GONE);
        }

        /**
         * True only when more than 5 units have been watched, the duration is positive, and the
         * position is below 98 percent of it. With duration 1000, position 979 passes because
         * 97900 < 98000, while 980 fails. The long casts keep the products from overflowing int.
         */
        boolean isPastThreshold(@Nullable WatchHistory data) {
            if (data == null) return false;
            int currentPos = data.getCurrent_position();
            int duration = data.getDuration();
            return currentPos > 5
                    && duration > 0 && currentPos < duration
                    && (long) currentPos * 100 < (long) duration * 98;
        }

        /**
         * Relies on items being non-null and position being in range, which RecyclerView ensures
         * by binding only positions below getItemCount. The click listener captures this episode
         * and position, so each rebind replaces it.
         */
        public void bind(int position) {
            Episode episode = items.get(position);
            boundEpisodeId = episode.getId();
            MediaUtils.loadImage(context, binding.iconImage, episode.getStillPath());

            if (!EpisodeAdapter5.this.bindingReady) {
                markBindingReady();
            }

            binding.descriptionText.setText(episode.getName());
            binding.titleText.setText(episode.getEpisodeNumber() + " -");
            binding.subtitleText.setText(episode.getOverview());
            loadWatchHistory(episode);
            binding.rootLayout.setOnClickListener(view -> {
                // In safe mode a tap is ignored without any message.
                if (settingsManager.loadSettings().getSafemode() == 1) return;
                // When sign-in is forced, a user with no access token is stopped, unless the
                // current settings let this episode be unlocked through ads instead.
                if (settingsManager.loadSettings().getForcewatchbyauth() == 1
                        && authManager.getAuthInfo().getAccessToken() == null
                        && !CreditDialogs.needsAdsToUnlock(settingsManager, episode.getEnableAdsUnlock(), true)) {
                    Toast.makeText(context, ResourceIds5.loginRequired, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The order matters: a disabled stream is reported before an empty video list, and
                // only the last branch reaches getVideos().get(0).
                if (episode.getEnableStream() != 1) {
                    Toast.makeText(context, context.getString(ResourceIds5.streamDisabled), Toast.LENGTH_SHORT).show();
                } else if (episode.getVideos().isEmpty()) {
                    ErrorHandler.showNoStreams(context);
                } else {
                    // With the server dialog enabled, no quick stream is passed (null); otherwise
                    // the first stream is. The two lambdas let the unlock helper either play
                    // directly or open the unlock dialog.
                    final EpisodeStream quickStream = settingsManager.loadSettings().getServerDialogSelection() == 1
                            ? null : episode.getVideos().get(0);
                    // The cast requires context to be the player activity; any other Context
                    // throws ClassCastException here.
                    PlayerUnlockKt.handleEpisodeActionFull(context, authManager, settingsManager,
                            watchHistoryRepository, episode,
                            ((EasyPlexMainPlayer) context).historyHelper().getSourceId(),
                            true, quickStream, true,
                            () -> playEpisode(episode, position, context),
                            () -> showServerDialog(episode, position, context));
                }
            });


        }

        /**
         * Shows an unlock dialog that can't be cancelled and offers credits, an ad, an upgrade or
         * close. Each path that leads to playback ends in playEpisode with the same episode and
         * position.
         */
        private void showServerDialog(Episode episode, int position, Context context) {
            final Dialog Edialog = new Dialog(context);
            Edialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Edialog.setContentView(LayoutIds.unlockDialog);
            Edialog.setCancelable(false);
            Edialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowLp = new WindowManager.LayoutParams();
            windowLp.copyFrom(Edialog.getWindow().getAttributes());
            windowLp.gravity = Gravity.BOTTOM;
            windowLp.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLp.height = WindowManager.LayoutParams.MATCH_PARENT;
            EpisodeViewHolder VH = this;
            // Returns whether the credit section is shown; the upgrade button gets a listener only
            // when it is not. Spending credits plays the episode.
            boolean isCreditSectionVisible = CreditDialogs.setupCreditButtonWithFlag(
                    Edialog, context, authManager, settingsManager, "anime_episode",
                    episode.getId(), episode.getName(), episode.getPosterPath(),
                    () -> playEpisode(episode, position, context),
                    CreditDialogs.needsAdsToUnlock(settingsManager, episode.getEnableAdsUnlock(), true));

            // The ad listener is given this holder so it can start playback later; the dialog
            // closes as soon as the ad is requested.
            Edialog.findViewById(ViewIds5.watchAdButton).setOnClickListener((View.OnClickListener) v -> {
                    adManager.showAd(
                            (EasyPlexMainPlayer) context,
                            settingsManager,
                            new InterstitialAdListener2(VH, episode, position, context)
                    );
                Edialog.dismiss();
            });
            if (!isCreditSectionVisible) {
                Edialog.findViewById(ViewIds5.upgradeButton).setOnClickListener(v -> {
                    ContextHelper.showPremium(context);
                    Edialog.dismiss();
                });
            }
            Edialog.findViewById(ViewIds5.closeButton).setOnClickListener(v -> Edialog.dismiss());
            Edialog.show();

            // The attributes copied before show are applied only after show, which makes the
            // dialog bottom-aligned and full size.
            Edialog.getWindow().setAttributes(windowLp);
        }


        private void playEmbed(String url) {
            MediaUtils.openEmbed(context, url);
        }

        /**
         * Marks the player active and refreshes the activity's history and session before a stream
         * is chosen. Every caller is reached only after the click handler has confirmed that
         * getVideos() is non-empty, and the get(0) calls rely on that.
         */
        void playEpisode(Episode episode, int position, Context context) {
            playerController.setActive(true);
            EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) context;
            mainPlayer.updateHistory();
            mainPlayer.sessionHelper();
            // With the server dialog enabled the user picks a stream. The premium flag is true
            // only when every link in the auth-info chain is present and premium equals 1.
            if (settingsManager.loadSettings().getServerDialogSelection() == 1) {
                PlaybackDialogs.showEpisodeServerDialog(context, ResourceIds5.serverTitle,
                        episode.getVideos(), settingsManager.loadSettings().getEnablelangsinservers() == 1,
                        watchHistoryRepository != null
                                && watchHistoryRepository.getUserAuthInfo() != null
                                && watchHistoryRepository.getUserAuthInfo().getPremuim() != null
                                && watchHistoryRepository.getUserAuthInfo().getPremuim() == 1,
                        new PlaybackDialogs.ServerSelection(
                                authManager, "anime_episode", episode.getId(), episode.getName(), episode.getPosterPath(),
                                PlayerUnlockKt.needsAdsUnlock(settingsManager, episode.getEnableAdsUnlock(), true),
                                PlayerUnlockKt.requiresCredits(settingsManager)),
                        (streamLink, position1) -> {
                            // The chosen stream is routed by type: embeds go to
                            // MediaUtils.openEmbed, links on supported hosts are first resolved by
                            // CastDialogs, and anything else plays directly. position1 is the
                            // stream index, and it is passed on so the resolved source keeps the
                            // chosen stream's metadata.
                            if (episode.getVideos().get(position1).getEmbed() == 1) {
                                playEmbed(episode.getVideos().get(position1).getLink());
                            } else if (episode.getVideos().get(position1).getSupportedHosts() == 1) {
                                CastDialogs castDialogs = new CastDialogs(context);
                                // The API key is set only when the settings hold a non-empty one.
                                if (settingsManager.loadSettings().getHxfileApiKey() != null && !settingsManager.loadSettings().getHxfileApiKey().isEmpty()) {
                                    castDialogs.setApiKey(settingsManager.loadSettings().getHxfileApiKey());
                                }
                                castDialogs.setBaseUrl("https://media-host.example/api/");
                                castDialogs.setListener(new ServerSelectCallback(this, context, episode, position, position1));
                                castDialogs.resolve(episode.getVideos().get(position1).getLink());
                            } else
                                playStream(episode, episode.getVideos().get(position1).getLink(), position, episode.getVideos().get(position1));
                        }
                );

            } else {

                // Without the dialog, the first stream is used, with the same three-way routing.
                String serverLink = episode.getVideos().get(0).getLink();
                if (episode.getVideos().get(0).getEmbed() == 1) {
                    playEmbed(serverLink);
                } else if (episode.getVideos().get(0).getSupportedHosts() == 1) {
                    CastDialogs cd = createHxfileRequest(episode, position, context);
                    cd.resolve(episode.getVideos().get(0).getLink());

                } else playStream(episode, episode.getVideos().get(0).getLink(), position, episode.getVideos().get(0));
            }


        }


        /**
         * Builds a resolver for the first stream; its HostPickerCallback always pairs resolved
         * URLs with the metadata of getVideos().get(0).
         */
        private CastDialogs createHxfileRequest(Episode episode, int position, Context context) {
            CastDialogs castDialogs = new CastDialogs(context);
            if (settingsManager.loadSettings().getHxfileApiKey() != null && !settingsManager.loadSettings().getHxfileApiKey().isEmpty()) {
                castDialogs.setApiKey(settingsManager.loadSettings().getHxfileApiKey());
            }
            castDialogs.setBaseUrl("https://media-host.example/api/");
            castDialogs.setListener(new HostPickerCallback(this, context, episode, position));
            return castDialogs;
        }


        /**
         * Starts playback, then records a history row. The server name, HLS flag and DRM fields
         * come from streamCinema.
         */
        void playStream(Episode episode, String streamLink, int position, EpisodeStream streamCinema) {

            // showTitle and idAndTitle both hold the episode id as text; they fill the episode
            // key, episode id and title slots below.
            Integer episodeId = episode.getId();
            String episodeName = episode.getName();
            String showTitle = String.valueOf(episode.getId());
            String idAndTitle = String.valueOf(episode.getId());
            String poster = episode.getStillPath();
            String type = streamCinema.getServer();
            // A one-character season gets a zero pad: season "1", episode 3 and name "Pilot" give
            // "S01E3 : Pilot", while season "12" gives "S12E3 : Pilot". The episode number is not
            // padded.
            String subtitle = (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
            // The stream's HLS value fills the model slot named createdId.
            int createdId = streamCinema.getHls();
            // A null or non-numeric vote average is treated as 0.
            float rated;
            try {
                rated = Float.parseFloat(episode.getVoteAverage());
            } catch (NumberFormatException | NullPointerException e) {
                rated = 0f;
            }
            int drm = streamCinema.getDrm();
            String drmuuid = streamCinema.getDrmuuid();
            String drmlicenceuri = streamCinema.getDrmlicenceuri();

            // The model combines the episode, the chosen stream and show-level values from the
            // activity's history helper, and it goes to the activity for playback before any
            // history work starts.
            mediaModel = MediaModel.media(animeId, null, type, "anime", subtitle, streamLink,
                    poster, null, episodeId, seasonNumber, idAndTitle, mediaSubtitle, episodeName, mediaBackdrop,
                    position, showTitle, ((EasyPlexMainPlayer) AdapterContext()).historyHelper().getMediaType(), createdId, null,
                    ((EasyPlexMainPlayer) AdapterContext()).historyHelper().getExternalId(),
                    ((EasyPlexMainPlayer) AdapterContext()).historyHelper().getMediaGenre(),
                    episode.getHasrecap(), episode.getSkiprecapStartIn(),
                    ((EasyPlexMainPlayer) AdapterContext()).historyHelper().getMediaName(),
                    ((EasyPlexMainPlayer) AdapterContext()).historyHelper().getMediaCover(),
                    rated,
                    drmuuid,
                    drmlicenceuri,
                    drm);
            ((EasyPlexMainPlayer) AdapterContext()).playMediaModel(mediaModel);


            // Adding data to the watch history database
            history = new History(animeId, animeId, poster, subtitle, "", "");
            // animeId fills both the serie id and media id fields, and the formatted
            // season-episode string becomes the title.
            history.setVoteAverage(rated);

            history.setMediaCover(((EasyPlexMainPlayer) AdapterContext()).historyHelper().getMediaCover());
            history.setMediaGenre(((EasyPlexMainPlayer) AdapterContext()).historyHelper().getMediaGenre());
            history.setTitle(subtitle);
            history.setStillPath(episode.getStillPath());
            history.setEpisodeNumber(episode.getEpisodeNumber());
            history.setMediaSubtitle(mediaSubtitle);
            history.setType("anime");

            history.setSerieId(animeId);
            history.setPosition(position);

            history.setEpisodeId(idAndTitle);
            history.setEpisodeName(episodeName);
            history.setEpisodeKey(showTitle);
            history.setMediaId(animeId);
            history.setSeasonNumber(seasonNumber);
            history.setMediaBackdrop(mediaBackdrop);
            history.setExternalId((((EasyPlexMainPlayer) AdapterContext()).historyHelper().getExternalId()));
            history.setMediaType((((EasyPlexMainPlayer) AdapterContext()).historyHelper().getMediaType()));
            // The profile id is stored only when the profile has one, the user's id when the main account is chosen.
            if (watchHistoryRepository.getProfile().getId() != null)
                history.setProfileId(String.valueOf(watchHistoryRepository.getProfile().getId()));
            // The user's main id is stored only when the session's main_account preference is
            // true; that preference defaults to false.
            if (watchHistoryRepository.prefs.getBoolean("main_account", false))
                history.setUserMainId(watchHistoryRepository.getUserAuthInfo().getId());
            // The local copy fixes which row gets inserted, since the next playStream call can
            // replace the history field before the background insert runs.
            final History entry = history;
            // The insert runs on an RxJava IO thread; completion does nothing, and a failure is
            // only logged, so playback goes on either way.
            disposables.add(Completable.fromAction(
                    () -> historyRepository.addHistory(entry)
            ).subscribeOn(Schedulers.io()).subscribe(() -> { }, throwable -> Logger7.forTag("EasyPlexPlayer").log("History insert failed: %s", throwable.getMessage())));


        }

        /**
         * Returns the adapter's context, which playStream casts to the player activity.
         */
        @NonNull
        Context AdapterContext() {
            return context;
        }
    }

}
