/*
 * Builds one ExoPlayer on the first title and reuses it for every later one: loadMediaIntoPlayer
 * sets the item and its start position, then playMediaModel sets play-when-ready. Positions are
 * saved under progressKey when a title is replaced, paused, ended, seeked or released, both to
 * local preferences and, past 5 s, to WatchHistoryRepository. The controls reach PlayerViewModel2
 * (sheetController) through ControlsPlayer, and the view model calls back through the PlayerHost
 * methods. sheetController must already be set when onCreate runs, since the subtitle button and
 * the first load both use it. Static helpers give the player's list adapters and observers access
 * to its private state.
 */
package com.seldetia.ui.player.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.media3.common.C;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.ads.AdRetriever;
import com.seldetia.data.model.ads.CuePointsRetriever;
import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.serie.Season;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchProgressResponse;
import com.seldetia.data.remote.ApiInterface;
import com.seldetia.di.Injectable;
import com.seldetia.ui.player.views.EasyPlexPlayerView;
import com.seldetia.ui.player.views.SubstitleImageButton;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.AnimeRepository2;
import unnamed.ApiService;
import unnamed.AuthRepository;
import unnamed.CacheHelper;
import unnamed.CommentApi;
import unnamed.EpisodeAdapter;
import unnamed.EpisodeAdapter2;
import unnamed.EventLogger;
import unnamed.HostResolver;
import unnamed.InterstitialAdsManager;
import unnamed.ItemList;
import unnamed.MediaAdapter;
import unnamed.MediaAdapter5;
import unnamed.MediaListAdapter2;
import unnamed.Navigator;
import unnamed.PagingHelper;
import unnamed.PlaybackController;
import unnamed.MediaControls;
import unnamed.PlaybackHelper;
import unnamed.PlayerHost;
import unnamed.PlayerListsBinding;
import unnamed.PlayerState2;
import unnamed.PlayerStateHolder;
import unnamed.PlayerViewModel2;
import unnamed.RequestQueue;
import unnamed.ResourceIds5;
import unnamed.SettingsStore;
import unnamed.UiCallback;
import unnamed.UserSessionStore;
import unnamed.VideoSource;
import unnamed.ViewIds5;
import unnamed.WatchHistoryRepository;
import unnamed.WatchListener;
import unnamed.WatchTracker;

/**
 * The app's main player: plays the MediaModel it is started with ("easyplex_media_key") on media3,
 * with its subtitle, request headers and DRM, resumes where the title was left and keeps the
 * position of each title as it plays, pauses or closes. It hosts PlayerViewModel2, which drives the
 * controls (previous and next episode, subtitles, the end card) and reports the progress that is kept
 * here and on the server's watch history (WatchHistoryRepository).
 */
public class EasyPlexMainPlayer extends AppCompatActivity implements Injectable, PlayerHost {

    /**
     * Intent extra holding the Serializable MediaModel to play; a media url that is null or blank
     * closes the screen at once.
     */
    public static final String MEDIA_KEY = "easyplex_media_key";
    /**
     * Preferences file of positions: each title has a position entry under progressKey and a
     * duration entry under that key plus ":duration".
     */
    static final String PROGRESS_PREFS = "easyplex_player_progress";

    public EasyPlexPlayerView playerView;
    public ExoPlayer mediaPlayer;
    public SharedPreferences sharedPreferences;
    // Set by PlayerFieldInjector, or by the screen that starts playback from the player's own lists.
    public PlayerState2 authManager = new PlayerState2();
    public SettingsStore settingsManager;
    public SettingsStore configHolder;
    public AdManager menuHandler;
    /**
     * The selected genre id; writing it re-runs every list built by genreTitles and
     * getStreamLiveData, through switchMap.
     */
    public final MutableLiveData<String> stateCache = new MutableLiveData<>();
    public AdHelper adHelper;
    public UiCallback uiCallback;
    public AdRetriever adRetriever;
    public CacheHelper cacheHelper;
    public WatchTracker watchTracker;
    public CuePointsRetriever cuePointsRetriever;
    public HostResolver hxfileClient;
    public PlaybackHelper playbackHelper;
    public MediaControls mediaControls;
    public PlayerStateHolder playbackStateTracker;
    public CommentApi apiService;
    public ApiInterface apiInterface;
    public SharedPreferences.Editor prefsEditor;
    public EventLogger eventLogger;
    public WatchListener watchListener;
    public Navigator tokenStore;
    public PlaybackController playbackController;
    public PlayerViewModel2 sheetController;
    public AuthRepository sessionManager;
    // The player's genre and season lists (GenresSpinnerObserver, GenreTabSelectionListener, SeasonObserver...).
    public PlayerListsBinding binding;
    public UserSessionStore tokenManager;
    public ApiService mediaRepository;
    public AnimeRepository2 deviceManager;
    public InterstitialAdsManager rewardHelper;
    public WatchHistoryRepository historyRepository;
    // The episodes played before the current one, for the previous control.
    private final ArrayDeque<MediaModel> previousEpisodes = new ArrayDeque<>();
    private MediaAdapter downloadHelper;
    private MediaAdapter5 progressTracker;
    private MediaListAdapter2 creditsHelper;
    private EpisodeAdapter historyAdapter;
    private final RequestQueue listsPaged = PagingHelper.config(12, false);
    /**
     * The title the player holds; async answers compare it by reference against the title that
     * made the request, and drop results for a title that has since changed.
     */
    private MediaModel currentMedia;
    /**
     * An episode built but kept for later instead of played, set by playEpisodeNowStatic when
     * playNow is false.
     */
    private MediaModel pendingMedia;
    private String genreName;
    private String seasonId;
    private int seasonIndex;
    // Whether the title was playing when the screen was left, so that it plays on when the screen is back.
    private boolean playingWhenLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new EasyPlexPlayerView(this);
        setContentView(playerView);
        // Inflated into the player view's overlay frame, so the lists sit above the video.
        binding = PlayerListsBinding.inflate(getLayoutInflater(), playerView.getOverlayFrameLayout(), true);
        // the controls' subtitle button: the playing episode's subtitles to choose from (showSubtitleOptions)
        SubstitleImageButton subtitleButton = new SubstitleImageButton(this);
        // Inserted below at index 0, making it the first button of the basic controls row.
        subtitleButton.setId(ViewIds5.subtitleButton);
        subtitleButton.setImageResource(androidx.media3.ui.R.drawable.exo_styled_controls_subtitle_off);
        subtitleButton.setOnClickListener(v -> sheetController.onSubtitlesClicked());
        ((ViewGroup) playerView.findViewById(androidx.media3.ui.R.id.exo_basic_controls)).addView(subtitleButton, 0);
        sharedPreferences = getSharedPreferences(PROGRESS_PREFS, MODE_PRIVATE);
        MediaModel media = (MediaModel) getIntent().getSerializableExtra(MEDIA_KEY);
        // A title with no usable url cannot play, so the screen shows the invalid toast and
        // closes.
        if (media == null || media.getMediaUrl() == null || media.getMediaUrl().trim().isEmpty()) {
            Toast.makeText(this, ResourceIds5.invalid, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Genre and season of the starting title; later titles leave them unchanged, and only
        // setupSeasonListStatic sets a new season.
        genreName = media.getMediaGenre();
        seasonId = media.getSeasonId();
        playMediaModel(media);
    }

    public MediaModel getCurrentMedia() {
        return currentMedia;
    }

    public void playMediaModel(MediaModel media) {
        loadMediaIntoPlayer(media);
        // Always asks to play when ready; the load step has already saved the previous title's
        // position.
        startPlayback(true);
    }

    /**
     * Same as playMediaModel, used by playMediaStatic.
     */
    public void playMedia(MediaModel media) {
        playMediaModel(media);
    }

    /** Prepares the player on the media's stream (subtitle, headers, DRM) at its saved position. */
    public void loadMediaIntoPlayer(MediaModel media) {
        // Saves the outgoing title's position before currentMedia is replaced, since saveHistory
        // reads currentMedia.
        if (currentMedia != null && mediaPlayer != null) saveHistory();
        currentMedia = media;
        // Built once, so the first title's request headers become the default request properties
        // for every later title, because later titles skip this block.
        if (mediaPlayer == null) {
            DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
            if (media.getRequestHeaders() != null) http.setDefaultRequestProperties(media.getRequestHeaders());
            mediaPlayer = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, http))).build();
            // attachPlayer runs only when the player is created; later titles reuse the same
            // attachment.
            sheetController.attachPlayer(mediaPlayer, this, playerView);
            mediaPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // Saving in the ended state stores position 0, so the title starts over next
                    // time.
                    if (state == Player.STATE_ENDED) saveHistory();
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Toast.makeText(EasyPlexMainPlayer.this, error.getErrorCodeName(), Toast.LENGTH_SHORT).show();
                }
            });
            // The view gets the wrapper rather than the ExoPlayer, so its buttons go through
            // ControlsPlayer.
            playerView.setPlayer(new ControlsPlayer(mediaPlayer));
        }
        // The media id is the progress key, the same key the position is read and written under.
        MediaItem.Builder item = new MediaItem.Builder().setUri(media.getMediaUrl()).setMediaId(progressKey(media));
        // An hlscustomformat of 1 forces HLS; otherwise the media source factory infers the format
        // from the URL.
        if (media.getHlscustomformat() == 1) item.setMimeType(MimeTypes.APPLICATION_M3U8);
        String subtitle = media.getMediaSubstitleUrl();
        if (subtitle != null && !subtitle.trim().isEmpty()) {
            item.setSubtitleConfigurations(Collections.singletonList(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle))
                    .setMimeType(subtitleMimeType(subtitle)).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()));
        }
        if (media.getDrm() == 1 && media.getDrmLicenseUri() != null) {
            // The scheme comes from a case-insensitive match on the uuid text: text containing
            // playready gives PlayReady, text containing clearkey gives ClearKey, and anything
            // else, including null, gives Widevine. DRM is set only when drm is 1 and a license
            // uri exists.
            UUID scheme = media.getDrmUUID() != null && media.getDrmUUID().toLowerCase(Locale.ROOT).contains("playready") ? C.PLAYREADY_UUID
                    : media.getDrmUUID() != null && media.getDrmUUID().toLowerCase(Locale.ROOT).contains("clearkey") ? C.CLEARKEY_UUID : C.WIDEVINE_UUID;
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(scheme).setLicenseUri(media.getDrmLicenseUri()).build());
        }
        sheetController.setMediaModel(media, this);
        // Starts at the saved position, or 0 for a title never played; an ended title was saved as
        // 0, so it starts from the beginning.
        mediaPlayer.setMediaItem(item.build(), sharedPreferences.getLong(progressKey(media), 0L));
        mediaPlayer.prepare();
    }

    /** The player as the controls see it: their previous, next and subtitle controls go through PlayerViewModel2. */
    private final class ControlsPlayer extends ForwardingPlayer {
        ControlsPlayer(Player player) {
            super(player);
        }

        @Override
        public boolean isCommandAvailable(int command) {
            // Next and previous are offered only for a title with an episode id; every other
            // command is whatever the wrapped player reports.
            boolean episode = currentMedia != null && currentMedia.getEpId() != null;
            return command == COMMAND_SEEK_TO_NEXT || command == COMMAND_SEEK_TO_PREVIOUS ? episode : super.isCommandAvailable(command);
        }

        /**
         * The player's playlist only ever holds one item, so next and previous go to the view
         * model instead of the player.
         */
        @Override
        public void seekToNext() {
            sheetController.onNextEpisode();
        }

        @Override
        public void seekToPrevious() {
            sheetController.onPreviousEpisode();
        }

        @Override
        public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
            // Applies the change first, then tells the view model whether text tracks are on, so
            // its subtitle state follows toggles made from the controls.
            super.setTrackSelectionParameters(parameters);
            sheetController.setSubtitlesEnabled(!parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        }
    }

    static String subtitleMimeType(String url) {
        String path = url.toLowerCase(Locale.ROOT).split("[?#]")[0];
        return path.endsWith(".vtt") ? MimeTypes.TEXT_VTT : path.endsWith(".ass") || path.endsWith(".ssa") ? MimeTypes.TEXT_SSA
                : path.endsWith(".ttml") || path.endsWith(".xml") ? MimeTypes.APPLICATION_TTML : MimeTypes.APPLICATION_SUBRIP;
    }

    public void startPlayback(boolean playWhenReady) {
        // Before a player exists, the request is dropped.
        if (mediaPlayer != null) mediaPlayer.setPlayWhenReady(playWhenReady);
    }

    /** The key a title's progress is kept under: its type, id and episode. */
    public static String progressKey(MediaModel media) {
        // For example, type "1", video id "42" and episode 7 give "1:42:7"; a movie with type "0"
        // and id "42" gives "0:42:".
        return media.getType() + ":" + media.getVideoid() + ":" + (media.getEpId() == null ? "" : media.getEpId());
    }

    /** Keeps the current title's position (and duration); a title played to its end starts over next time. */
    public void saveHistory() {
        if (mediaPlayer == null || currentMedia == null) return;
        // An ended title stores 0 rather than its end position.
        long position = mediaPlayer.getPlaybackState() == Player.STATE_ENDED ? 0L : mediaPlayer.getCurrentPosition();
        reportProgress(currentMedia, position, mediaPlayer.getDuration());
    }

    // ---- PlayerHost: what PlayerViewModel2 asks of this screen ----

    @Override
    public boolean isActive() {
        // Async callbacks check this before touching views, so a finishing or destroyed screen is
        // left alone.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void setSubtitles(MediaModel mediaModel, boolean enabled) {
        // Rebuilds the current parameters with only the text-track flag changed. The call goes to
        // the ExoPlayer directly, not through ControlsPlayer, so it does not echo back to the view
        // model.
        if (mediaPlayer != null) mediaPlayer.setTrackSelectionParameters(mediaPlayer.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !enabled).build());
    }

    @Override
    public void setAdMode(boolean adMode) {
        // The controller is turned off for as long as adMode is true.
        playerView.setUseController(!adMode);
    }

    @Override
    public void reportSeek(MediaModel mediaModel, long oldPositionMs, long newPositionMs) {
        // Saves the new position with the player's current duration; the old position is not used.
        if (mediaPlayer != null) reportProgress(mediaModel, newPositionMs, mediaPlayer.getDuration());
    }

    /**
     * Keeps the title's position in the preferences and, as CastManager.saveWatchProgress does, on the
     * server's watch history: past 5 s of a known duration, in whole seconds.
     */
    @Override
    public void reportProgress(MediaModel mediaModel, long positionMs, long durationMs) {
        if (mediaModel == null) return;
        // An unknown duration (C.TIME_UNSET) is stored as 0, which also stops the server save
        // below.
        long duration = durationMs == C.TIME_UNSET ? 0L : durationMs;
        // The local save happens for every position, before any of the server checks.
        sharedPreferences.edit().putLong(progressKey(mediaModel), positionMs).putLong(progressKey(mediaModel) + ":duration", duration).apply();
        String type = sheetController.normalizeMediaType(mediaModel.getType());
        // The normalized type maps "0" to movie, "1" to serie and "anime" to anime; any other type
        // is saved locally only.
        ContentType contentType = "0".equals(type) ? ContentType.MOVIE : "1".equals(type) ? ContentType.SERIE : "anime".equals(type) ? ContentType.ANIME : null;
        // For example, at 4000 ms nothing goes to the server, while 90500 ms of an 1800000 ms
        // title sends 90 and 1800 seconds.
        if (historyRepository == null || contentType == null || positionMs <= 5000L || duration <= 0L) return;
        // The video id must parse as an int here. Both outcomes of the server call are ignored,
        // since the local entry already holds the position.
        historyRepository.saveProgress(contentType, Integer.parseInt(mediaModel.getVideoid()), mediaModel.getEpId(), (int) (positionMs / 1000L),
                (int) (duration / 1000L), new WatchHistoryRepository.ProgressCallback() {
                    @Override
                    public void onSuccess(WatchProgressResponse response) {
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }

    @Override
    public void setPlaying(MediaModel mediaModel, boolean playWhenReady) {
        // Only a pause triggers a save; resuming writes nothing.
        if (!playWhenReady) saveHistory();
    }

    @Override
    public void getType(String mediaType) {
        // the type is read from the playing MediaModel where it is needed
    }

    @Override
    public void setMediaGenres(String genres) {
        // no view of this screen shows the genres
    }

    /** The end card: the controls, with the next episode's control, over the ended title. */
    @Override
    public void showEndCard() {
        playerView.showController();
    }

    @Override
    public void notifyMediaEnded() {
        saveHistory();
        // Autoplay continues only for episodes, and a null setting counts as off; a movie, or
        // autoplay off, shows the controls as the end card.
        if (Boolean.TRUE.equals(sheetController.autoPlayEnabled.get()) && currentMedia != null && currentMedia.getEpId() != null) {
            playNextEpisode();
        } else {
            showEndCard();
        }
    }

    /** The episode played before this one in the player, or the current one from its start. */
    @Override
    public void playPreviousEpisode() {
        // With no earlier episode in this screen, previous restarts the current title instead.
        if (previousEpisodes.isEmpty()) {
            restart();
        } else {
            // Takes the most recently replaced episode; playing it does not push the current one,
            // so a later next asks the server again.
            playMediaModel(previousEpisodes.pop());
        }
    }

    /** The show's next episode from the server (ApiService.getNextEpisode), played on its first server. */
    @Override
    public void playNextEpisode() {
        MediaModel media = currentMedia;
        // A title without an episode id has no next episode.
        if (media == null || media.getEpId() == null) return;
        ((Observable<MovieResponse>) mediaRepository.getNextEpisode(String.valueOf(media.getEpId()),
                sheetController.normalizeMediaType(media.getType()), settingsManager.loadSettings().getApiKey()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The answer is dropped if the screen is closing, the list is empty, or
                    // another title started in the meantime.
                    if (!isActive() || response.getEpisode() == null || response.getEpisode().isEmpty() || currentMedia != media) return;
                    // Pushed only when the next episode is about to play, so previous steps back
                    // exactly through the episodes played in this screen.
                    previousEpisodes.push(media);
                    // The first returned episode is played, on its first video source.
                    playEpisodeNowStatic(this, response.getEpisode().get(0), true);
                }, error -> Toast.makeText(this, ResourceIds5.invalid, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void skipRecap() {
        // The recap start is in seconds and is converted to milliseconds, so 75 seeks to 75000 ms.
        if (mediaPlayer != null) mediaPlayer.seekTo(sheetController.getRecapStartIn() * 1000L);
    }

    @Override
    public void share() {
        if (currentMedia == null) return;
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, currentMedia.getMediaName()), null));
    }

    @Override
    public void showQualityOptions() {
        // a title plays the one stream it was started with
    }

    @Override
    public void onDownload() {
        // downloads start from the details screens
    }

    @Override
    public void lockControls() {
        // Flips whether the controller can show at all; a second call restores it.
        playerView.setUseController(!playerView.getUseController());
    }

    @Override
    public void showMediaSettings() {
        sheetController.showSelectedOption();
    }

    @Override
    public void showPlaybackSettings() {
        sheetController.togglePlaybackSettings();
    }

    @Override
    public void restart() {
        // Does nothing before a player exists; otherwise it seeks to the start and plays, even if
        // the title was paused.
        if (mediaPlayer == null) return;
        mediaPlayer.seekTo(0L);
        mediaPlayer.setPlayWhenReady(true);
    }

    @Override
    public void showEpisodes() {
        // Each call flips the episode row between shown and gone.
        binding.episodesRecyclerView.setVisibility(binding.episodesRecyclerView.getVisibility() == android.view.View.VISIBLE
                ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void showSubtitleOptions() {
        MediaModel media = currentMedia;
        // Without an episode there is no subtitle list to fetch, so the button just toggles the
        // current subtitle on or off.
        if (media == null || media.getEpId() == null) {
            sheetController.setSubtitlesEnabled(!sheetController.isSubtitlesOn());
            return;
        }
        // The API key comes from the stored settings; anime episodes use the anime subtitle
        // endpoint, and every other type uses the general one.
        String key = settingsManager.loadSettings().getApiKey();
        ((Observable<List<MediaSubstitle>>) ("anime".equals(sheetController.normalizeMediaType(media.getType()))
                ? mediaRepository.getEpisodeSubtitleAnime(String.valueOf(media.getEpId()), key)
                : mediaRepository.getEpisodeSubtitle(String.valueOf(media.getEpId()), key)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subtitles -> {
                    if (!isActive() || currentMedia != media) return;
                    // "Off" first, then the episode's subtitles by language; the one chosen is played from the current position
                    CharSequence[] labels = new CharSequence[subtitles.size() + 1];
                    labels[0] = getString(ResourceIds5.subtitlesDisabled);
                    for (int i = 0; i < subtitles.size(); i++) labels[i + 1] = subtitles.get(i).getLang();
                    new AlertDialog.Builder(this).setItems(labels, (dialog, which) -> {
                        // Off clears the url on the MediaModel itself, so a later reload of this
                        // title has no subtitle, and it turns text tracks off without reloading.
                        if (which == 0) {
                            media.setMediaSubstitleUrl(null);
                            sheetController.setSubtitlesEnabled(false);
                            return;
                        }
                        sheetController.subtitleLabel.set(labels[which].toString());
                        // The index is which minus 1 because label 0 is Off; picking the second
                        // label uses subtitles.get(0).
                        media.setMediaSubstitleUrl(subtitles.get(which - 1).getLink());
                        // The position is kept because loadMediaIntoPlayer first saves the current
                        // position under the same key, then loads the item from it.
                        playMediaModel(media);
                    }).show();
                }, error -> Toast.makeText(this, ResourceIds5.externalSubtitlesUnavailable, Toast.LENGTH_SHORT).show());
    }

    public void updateHistory() {
        saveHistory();
    }

    public void resetPlayback() {
        if (mediaPlayer != null) {
            // Stopping and clearing leaves the player built but empty, and the next load reuses
            // it.
            mediaPlayer.stop();
            mediaPlayer.clearMediaItems();
        }
    }

    public void releasePlayer() {
        if (mediaPlayer == null) return;
        // Order matters: the position is saved while the player still exists, and the view model
        // and view let go of the player before it is released.
        saveHistory();
        sheetController.releasePlayer();
        playerView.setPlayer(null);
        mediaPlayer.release();
        // Clearing the field lets the next load build a fresh player.
        mediaPlayer = null;
    }

    /** Holds the playing title while a list of the player starts the next one, or while the screen is left. */
    public void sessionHelper() {
        // Pausing keeps the item loaded, so playback can resume at the same point.
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void releaseSession() {
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveHistory();
        // Read before pausing, because the pause would make playWhenReady false.
        playingWhenLeft = mediaPlayer != null && mediaPlayer.getPlayWhenReady();
        sessionHelper();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if the title was playing; a title the user paused stays paused.
        if (playingWhenLeft) startPlayback(true);
    }

    @Override
    protected void onDestroy() {
        // Saves and releases the player before super.onDestroy.
        releasePlayer();
        super.onDestroy();
    }

    /** Plays a title's own link (a reel's, once its interstitial closes) in this player. */
    public static void playMediaStatic(EasyPlexMainPlayer player, com.seldetia.data.local.entity.Media media) {
        String name = media.getTitle() != null ? media.getTitle() : media.getName();
        // Builds a bare MediaModel from the id, type, title (or the name when there is no title),
        // link, backdrop and poster; every other field is null or 0, so it has no episode id and
        // offers no next or previous.
        player.playMedia(MediaModel.media(media.getId(), null, null, media.getType(), name, media.getLink(),
                media.getBackdropPath(), null, null, null, null, null, null, null, null, null, null, 0, null, null,
                media.getPosterPath(), 0, 0, null, null, null, null, null, 0));
    }

    /**
     * These static accessors let the player's adapters and observers read and set its private
     * fields through the instance passed in.
     */
    public static MediaModel getPendingMedia(EasyPlexMainPlayer player) {
        return player.pendingMedia;
    }

    public static void setPendingMedia(EasyPlexMainPlayer player, MediaModel media) {
        player.pendingMedia = media;
    }

    public static String getGenreName(EasyPlexMainPlayer player) {
        return player.genreName;
    }

    public static String getSeasonId(EasyPlexMainPlayer player) {
        return player.seasonId;
    }

    public static int getSeasonIndex(EasyPlexMainPlayer player) {
        return player.seasonIndex;
    }

    public static void setSeasonIndex(EasyPlexMainPlayer player, int index) {
        player.seasonIndex = index;
    }

    public static InterstitialAdsManager getRewardHelper(EasyPlexMainPlayer player) {
        return player.rewardHelper;
    }

    public static MediaAdapter getDownloadHelper(EasyPlexMainPlayer player) {
        return player.downloadHelper;
    }

    public static void setDownloadHelper(EasyPlexMainPlayer player, MediaAdapter adapter) {
        player.downloadHelper = adapter;
    }

    public static MediaAdapter5 getProgressTracker(EasyPlexMainPlayer player) {
        return player.progressTracker;
    }

    public static void setProgressTracker(EasyPlexMainPlayer player, MediaAdapter5 adapter) {
        player.progressTracker = adapter;
    }

    public static MediaListAdapter2 getCreditsHelper(EasyPlexMainPlayer player) {
        return player.creditsHelper;
    }

    public static void setCreditsHelper(EasyPlexMainPlayer player, MediaListAdapter2 adapter) {
        player.creditsHelper = adapter;
    }

    public static EpisodeAdapter getHistoryHelper(EasyPlexMainPlayer player) {
        return player.historyAdapter;
    }

    public static void setHistoryHelper(EasyPlexMainPlayer player, EpisodeAdapter adapter) {
        player.historyAdapter = adapter;
    }

    /** The titles of the genre id last written to stateCache, of the given list type (GenreKeySourceFactory). */
    private LiveData<ItemList> genreTitles(String type) {
        // switchMap starts a new paged query each time stateCache changes and drops the previous
        // one.
        return Transformations.switchMap(stateCache, genreId -> PagingHelper.toLiveData(listsPaged,
                mediaRepository.getGenresByKeySource(genreId, type), this));
    }

    private LiveData<ItemList> seasonLiveData;

    /** Movies of the picked genre (the movies row of GenreMoviesObserver). Built once, so an observer can be replaced on it. */
    public LiveData<ItemList> getSeasonLiveData() {
        if (seasonLiveData == null) seasonLiveData = genreTitles("movie");
        return seasonLiveData;
    }

    private LiveData<ItemList> episodeLiveData;

    /** Animes of the picked genre (GenreItemsObserver's row; its adapter plays an anime's first episode). Built once, so an observer can be replaced on it. */
    public LiveData<ItemList> getEpisodeLiveData() {
        if (episodeLiveData == null) episodeLiveData = genreTitles("anime");
        return episodeLiveData;
    }

    private LiveData<ItemList> movieLiveData;

    /** Movies of the picked genre (GenrePagerItemsObserver's row). Built once, so an observer can be replaced on it. */
    public LiveData<ItemList> getMovieLiveData() {
        if (movieLiveData == null) movieLiveData = genreTitles("movie");
        return movieLiveData;
    }

    private LiveData<ItemList> streamLiveData;

    /** The streaming library's channels (GenreTabObserver's row). Built once, so an observer can be replaced on it. */
    public LiveData<ItemList> getStreamLiveData() {
        // Same switch on the genre id, but the source is newMediaSource instead of a typed genre
        // query.
        if (streamLiveData == null) streamLiveData = Transformations.switchMap(stateCache, genreId -> PagingHelper.toLiveData(listsPaged,
                mediaRepository.newMediaSource(genreId), this));
        return streamLiveData;
    }

    /** Shows the season's episodes of the series in the player's list and keeps it as the playing season. */
    public static void setupSeasonListStatic(EasyPlexMainPlayer player, Media serie, Season season) {
        player.seasonId = season.getId();
        EpisodeAdapter2 adapter = new EpisodeAdapter2(serie.getId(), season.getSeasonNumber(), serie.getName(),
                serie.getPosterPath(), player.authManager, player.tokenManager, player.settingsManager, player.menuHandler,
                player.sharedPreferences, player.mediaRepository, player, player.rewardHelper, null);
        player.binding.episodesRecyclerView.setLayoutManager(
                new androidx.recyclerview.widget.LinearLayoutManager(player, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        player.binding.episodesRecyclerView.setAdapter(adapter);
        // A season with no episode list shows an empty row rather than failing.
        adapter.submitList(season.getEpisodes() != null ? season.getEpisodes() : new ArrayList<>());
    }

    /**
     * The episode on the playing title's first server of the episode: played now, or kept as the
     * pending title when playNow is false.
     */
    public static void playEpisodeNowStatic(EasyPlexMainPlayer player, Episode episode, boolean playNow) {
        // A current title is needed to copy the series fields from, and an episode without videos
        // cannot play.
        if (episode.getVideos() == null || episode.getVideos().isEmpty() || player.currentMedia == null) {
            Toast.makeText(player, ResourceIds5.invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        EpisodeStream stream = episode.getVideos().get(0);
        MediaModel base = player.currentMedia;
        float vote = 0f;
        // A missing or non-numeric vote average becomes 0; a missing or non-numeric episode number
        // stays null.
        try {
            vote = Float.parseFloat(episode.getVoteAverage());
        } catch (RuntimeException ignored) {
        }
        Integer position = null;
        try {
            position = Integer.valueOf(episode.getEpisodeNumber());
        } catch (RuntimeException ignored) {
        }
        // Series-level fields come from the playing title; the episode's own fields come from the
        // episode, and the url, server, HLS flag and DRM come from its first video.
        MediaModel media = MediaModel.media(base.getVideoid(), null, stream.getServer(), base.getType(),
                episode.getName(), stream.getLink(), episode.getStillPath(), null, episode.getId(), base.getCurrentSeasonsNumber(),
                base.getEpImdb(), base.getTvSeasonId(), episode.getName(), base.getSeasonId(), position,
                String.valueOf(episode.getTmdbId()), base.getIsPremuim(), stream.getHls(), base.getMediaGenres(),
                base.getCurrentExternalId(), base.getMediaCoverHistory(), episode.getHasrecap(), episode.getSkiprecapStartIn(),
                base.getMediaGenre(), base.getSerieName(), vote, stream.getDrmuuid(), stream.getDrmlicenceuri(), stream.getDrm());
        if (playNow) {
            player.playMediaModel(media);
        } else {
            // Only stored; the current title keeps playing.
            player.pendingMedia = media;
        }
    }

    /** The url trimmed, or "" when it is null or blank. */
    public static String firstNonBlankStatic(EasyPlexMainPlayer player, String url) {
        return url == null ? "" : url.trim();
    }

    public static boolean hasValidStreamStatic(EasyPlexMainPlayer player, ArrayList<VideoSource> sources) {
        return findFirstValidStreamStatic(player, sources) != null;
    }

    /** The first source with a non-blank url, or null. */
    public static VideoSource findFirstValidStreamStatic(EasyPlexMainPlayer player, ArrayList<VideoSource> sources) {
        if (sources == null) return null;
        for (VideoSource source : sources) {
            // Null entries are skipped, and a url of only spaces counts as missing.
            if (source != null && !firstNonBlankStatic(player, source.getUrl()).isEmpty()) return source;
        }
        return null;
    }

    /** Seconds as h:mm:ss, or m:ss under an hour. */
    public static String formatTimeStatic(EasyPlexMainPlayer player, int seconds) {
        // For example, 3725 gives h=1, m=2, s=5 and prints "1:02:05", while 125 prints "2:05".
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%d:%02d", m, s);
    }

    /** The playing title with the chosen server's source: its url, the server's quality and DRM. */
    public static MediaModel buildMediaModelStatic(EasyPlexMainPlayer player, MediaStream stream, VideoSource source) {
        MediaModel base = player.currentMedia;
        // A title must be playing. Only the url, the quality and the stream's HLS and DRM fields
        // change; the subtitle, episode and series fields carry over.
        MediaModel m = MediaModel.media(base.getVideoid(), base.getMediaSubstitleUrl(), stream.getQuality(), base.getType(),
                base.getMediaName(), source.getUrl(), base.getMediaCover(), null, base.getEpId(), base.getCurrentSeasonsNumber(),
                base.getEpImdb(), base.getTvSeasonId(), base.getCurrentEpName(), base.getSeasonId(), base.getEpisodePostionNumber(),
                base.getCurrentEpTmdbNumber(), base.getIsPremuim(), stream.getHls(), base.getMediaGenres(), base.getCurrentExternalId(),
                base.getMediaCoverHistory(), base.getHasRecap(), base.getGetSkiprecapStartIn(), base.getMediaGenre(), base.getSerieName(),
                base.getVoteAverage(), stream.getDrmuuid(), stream.getDrmlicenceuri(), stream.getDrm());
        return m;
    }

    /** The playing title as the player's callbacks read it, or an empty view before the first title. */
    public PlaybackInfo getPlaybackInfo() {
        // Before a player exists, position and duration read 0, and an unknown duration also reads
        // 0.
        long position = mediaPlayer == null ? 0L : mediaPlayer.getCurrentPosition();
        long duration = mediaPlayer == null || mediaPlayer.getDuration() == C.TIME_UNSET ? 0L : mediaPlayer.getDuration();
        // A new snapshot on each call; it does not follow later playback.
        return new PlaybackInfo(currentMedia, position, duration);
    }

    /** The playing title's history fields (same view as getPlaybackInfo). */
    public PlaybackInfo historyHelper() {
        return getPlaybackInfo();
    }

    /** The playing title's fields that carry over to the next one (same view as getPlaybackInfo). */
    public PlaybackInfo getHistoryHelper() {
        return getPlaybackInfo();
    }

    /**
     * Read-only view of the playing MediaModel under the names the player's callbacks use, so a
     * title built from another (a mirror, the next episode) keeps the playing one's fields.
     */
    public static final class PlaybackInfo {
        /**
         * Position and duration are fixed when the snapshot is made, while the media fields are
         * read live from the MediaModel on each call.
         */
        private final MediaModel media;
        private final long positionMs;
        private final long durationMs;

        PlaybackInfo(MediaModel media, long positionMs, long durationMs) {
            this.media = media;
            this.positionMs = positionMs;
            this.durationMs = durationMs;
        }

        public String getMediaId() { return media == null ? null : media.getVideoid(); }
        public String getContentId() { return getMediaId(); }
        public String getAccountId() { return getMediaId(); }
        public String getMediaName() { return media == null ? null : media.getMediaName(); }
        public String getTitle() { return getMediaName(); }
        public String getDescription() { return media == null ? null : media.getMediaGenres(); }
        public String getReleaseDate() { return getYear(); }
        public String getPictureUrl() { return getPoster(); }
        public String getSeasonId() { return media == null ? null : media.getSeasonId(); }
        public String getSerieId() { return getTvShowId(); }
        /**
         * Several getters alias others, so follow the chain down to the MediaModel getter:
         * getSerieName goes to getLanguage, which returns media.getSerieName().
         */
        public String getSerieName() { return getLanguage(); }
        public String getEpisodePosition() { return getEpisodeNumber() == null ? null : String.valueOf(getEpisodeNumber()); }
        public String getMediaType() { return media == null ? null : media.getType(); }
        public String getPoster() { return media == null ? null : media.getMediaCover(); }
        public String getMediaCover() { return getPoster(); }
        public String getBackdrop() { return media == null ? null : media.getMediaCoverHistory(); }
        /**
         * Returns the backdrop, which is the MediaModel's cover-history url.
         */
        public String getAppVersion() { return getBackdrop(); }
        /**
         * Always empty, so getReleaseDate is empty too.
         */
        public String getYear() { return ""; }
        public String getEpisodeId() { return media == null || media.getEpId() == null ? null : String.valueOf(media.getEpId()); }
        public String getEpisodeName() { return media == null ? null : media.getCurrentEpName(); }
        public String getSeasonNumber() { return media == null ? null : media.getCurrentSeasonsNumber(); }
        public Integer getEpisodeNumber() { return media == null ? null : media.getEpisodePostionNumber(); }
        public String getTvShowId() { return media == null ? null : media.getTvSeasonId(); }
        public String getQuality() { return media == null ? null : media.getCurrentQuality(); }
        public String getSubtitleUrl() { return media == null ? null : media.getMediaSubstitleUrl(); }
        public String getSubtitleType() { return getSubtitleUrl() == null ? null : subtitleMimeType(getSubtitleUrl()); }
        public String getImdbId() { return media == null ? null : media.getEpImdb(); }
        public String getExternalId() { return media == null ? null : media.getCurrentExternalId(); }
        public String getRegion() { return getExternalId(); }
        public String getMediaGenre() { return media == null ? null : media.getMediaGenre(); }
        public String getSubscriptionId() { return getMediaGenre(); }
        public String getIntroStart() { return getMediaGenre(); }
        public String getLanguage() { return media == null ? null : media.getSerieName(); }
        public Integer getSourceId() { return media == null ? null : media.getIsPremuim(); }
        /**
         * With no media these two return 0 rather than null, unlike the other Integer getters.
         */
        public Integer getUserId() { return media == null ? 0 : media.getHasRecap(); }
        public Integer getUserName() { return media == null ? 0 : media.getGetSkiprecapStartIn(); }
        public String getDrmUuid() { return media == null ? null : media.getDrmUUID(); }
        public String getDrmLicenseUri() { return media == null ? null : media.getDrmLicenseUri(); }
        public int getDrmEnabled() { return media == null ? 0 : media.getDrm(); }
        public String getUserAgent() { return header("User-Agent"); }
        public String getHeader() { return firstHeader(true); }
        public String getHeaderValue() { return firstHeader(false); }

        /** The playing position in milliseconds, as history rows keep it. */
        public int getCurrentPosition() { return (int) positionMs; }
        /**
         * Duration as millisecond text, for example "1800000".
         */
        public String getDuration() { return String.valueOf(durationMs); }
        /**
         * The int cast holds up to 2147483647 ms, about 24.8 days.
         */
        public int getDurationMillis() { return (int) durationMs; }

        private String header(String name) {
            // A header missing from the map gives null.
            return media == null || media.getRequestHeaders() == null ? null : media.getRequestHeaders().get(name);
        }

        private String firstHeader(boolean name) {
            if (media == null || media.getRequestHeaders() == null) return null;
            for (java.util.Map.Entry<String, String> e : media.getRequestHeaders().entrySet()) {
                // Takes the first header other than User-Agent in the map's iteration order; name
                // true returns its key, false its value.
                if (!"User-Agent".equals(e.getKey())) return name ? e.getKey() : e.getValue();
            }
            return null;
        }
    }
}
