package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.palette.graphics.Palette;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.local.entity.Series;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.featureds.Featured;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.home.AmbientPosterBackgroundView;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.player.cast.CastHelper;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.seldetia.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the single ExoPlayer used by every banner; releasePlayer is the one method here that
 * removes its listener and releases it.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedViewHolder> {

    /**
     * Genre name carried into MediaModel and PlaybackTracker calls. playMovieStream and
     * playDownload set it to the first named genre, while the episode server methods loop over the
     * genres and leave it on the last one. All holders share it.
     */
    public String genreName;
    /**
     * Written by the offline series favorite tap; holds the last Series entity built there.
     */
    public Series series;
    public DetailsViewModel detailsViewModel;
    /**
     * Banner height in pixels from computeBannerHeight, or 0 when the activity is not a
     * BaseActivity; applyItemSizes skips sizing while it is 0 or less.
     */
    public int bannerHeight;
    /**
     * Height of the fade overlay, 42% of bannerHeight (a 600 px banner gives 252 px).
     */
    public int fadeHeight;
    /**
     * Mini-poster load size from dimension resources; loadPoster only overrides Glide's size when
     * both width and height are above 0.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Mirrors the settings safemode flag (1 means on); bindPlayLabel and the history label use it
     * to swap the play text.
     */
    public boolean safeMode;
    /**
     * Created lazily by initPlayer on the first bind that reaches a laid-out holder, reused across
     * holders, and set back to null only in releasePlayer.
     */
    public ExoPlayer player;
    /**
     * The holder whose PlayerView currently hosts the player, or null when no video is attached;
     * stopPlayback and resetPlaybackState clear it together with currentVideoUrl.
     */
    public FeaturedViewHolder currentHolder;
    /**
     * Trimmed URL of the video playing or waiting for its holder. It is the key into
     * playbackPositions, so trimming in bindVideo keeps keys stable.
     */
    public String currentVideoUrl;
    /**
     * Lifecycle pause flag set by pauseVideo; resumePlayback does nothing unless it is true, and
     * bindVideo and releasePlayer clear it.
     */
    public boolean backgroundPaused;
    public DynamicSlider dynamicSlider;
    /**
     * Resolver client created once by initHxfileClient. Each resolve call first replaces its
     * listener, so a result goes to whichever callback was set last.
     */
    public CastDialogs hxfileClient;
    /**
     * Set on a worker thread by showStreamingServers to the media's first genre name.
     */
    public String playbackKey;
    public CountDownTimer sliderTimer;
    /**
     * Last MediaModel built before launching the in-app player, passed as the "easyplex_media_key"
     * extra.
     */
    public MediaModel selectedMedia;
    public SharedPreferences preferences;
    public UserSessionStore accountManager;
    public SettingsStore settingsManager;
    public Cache2 userRepository;
    public Context context;
    public AdManager authManager;
    public ApiService mediaRepository;
    public UserAccountRepository favoriteService;
    public AnimeRepository2 historyService;
    public boolean cacheLoaded = false;
    /**
     * Favorite state written by the most recent setFavoriteState or toggleFavorite call, whatever
     * item it concerned.
     */
    public boolean favoriteChanged = false;
    /**
     * Starts as an immutable empty list and is only replaced, never changed in place, on the main
     * thread after a diff; getItemCount, getItemId and bind read it.
     */
    public List<Featured> featuredItems = Collections.emptyList();
    /**
     * Collects subscriptions for local favorite checks and writes, watch-history lookups and
     * online favorite toggles.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Known online favorite state per key from buildFavoriteKey, for example "movie:42" mapped to
     * true; toggleFavorite reads it to choose add or delete and treats a missing key as not
     * favorite.
     */
    public final Map<String, Boolean> favoriteStatus = new HashMap<>();
    /**
     * Keys whose online add or delete request is still running; toggleFavorite ignores taps on a
     * key found here, so a double tap sends one request.
     */
    public final Set<String> pendingFavoriteKeys = new HashSet<>();
    public boolean loading = false;
    /**
     * Upper bound on shown items from settings; Integer.MAX_VALUE when settings are absent, so the
     * whole list shows.
     */
    public int maxItems = Integer.MAX_VALUE;
    /**
     * Adapter position whose video should play. It is kept while the holder is off screen or not
     * yet laid out, so attachHolder can start the video when that holder attaches.
     */
    public int currentPosition = RecyclerView.NO_POSITION;
    /**
     * Starts true, so background video is silent until the user taps mute; applyVolume turns it
     * into volume 0 or 1.
     */
    public boolean muted = true;
    /**
     * The user's play/pause choice from togglePlayPause; bindVideo and resumePlayback honor it, so
     * a paused banner stays paused after the player moves to another holder.
     */
    public boolean paused = false;
    /**
     * Resume offsets in milliseconds per trimmed video URL, filled by savePlaybackPosition and
     * read by bindVideo; an entry is dropped when its video ends.
     */
    public final Map<String, Long> playbackPositions = new HashMap<>();
    /**
     * Added once in initPlayer and removed in releasePlayer; each callback acts on whichever
     * holder is current when it fires.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // 3: ready
            if (playbackState == 3 && currentHolder != null) {
                // Reveal the player view over the poster and let the slider move again.
                currentHolder.showContent();
                resumeSlider();
                return;
            }
            // 4: ended
            if (playbackState == 4) {
                // Dropping the offset makes the next bind start from 0; resetPlaybackState then
                // detaches without saving, so the final position is not stored again.
                if (!TextUtils.isEmpty(currentVideoUrl)) {
                    playbackPositions.remove(currentVideoUrl);
                }
                resetPlaybackState();
                hideSlider();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // A failed load or decode detaches the player and hides the slider; any saved offset
            // for the URL is left as it was.
            Logger7.warn(error, "Featured background video failed");
            resetPlaybackState();
            hideSlider();
        }
    };
    public final RewardedAdsManager sessionHelper;
    public final Activity activity;
    /**
     * Glide manager tied to the activity passed in; holders use it for poster loads and to clear
     * them on recycle.
     */
    public final RequestManager imageLoader;

    /**
     * sessionHelper serves rewarded ads from the play options dialog; every other dependency
     * arrives later through setFeaturedItems.
     */
    public FeaturedAdapter(RewardedAdsManager sessionHelper, Activity activity) {
        this.sessionHelper = sessionHelper;
        this.activity = activity;
        this.imageLoader = Glide.with(activity);
        // Ids come from getItemId so RecyclerView can keep holders across diffs; the flag has to
        // be set before any observer registers, or RecyclerView throws, which is why it sits in
        // the constructor.
        setHasStableIds(true);
    }

    /**
     * Runs from onViewDetachedFromWindow. Only the holder hosting the video stops it;
     * currentPosition is kept, so attachHolder restarts the same item when it scrolls back in.
     */
    public void detachHolder(FeaturedViewHolder holder) {
        if (holder == currentHolder) {
            stopPlayback();
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Clears listeners, the player view and image loads before RecyclerView reuses the holder for
     * another position.
     */
    public void recycleHolder(FeaturedViewHolder holder) {
        holder.recycle();
        super.onViewRecycled(holder);
    }

    /**
     * UrlOpener.openUrl returns true once the link was handed off; the chooser title is read only
     * when a context exists, and a false result only logs a warning.
     */
    public final void openExternalLinkSafely(String rawUrl) {
        if (UrlOpener.openUrl(context, rawUrl, context != null ? context.getString(ResId.openLinkChooserTitle) : null)) {
            return;
        }

        Logger7.warn("Blocked featured external link because URL is missing or unsafe");
    }

    /**
     * The slider is touched only when the dynamic slider setting equals 1 and a slider was
     * supplied; pauseSlider and hideSlider use the same gate.
     */
    public final void resumeSlider() {
        if (settingsManager != null && settingsManager.loadSettings() != null && settingsManager.loadSettings().getEnabledynamicslider() == 1) {
            DynamicSlider slider = dynamicSlider;
            if (slider != null) {
                slider.resume();
            }
        }
    }

    public final void pauseSlider() {
        if (settingsManager != null && settingsManager.loadSettings() != null && settingsManager.loadSettings().getEnabledynamicslider() == 1) {
            DynamicSlider slider = dynamicSlider;
            if (slider != null) {
                slider.pause();
            }
        }
    }

    /**
     * True once a video URL is assigned to a visible holder and a player exists; it does not wait
     * for the player to reach the ready state.
     */
    public boolean isVideoReady() {
        return player != null && currentHolder != null && !TextUtils.isEmpty(currentVideoUrl);
    }

    /**
     * Marks a lifecycle pause without touching the user's paused flag and keeps holder, media and
     * position, so resumePlayback can continue from the same point.
     */
    public void pauseVideo() {
        backgroundPaused = true;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Points the shared player at the featured item at position. Returns true when the video
     * plays, stays paused by the user, or is deferred until its holder attaches; false when
     * background video is off, the position is out of range, the URL is not playable or the player
     * cannot be prepared.
     */
    public boolean bindVideo(int position) {
        // An explicit bind ends any lifecycle pause and records the requested position, even when
        // the checks below fail.
        backgroundPaused = false;
        currentPosition = position;
        if (!isBackgroundVideoEnabled()) {
            stopPlayback();
            hideSlider();
            return false;
        }
        // Checks against getItemCount, so positions beyond the settings cap are refused as well as
        // positions past the list.
        if (position < 0 || position >= getItemCount()) {
            stopPlayback();
            return false;
        }

        Featured item = featuredItems.get(position);
        String videoUrl = item != null ? item.getBackgroundvideo() : null;

        // Rejects empty URLs, URLs without a scheme, http or https without a host, and every
        // scheme other than http, https, file and content.
        if (!isPlayableUrl(videoUrl)) {
            stopPlayback();
            return false;
        }

        FeaturedViewHolder holder = findHolder(position);

        // The holder is not laid out yet: remember position and trimmed URL and report success,
        // and attachHolder calls bindVideo again when that holder attaches. stopPlayback clears
        // currentVideoUrl, which is why it is set again afterwards.
        if (holder == null) {
            stopPlayback();
            currentPosition = position;
            currentVideoUrl = videoUrl.trim();
            resumeSlider();
            return true;
        }

        videoUrl = videoUrl.trim();

        // Same holder, same URL and a live player: keep the running media instead of preparing it
        // again, which would restart it.
        if (player != null && holder == currentHolder && videoUrl.equals(currentVideoUrl)) {
            currentHolder = holder;
        } else {
            // stopPlayback saves the previous URL's offset before the new item replaces the shared
            // state.
            stopPlayback();

            currentPosition = position;
            currentHolder = holder;
            currentVideoUrl = videoUrl;
            // The poster stays in front until the ready callback calls showContent.
            holder.showPosterOnly();

            // initPlayer returns without a player when context is null; the check below handles
            // that case.
            initPlayer();
            if (player == null) {
                resetPlaybackState();
                hideSlider();
                return false;
            }

            try {
                player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
                player.prepare();

                // Resume from the stored offset when it is above 0; a stored 12000 seeks to 12
                // seconds.
                Long saved = playbackPositions.get(videoUrl);
                if (saved != null && saved > 0L) {
                    player.seekTo(saved);
                }
            } catch (RuntimeException exception) {
                // Runtime failures from parsing or preparing the URL undo the partial state and
                // hide the slider.
                Logger7.warn(exception, "Featured background video URL could not be prepared");
                resetPlaybackState();
                hideSlider();
                return false;
            }
        }

        if (player != null) {
            // Reached from both branches, so a rebind to the same holder also re-attaches the view
            // and reapplies volume and play state.
            holder.binding.playerView.setPlayer(player);

            // Repeat off (REPEAT_MODE_OFF), so the ended state is reached and the listener hides
            // the slider instead of looping.
            player.setRepeatMode(0);
            applyVolume();
            // setPlayWhenReady and the play or pause call both follow the user's paused flag.
            player.setPlayWhenReady(!paused);
            if (!paused) {
                player.play();
            } else {
                player.pause();
            }
            holder.updatePlayButton();
            resumeSlider();
            return true;
        }
        return false;
    }

    /**
     * stopPlayback first saves the offset and detaches the holder; the listener is removed before
     * release so no callbacks reach the adapter afterwards, and resetting currentPosition stops
     * attachHolder from restarting a video.
     */
    public void releasePlayer() {
        stopPlayback();
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        currentPosition = RecyclerView.NO_POSITION;
        backgroundPaused = false;
    }

    /**
     * Returns the first non-null genre with a non-empty name, or null when the media or its genre
     * list is null or no genre qualifies.
     */
    public final String getFirstGenreName(Media movie) {
        if (movie == null || movie.getGenres() == null) {
            return null;
        }
        for (Genre genre : movie.getGenres()) {
            if (genre != null && !TextUtils.isEmpty(genre.getName())) {
                return genre.getName();
            }
        }
        return null;
    }

    public final void hideSlider() {
        if (settingsManager != null && settingsManager.loadSettings() != null && settingsManager.loadSettings().getEnabledynamicslider() == 1) {
            DynamicSlider slider = dynamicSlider;
            if (slider != null) {
                slider.hide();
            }
        }
    }

    /**
     * Undoes pauseVideo and returns false without acting unless a lifecycle pause is pending. If
     * background video was turned off meanwhile, it stops playback and clears the flag instead.
     */
    public boolean resumePlayback() {
        if (!isBackgroundVideoEnabled()) {
            stopPlayback();
            backgroundPaused = false;
            hideSlider();
            return false;
        }

        if (!backgroundPaused) {
            return false;
        }

        backgroundPaused = false;

        // The player and holder survived the pause, so re-attach and continue without preparing
        // again.
        if (player != null && currentHolder != null) {
            currentHolder.binding.playerView.setPlayer(player);
            currentHolder.showContent();
            applyVolume();
            player.setPlayWhenReady(!paused);
            if (!paused) {
                player.play();
            }
            currentHolder.updatePlayButton();
            resumeSlider();
            return true;
        }

        // The holder or player went away during the pause, so bind from the remembered position,
        // which prepares the URL and seeks to its saved offset.
        if (currentPosition != RecyclerView.NO_POSITION) {
            return bindVideo(currentPosition);
        }

        return false;
    }

    /**
     * Stores the current URL's offset when it is above 0 and the player is not in the ended state
     * (4); an ended video drops its entry instead. An offset of 0 outside the ended state leaves
     * any stored entry untouched.
     */
    public final void savePlaybackPosition() {
        if (player != null && !TextUtils.isEmpty(currentVideoUrl)) {
            long position = player.getCurrentPosition();
            if (position > 0 && player.getPlaybackState() != 4) {
                playbackPositions.put(currentVideoUrl, position);
            } else if (player.getPlaybackState() == 4) {
                playbackPositions.remove(currentVideoUrl);
            }
        }
    }

    /**
     * Detaches the video but keeps the player for reuse. Saving has to come before stop and
     * clearMediaItems, which reset the player's position.
     */
    public void stopPlayback() {
        savePlaybackPosition();
        if (currentHolder != null) {
            currentHolder.detachPlayer();
        }
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
        currentHolder = null;
        currentVideoUrl = null;
    }

    /**
     * Flips muted, applies it to the player and refreshes the current holder's icon; the flag also
     * governs players prepared later.
     */
    public final void toggleMute() {
        muted = !muted;
        applyVolume();
        updateMuteIcon();
    }

    /**
     * Reads playWhenReady rather than isPlaying, so a buffering video counts as playing and a tap
     * pauses it. The paused flag is updated so later binds keep the choice.
     */
    public final void togglePlayPause() {
        if (player == null) return;

        boolean isPlaying = player.getPlayWhenReady();
        if (isPlaying) {
            paused = true;
            player.pause();
        } else {
            paused = false;
            player.play();
        }

        updatePlayIcon();
    }

    public final void updatePlayIcon() {
        if (currentHolder != null) {
            currentHolder.updatePlayButton();
        }
    }

    public final void updateMuteIcon() {
        if (currentHolder != null) {
            currentHolder.updateMuteButton();
        }
    }

    /**
     * Volume 0 when muted and 1 otherwise; nothing happens before the player exists, and
     * initPlayer applies it on creation.
     */
    public final void applyVolume() {
        if (player != null) {
            player.setVolume(muted ? 0f : 1f);
        }
    }

    /**
     * Caps the list at maxItems: 8 items with a cap of 5 show 5, and a cap of 0 shows nothing.
     */
    @Override
    public int getItemCount() {
        return Math.min(featuredItems.size(), maxItems);
    }

    /**
     * The featured id, or NO_ID when it is null or the position is outside the full list; the
     * bound is featuredItems.size(), not the capped count.
     */
    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < featuredItems.size()) {
            Integer id = featuredItems.get(position).getFeaturedId();
            if (id != null) {
                return id.longValue();
            }
        }
        return RecyclerView.NO_ID;
    }

    /**
     * Has to be called before holders bind, because it supplies the context, settings and
     * repositories that binding reads. It stops playback, stores the dependencies, recomputes
     * sizes, creates the resolver client, then diffs the old and new lists on the executor.
     */
    public void setFeaturedItems(
            List<Featured> featured,
            Context context,
            SharedPreferences preferences,
            ApiService mediaRepository,
            UserSessionStore accountManager,
            SettingsStore settingsManager,
            AdManager authManager,
            AnimeRepository2 historyService,
            UserAccountRepository favoriteService,
            DynamicSlider sliderManager,
            Cache2 userRepository,
            DetailsViewModel detailsViewModel
    ) {
        // The player is detached first because positions may shift under the diff.
        stopPlayback();
        // Both lists are copied so later changes by the caller cannot alter what the diff
        // compares; a null list becomes an empty one.
        final List<Featured> oldItems = new ArrayList<>(this.featuredItems);
        final List<Featured> newItems = featured != null
                ? new ArrayList<>(featured)
                : Collections.emptyList();
        this.context = context;
        this.preferences = preferences;
        this.mediaRepository = mediaRepository;
        this.accountManager = accountManager;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.historyService = historyService;
        this.favoriteService = favoriteService;
        this.dynamicSlider = sliderManager;
        this.userRepository = userRepository;
        this.detailsViewModel = detailsViewModel;
        // Needs settingsManager, assigned just above, for the item cap and safe mode.
        updateLayoutDimensions();
        initHxfileClient();
        // The diff runs off the main thread; the list swap and dispatchUpdatesTo happen together
        // on the main thread, so the count RecyclerView reads matches the notifications it
        // receives.
        AppExecutors.executor.execute(() -> {
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FeaturedDiffCallback(this, oldItems, newItems));
            AppExecutors.mainHandler.post(() -> {
                this.featuredItems = newItems;
                diffResult.dispatchUpdatesTo(this);
            });
        });
    }

    /**
     * Reads the item cap and safe mode from settings, then computes banner, fade and mini-poster
     * sizes from the activity; without a BaseActivity every size becomes 0.
     */
    public final void updateLayoutDimensions() {
        if (settingsManager != null && settingsManager.loadSettings() != null) {
            // Math.max turns a negative setting into 0, which hides every item through
            // getItemCount.
            maxItems = Math.max(0, PlayerUnlockKt.parseIntOrZero(settingsManager.loadSettings().getFeaturedHomeNumbers()));
            safeMode = settingsManager.loadSettings().getSafemode() == 1;
        } else {
            maxItems = Integer.MAX_VALUE;
            safeMode = false;
        }

        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            bannerHeight = computeBannerHeight(baseActivity);
            // 42% of the banner height, rounded: 600 px gives 252 px.
            fadeHeight = Math.round(bannerHeight * 0.42f);
            itemWidth = baseActivity.getResources().getDimensionPixelSize(DimenIds.itemWidth);
            itemHeight = baseActivity.getResources().getDimensionPixelSize(DimenIds.itemHeight);
        } else {
            bannerHeight = 0;
            fadeHeight = 0;
            itemWidth = 0;
            itemHeight = 0;
        }
    }

    /**
     * Height in pixels as a fraction of screen width: 60% on phones in portrait (smallest width
     * under 600 dp), 43% otherwise. Portrait only applies the minimum, other layouts are clamped
     * between the min and max dimensions. A 1080 px portrait width gives 648 px; a 1920 px
     * landscape width gives 826 px before clamping.
     */
    public final int computeBannerHeight(BaseActivity activity) {
        // A width of at least 1 keeps the result positive when the screen width reports 0.
        int availableWidth = Math.max(MediaUtils.getScreenWidth(activity), 1);
        Configuration configuration = activity.getResources().getConfiguration();
        boolean phonePortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                && configuration.smallestScreenWidthDp < 600;
        float widthFraction = phonePortrait ? 0.60f : 0.43f;
        int computedHeight = Math.round(availableWidth * widthFraction);
        int minHeight = activity.getResources().getDimensionPixelSize(DimenIds.bannerMinHeight);
        int maxHeight = activity.getResources().getDimensionPixelSize(DimenIds.bannerMaxHeight);
        return phonePortrait
                ? Math.max(minHeight, computedHeight)
                : Math.max(minHeight, Math.min(computedHeight, maxHeight));
    }

    /**
     * Builds the player at most once and only with a context; the application context keeps the
     * activity out of the player's lifetime.
     */
    public final void initPlayer() {
        if (player != null || context == null) {
            return;
        }
        // Media3 buffer durations in the order minimum, maximum, before playback and after
        // rebuffer: 1.5 s, 6 s, 0.5 s and 1 s, so a background clip starts after half a second and
        // never buffers more than six.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        1500,
                        6000,
                        500,
                        1000
                ).build();

        player = new ExoPlayer.Builder(context.getApplicationContext())
                         .setLoadControl(loadControl)
                         .build();

        // Repeat off and volume are set at creation, so the first frame already honors muted.
        player.setRepeatMode(0);
        applyVolume();
        player.addListener(playerListener);
    }

    /**
     * Like stopPlayback but without saving an offset; used after the ended state and errors, where
     * the current position should not be stored.
     */
    public final void resetPlaybackState() {
        if (currentHolder != null) {
            currentHolder.detachPlayer();
        }
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
        currentHolder = null;
        currentVideoUrl = null;
    }

    /**
     * Background video plays only when the settings flag equals 1; missing settings count as off.
     */
    public final boolean isBackgroundVideoEnabled() {
        return settingsManager != null
                && settingsManager.loadSettings() != null
                && settingsManager.loadSettings().getBackgroundvideo() == 1;
    }

    /**
     * Finds the list by the featuredList id inside the activity's content view, so it only finds
     * holders of that RecyclerView; returns null for NO_POSITION, a missing context, views not
     * found, positions not laid out or a holder of another type.
     */
    public final FeaturedViewHolder findHolder(int position) {
        if (position == RecyclerView.NO_POSITION || context == null || activity == null) {
            return null;
        }
        View root = activity.findViewById(android.R.id.content);
        if (root == null) return null;
        RecyclerView list = root.findViewById(ViewIds5.featuredList);
        if (list == null) return null;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder instanceof FeaturedViewHolder ? (FeaturedViewHolder) holder : null;
    }

    public final boolean isPlayableUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) return false;
        switch (scheme.toLowerCase(Locale.US)) {
            case "https":
            case "http":
                return !TextUtils.isEmpty(uri.getHost());
            case "file":
            case "content":
                return true;
            default:
                return false;
        }
    }

    /**
     * Wider than isPlayableUrl: rtsp, rtmp and udp also pass. playMovieStream and playDownload use
     * it before playing a chosen stream.
     */
    public final boolean isValidStreamUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) return false;
        switch (scheme.toLowerCase(Locale.US)) {
            case "https":
            case "http":
                return !TextUtils.isEmpty(uri.getHost());
            case "rtsp":
            case "rtmp":
            case "udp":
            case "file":
            case "content":
                return true;
            default:
                return false;
        }
    }

    /**
     * True only for an in-range index into a non-null video list whose entry is non-null; callers
     * check it before indexing the list.
     */
    public final boolean hasStream(Media movie, int position) {
        return movie != null
                && movie.getVideos() != null
                && position >= 0
                && position < movie.getVideos().size()
                && movie.getVideos().get(position) != null;
    }

    /**
     * Returns the configured webview link when UrlOpener.firstValidUrl accepts it, otherwise the
     * fixed default; a null result is possible and configureWebView checks for it.
     */
    public final Uri getWebviewUri() {
        String configuredUrl = settingsManager != null && settingsManager.loadSettings() != null
                ? settingsManager.loadSettings().getWebviewLink()
                : null;
        return UrlOpener.firstValidUrl(configuredUrl, "https://media-portal.example/api/webview");
    }

    /**
     * Returns false without loading when the view is null or no usable URL exists. JavaScript is
     * on, while popups, file and content access, file-URL cross access and mixed content are
     * turned off.
     */
    public final boolean configureWebView(WebView webView) {
        if (webView == null) return false;
        Uri promoUri = getWebviewUri();
        if (promoUri == null) {
            Logger7.warn("Blocked promo WebView because URL is missing or uses an unsafe scheme");
            return false;
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // setSafeBrowsingEnabled exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);
        }
        // A plain WebViewClient makes navigations load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(promoUri.toString());
        return true;
    }

    /**
     * Creates the resolver client once per adapter with the application context; the API key is
     * set only when the setting is non-empty. settingsManager must be non-null whenever context
     * is, because loadSettings is called here without a check.
     */
    public final void initHxfileClient() {
        if (hxfileClient != null) return;
        if (context == null) return;
        hxfileClient = new CastDialogs(context.getApplicationContext());
        if (settingsManager.loadSettings().getHxfileApiKey() != null && !settingsManager.loadSettings().getHxfileApiKey().isEmpty()) {
            hxfileClient.setApiKey(settingsManager.loadSettings().getHxfileApiKey());
        }
        hxfileClient.setBaseUrl("https://media-portal.example/api/");
    }

    /**
     * Inflates the banner binding; the view type is not used because every item shares one layout.
     */
    @Override
    public FeaturedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBindingBase binding = ItemBindingBase.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FeaturedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FeaturedViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * onBindViewHolder delegates here, and the holder's bind does the work.
     */
    public void bindHolder(FeaturedViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onViewAttachedToWindow(FeaturedViewHolder holder) {
        attachHolder(holder);
    }

    /**
     * Restarts the video when the holder for currentPosition attaches, which also completes a bind
     * that was deferred because its holder was not laid out.
     */
    public void attachHolder(FeaturedViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getBindingAdapterPosition() == currentPosition) {
            bindVideo(currentPosition);
        }
    }

    @Override
    public void onViewDetachedFromWindow(FeaturedViewHolder holder) {
        detachHolder(holder);
    }

    @Override
    public void onViewRecycled(FeaturedViewHolder holder) {
        recycleHolder(holder);
    }

    /**
     * One banner. It reads and writes adapter fields directly, including the shared player and
     * favorite maps, so every holder sees the same playback and favorite state.
     */
    public class FeaturedViewHolder extends RecyclerView.ViewHolder {

        /** The adapter this holder belongs to, for the helper callbacks outside this file. */
        public final FeaturedAdapter adapter = FeaturedAdapter.this;

        /**
         * Glide target for the poster; cleared before each new load and on recycle so a late
         * bitmap cannot reach a reused holder.
         */
        public CustomTarget<Bitmap> posterTarget;
        /**
         * Poster URL of the item last bound to this holder.
         */
        public String posterUrl;
        public final ItemBindingBase binding;
        /**
         * Play button margins captured from the layout at creation; restoreButtonMargins puts them
         * back after bindStreaming overrides them.
         */
        public final int marginStart;
        public final int marginTop;
        public final int marginEnd;
        public final int marginBottom;

        public FeaturedViewHolder(ItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            ViewGroup.LayoutParams layoutParams = binding.playButton.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) layoutParams;
                marginStart = mp.getMarginStart();
                marginTop = mp.topMargin;
                marginEnd = mp.getMarginEnd();
                marginBottom = mp.bottomMargin;
            } else {
                marginStart = 0;
                marginTop = 0;
                marginEnd = 0;
                marginBottom = 0;
            }
            // Container and label taps are forwarded to the inner button and icon, so the
            // listeners set during bind handle every tap area.
            binding.playButtonContainer.setOnClickListener((v) -> binding.playButton.performClick());
            binding.favoriteContainer.setOnClickListener((v) -> binding.favoriteIcon.performClick());
            binding.favoriteLabel.setOnClickListener((v) -> binding.favoriteIcon.performClick());
            // Mute and play/pause act on adapter state rather than the item, so they are wired
            // once here and resetViews leaves them alone.
            binding.muteButton.setOnClickListener((v) -> toggleMute());
            binding.playPauseButton.setOnClickListener((v) -> togglePlayPause());
        }

        /**
         * Favorites go online only when the setting equals 1 and an auth object with a non-null
         * access token exists; otherwise the local repository is used.
         */
        public final boolean isFavoriteOnline() {
            return settingsManager != null
                    && settingsManager.loadSettings() != null
                    && settingsManager.loadSettings().getFavoriteonline() == 1
                    && authManager != null
                    && authManager.getUserAuth() != null
                    && authManager.getUserAuth().getAccessToken() != null;
        }

        /**
         * Shows the play icon only when a player exists and is not set to play; with no player the
         * pause icon shows.
         */
        public final void updatePlayButton() {
            boolean showPlay = player != null && !player.getPlayWhenReady();
            binding.playPauseButton.setImageResource(showPlay ? IconIds.play : IconIds.pause);
            binding.playPauseButton.setContentDescription(
                    context != null ? context.getString(showPlay ? ResId.playVideo : ResId.pauseVideo) : null
            );
        }

        /**
         * Order matters: resetViews clears what the previous item left, sizes are applied before
         * the poster load, bindPlayLabel runs before bindByType so type binding can change the
         * label, and bindMiniposter runs after bindByType to set the mini poster's visibility.
         */
        public void bind(int position) {
            Featured featured = featuredItems.get(position);
            resetViews();
            getBackgroundColor();
            applyItemSizes();
            bindPlayLabel();
            bindByType(featured);
            loadPoster(featured);
            bindMiniposter(featured);
            bindQuality(featured);
        }

        public final void updateMuteButton() {
            binding.muteButton.setImageResource(muted ? IconIds.volumeOff : IconIds.volumeOn);
            binding.muteButton.setContentDescription(
                    context != null ? context.getString(muted ? ResId.videoMuted : ResId.videoUnmuted)
                            : null
            );
        }

        /**
         * Online: asks the favorite service, stores the answer in favoriteStatus so toggleFavorite
         * starts from it, and updates icon and label. Offline: queries the local repository on an
         * io thread and updates icon and label.
         */
        public final void loadMovieFavoriteState(Featured b) {
            if (isFavoriteOnline()) {
                favoriteService.isMovieFavorite(String.valueOf(b.getFeaturedId()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            public void handleStatus(StatusFav statusfav) {
                                if (statusfav.getStatus() == 1) {
                                    setFavoriteState(b, "movie", true);
                                    setFavoriteIcon(true);
                                    return;
                                }
                                setFavoriteState(b, "movie", false);
                                setFavoriteIcon(false);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable error) {
                                Logger7.error(error, "Failed to check if movie is favorite");
                            }

                            @Override
                            public void onNext(Object value) {
                                handleStatus((StatusFav) value);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }
                        });
                return;
            }
            // The featured id is parsed to int inside the callable, so a non-numeric id reaches
            // the error consumer instead of throwing on the main thread.
            disposables.add(Single.fromCallable(() -> mediaRepository.isFavoriteMovie(
                                    Integer.parseInt(String.valueOf(b.getFeaturedId()))))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isFav -> {
                                if (isFav) {
                                    binding.favoriteLabel.setText(context.getText(ResId.removeFromList));
                                    binding.favoriteIcon.setImageResource(IconIds.favoriteActive);
                                    return;
                                }
                                binding.favoriteLabel.setText(context.getText(ResId.addToList));
                                binding.favoriteIcon.setImageResource(IconIds.favoriteInactive);
                            }, error -> Logger7.error(error, "Failed to check if movie is favorite"))
            );
        }

        /**
         * Sets a layout height and skips setLayoutParams when the value is unchanged, avoiding a
         * layout request on every bind. The view must already have layout params.
         */
        public final void setViewHeight(View view, int height) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params.height == height) return;
            params.height = height;
            view.setLayoutParams(params);
        }

        /**
         * Series counterpart of loadMovieFavoriteState, with the same online and offline paths.
         */
        public final void loadSerieFavoriteState(Featured b) {
            if (isFavoriteOnline()) {
                favoriteService.isSerieFavorite(String.valueOf(b.getFeaturedId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).share()
                        .subscribe(new Observer() {
                            public void handleStatus(StatusFav statusfav) {
                                if (statusfav.getStatus() == 1) {
                                    setFavoriteState(b, "serie", true);
                                    setFavoriteIcon(true);
                                    return;
                                }
                                setFavoriteState(b, "serie", false);
                                setFavoriteIcon(false);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable error) {
                                Logger7.error(error, "Failed to check if series is favorite");
                            }

                            @Override
                            public void onNext(Object value) {
                                handleStatus((StatusFav) value);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }
                        });
                return;
            }
            disposables.add(Single.fromCallable(() -> mediaRepository.isFavoriteSeries(
                                    Integer.parseInt(String.valueOf(b.getFeaturedId()))))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isFav -> {
                                if (isFav) {
                                    binding.favoriteIcon.setImageResource(IconIds.favoriteActive);
                                    binding.favoriteLabel.setText(context.getText(ResId.removeFromList));
                                    return;
                                }
                                binding.favoriteIcon.setImageResource(IconIds.favoriteInactive);
                                binding.favoriteLabel.setText(context.getText(ResId.addToList));
                            }, error -> Logger7.error(error, "Failed to check if series is favorite"))
            );
        }

        /**
         * Shows the mini poster only when the item's flag equals 1.
         */
        public final void bindMiniposter(Featured b) {
            boolean enabled = b.getEnableMiniposter() == 1;
            binding.miniPoster.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        /**
         * In safe mode shows the safe-mode label; otherwise checks watch history for the featured
         * id under the current account and shows resume or play.
         */
        public final void bindMovieHistoryLabel(Featured b) {
            if (settingsManager.loadSettings().getSafemode() == 1) {
                binding.playButton.setText(ResId.safeModeLabel);
                return;
            }
            // The "main_account" preference picks the signed-in user's id over the active
            // profile's id.
            boolean isMainAccount = preferences.getBoolean("main_account", false);
            int mediaId = Integer.parseInt(String.valueOf(b.getFeaturedId()));
            int accountId = isMainAccount ? accountManager.getUserAuthInfo().getId() : accountManager.getProfile().getId();

            disposables.add(Single.fromCallable(() -> mediaRepository.isEpisodeWatched(mediaId, accountId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isInHistory -> {
                        if (isInHistory) {
                            binding.playButton.setText(ResId.resume);
                            return;
                        }
                        binding.playButton.setText(ResId.play);
                    }, error -> Logger7.error(error, "Failed to check history"))
            );
        }

        /**
         * Premium badge appears only when the item's flag equals 1.
         */
        public final void bindPremiumBadge(Featured b) {
            boolean premium = b.getPremuim() == 1;
            binding.premiumBadge.setVisibility(premium ? View.VISIBLE : View.GONE);
        }

        /**
         * Does nothing without a context or URL. Otherwise spends credits, picks the media's video
         * whose link equals url (null when none matches) and hands the built movie info to
         * CastHelper.
         */
        public final void castMediaStream(Media movie, CastSession castSession, String url) {
            if (context == null || TextUtils.isEmpty(url)) return;
            chargeCredits(movie);
            MediaStream stream = null;
            if (movie != null && movie.getVideos() != null) {
                for (MediaStream candidate : movie.getVideos()) {
                    if (candidate != null && TextUtils.equals(url, candidate.getLink())) {
                        stream = candidate;
                        break;
                    }
                }
            }
            CastHelper cast = CastHelper.getInstance();
            cast.loadMedia(
                    context,
                    cast.buildMovieInfo(
                            movie,
                            url,
                            stream,
                            mediaRepository
                    ),
                    binding.playButton
            );
        }

        /**
         * Safe mode replaces the play text with the safe-mode label.
         */
        public final void bindPlayLabel() {
            binding.playButton.setText(
                    safeMode ? ResId.safeModeLabel : ResId.play
            );
        }

        /**
         * Casts with the first season's number; the stream comes from findEpisodeStream, which
         * falls back to the episode's first video when no link matches.
         */
        public final void castEpisode(Episode episode, CastSession castSession, String url, Media movie) {
            EpisodeStream stream = findEpisodeStream(episode, url);
            CastHelper cast = CastHelper.getInstance();
            cast.loadMedia(
                    context,
                    cast.buildEpisodeInfo(
                            episode,
                            movie != null ? movie.getName() : null,
                            movie != null && movie.getSeasons() != null && !movie.getSeasons().isEmpty()
                                    ? movie.getSeasons().get(0).getSeasonNumber()
                                    : null,
                            url,
                            stream,
                            mediaRepository
                    ),
                    binding.playButton
            );
        }

        /**
         * Shows quality text only when non-empty; otherwise it stays hidden as resetViews left it.
         */
        public final void bindQuality(Featured b) {
            if (!TextUtils.isEmpty(b.getQuality())) {
                binding.qualityText.setText(b.getQuality());
                binding.qualityText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Turns "2021-07-15" into "2021"; null or blank clears the year. Parsing starts at the
         * beginning and ignores text after the date, and text that does not start with a date
         * throws ParseException, which the callers catch.
         */
        public final void bindReleaseYear(String releaseDate) throws ParseException {
            if (releaseDate == null || releaseDate.trim().isEmpty()) {
                binding.yearText.setText("");
                return;
            }
            DateFormat input = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat output = new SimpleDateFormat("yyyy");
            Date date = input.parse(releaseDate);
            binding.yearText.setText(output.format(date));
        }

        /**
         * Replaces the alpha and keeps the RGB: 0xFF336699 with alpha 42 gives 0x2A336699.
         */
        public final int withAlpha(int color, int alpha) {
            return Color.argb(
                    alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
            );
        }

        /**
         * Builds a MediaModel of type "1" from the first episode of the first season, starts the
         * player activity, then records history through PlaybackTracker. The title pads
         * one-character season numbers: season "1", episode 3 gives "S01E3 : name", while season
         * "12" gives "S12E3 : name". Float.parseFloat throws when the vote average is null or not
         * numeric.
         */
        public final void startEpisodePlayer(String url, Episode episode, Media movie, EpisodeStream stream) {
            String seasonId = String.valueOf(movie.getSeasons().get(0).getId());
            Integer episodeId = movie.getSeasons().get(0).getEpisodes().get(0).getId();
            String episodeTitle = movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String episodeIdText = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
            String episodeNumberSeason = movie.getSeasons().get(0).getSeasonNumber();
            String episodeNumber = movie.getSeasons().get(0).getSeasonNumber();
            String tvEpisodeId = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
            String episodePoster = movie.getSeasons().get(0).getEpisodes().get(0).getStillPath();
            float rating = Float.parseFloat(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            String episodeTitleFull = (String.valueOf(episodeNumberSeason).length() < 2 ? "S0" : "S") + episodeNumberSeason + "E" + movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String seriesPoster = movie.getPosterPath();
            Integer hasRecap = movie.getSeasons().get(0).getEpisodes().get(0).getHasrecap();
            Integer endRecap = movie.getSeasons().get(0).getEpisodes().get(0).getSkiprecapStartIn();
            String historySeasonNumber = movie.getSeasons().get(0).getSeasonNumber();
            String historyEpisodeNumber = movie.getSeasons().get(0).getSeasonNumber();
            // HLS and DRM values come from the stream argument, which must be non-null.
            int hls = stream.getHls();
            int drm = stream.getDrm();
            String uuid = stream.getDrmuuid();
            String licenceurl = stream.getDrmlicenceuri();
            selectedMedia = MediaModel.media(movie.getId(), null, null, "1", episodeTitleFull, url, episodePoster, null,
                    episodeId, episodeNumberSeason, tvEpisodeId, seasonId, episodeTitle, episodeNumber, null, episodeIdText,
                    movie.getTmdbId(), hls, null, movie.getImdbExternalId(), seriesPoster, hasRecap, endRecap, genreName,
                    movie.getName(), rating, uuid, licenceurl, drm);
            // Both the model and the full media object travel as extras.
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", selectedMedia);
            intent.putExtra("movie", movie);
            context.startActivity(intent);
            PlaybackTracker.trackEpisode(episode, movie, accountManager, mediaRepository, genreName, historySeasonNumber,
                    seasonId, historyEpisodeNumber, "1", userRepository, settingsManager);
        }

        /**
         * Anime banner: text, rating and year, the details link, a favorite toggle and a play
         * button that fetches the anime before playback.
         */
        public final void bindAnime(Featured b) {
            binding.genreText.setText(b.getGenre());
            bindRating(b.getVoteAverage());
            // A bad date only prints the stack trace and leaves the year as resetViews set it;
            // binding continues.
            try {
                bindReleaseYear(b.getReleaseDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            binding.customLinkBadge.setVisibility(View.GONE);
            binding.titleText.setText(b.getTitle());
            bindPremiumBadge(b);
            binding.cardContainer.setOnClickListener((v) -> openDetails(b, AnimeDetailsActivity.class, "animeId"));
            // Offline toggle: the existence check runs on the executor, the decision on the main
            // thread and the add or remove on an io thread; icon, label and toast change at once
            // without waiting for the write.
            binding.favoriteIcon.setOnClickListener((v) -> {
                if (isFavoriteOnline()) {
                    toggleFavorite(b, "anime");
                    return;
                }
                int id = b.getFeaturedId();
                Animes animes = new Animes(String.valueOf(id), String.valueOf(id), b.getPosterPath(), b.getTitle());
                AppExecutors.executor.execute(() -> {
                    boolean exists = mediaRepository.isFavoriteAnime(id);
                    AppExecutors.mainHandler.post(() -> {
                        if (exists) {
                            Logger7.info("Removed From Watchlist");
                            disposables.add(Completable.fromAction(() -> mediaRepository.removeAnime(animes))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(() -> Logger7.debug("Removed from favorites"), error -> Logger7.error(error, "Error removing favorite")));
                            binding.favoriteIcon.setImageResource(IconIds.favoriteInactive);
                            binding.favoriteLabel.setText(context.getText(ResId.addToList));
                            Toast.makeText(context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Logger7.info("Added To Watchlist");
                        disposables.add(Completable.fromAction(() -> mediaRepository.addAnime(animes))
                                .subscribeOn(Schedulers.io())
                                .subscribe(() -> Logger7.debug("Added to favorites"), error -> Logger7.error(error, "Error adding favorite")));
                        binding.favoriteIcon.setImageResource(IconIds.favoriteActive);
                        binding.favoriteLabel.setText(context.getText(ResId.removeFromList));
                        Toast.makeText(context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    });
                });
            });
            // The fetched anime goes to EpisodeMediaObserver, which receives this holder.
            binding.playButton.setOnClickListener((v) -> {
                pauseSlider();
                historyService.getAnimeById(String.valueOf(b.getFeaturedId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EpisodeMediaObserver(this));
            });
            // Initial favorite state, online through the service and offline through the local
            // repository on the executor.
            if (isFavoriteOnline()) {
                favoriteService.isAnimeFavorite(String.valueOf(b.getFeaturedId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            public void handleStatus(StatusFav status) {
                                boolean favorite = status.getStatus() == 1;
                                setFavoriteState(b, "anime", favorite);
                                setFavoriteIcon(favorite);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable error) {
                                Logger7.error(error, "Failed to check if anime is favorite");
                            }

                            @Override
                            public void onNext(Object value) {
                                handleStatus((StatusFav) value);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }
                        });
            } else {
                // The id is parsed on the executor thread, so a non-numeric id throws there rather
                // than on the main thread.
                AppExecutors.executor.execute(() -> {
                    boolean favorite = mediaRepository.isFavoriteAnime(Integer.parseInt(String.valueOf(b.getFeaturedId())));
                    AppExecutors.mainHandler.post(() -> setFavoriteIcon(favorite));
                });
            }
        }

        /**
         * Custom banners carry a title and an outside link: play, favorite and metadata views are
         * hidden and a card tap opens the link through UrlOpener.
         */
        public final void bindCustom(Featured b) {
            binding.customLinkBadge.setVisibility(View.VISIBLE);
            binding.playButtonContainer.setVisibility(View.GONE);
            binding.favoriteContainer.setVisibility(View.GONE);
            binding.playButton.setVisibility(View.GONE);
            binding.metaLayout.setVisibility(View.GONE);
            binding.genreText.setVisibility(View.GONE);
            binding.titleText.setText(b.getTitle());
            binding.cardContainer.setOnClickListener((v) -> openExternalLinkSafely(b.getCustomLink()));
        }

        /**
         * Movie banner; bindFavoriteButton also sets the play label from watch history.
         */
        public final void bindMovie(Featured b) {
            bindRating(b.getVoteAverage());
            binding.customLinkBadge.setVisibility(View.GONE);
            loadMovieFavoriteState(b);
            try {
                bindReleaseYear(b.getReleaseDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bindFavoriteButton(b, "movie");
            bindPremiumBadge(b);
            binding.titleText.setText(b.getTitle());
            binding.genreText.setText(b.getGenre());
            binding.cardContainer.setOnClickListener((v) -> openDetails(b, MovieDetailsActivity.class, "movieId"));
            // Playback fetches the movie first; MoviePlayObserver handles the result.
            binding.playButton.setOnClickListener((v) -> {
                pauseSlider();
                playMovie(b);
            });
        }

        /**
         * Series banner; play fetches the series by id and hands it to MediaPlaybackObserver.
         */
        public final void bindSerie(Featured b) {
            bindRating(b.getVoteAverage());
            binding.customLinkBadge.setVisibility(View.GONE);
            loadSerieFavoriteState(b);
            try {
                bindReleaseYear(b.getReleaseDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bindFavoriteButton(b, "serie");
            binding.playButton.setOnClickListener((v) -> {
                pauseSlider();
                mediaRepository.getSerieById(String.valueOf(b.getFeaturedId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .share()
                        .subscribe(new MediaPlaybackObserver(this));
            });
            binding.titleText.setText(b.getTitle());
            binding.genreText.setText(b.getGenre());
            binding.cardContainer.setOnClickListener((v) -> openDetails(b, SerieDetailsActivity.class, "serieId"));
            bindPremiumBadge(b);
        }

        /**
         * Loads the movie by featured id with the API key from settings.
         */
        public final void playMovie(Featured b) {
            mediaRepository
                    .getMovieByTmdb(String.valueOf(b.getFeaturedId()),
                            settingsManager.loadSettings().getApiKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .share()
                    .subscribe(new MoviePlayObserver(this));
        }

        /**
         * Refuses playback, with a toast when a context exists, unless the index names a video and
         * the URL passes isValidStreamUrl; otherwise records the view and plays the selected
         * stream locally.
         */
        public final void playMovieStream(Media movie, String url, String key, int position) {
            if (context == null || !hasStream(movie, position) || !isValidStreamUrl(url)) {
                Logger7.warn("Blocked featured movie playback because the stream URL or selection was invalid");
                if (context != null) {
                    Toast.makeText(context, ResId.errorMessage, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            genreName = getFirstGenreName(movie);
            PlaybackTracker.trackMovie(
                    movie,
                    accountManager,
                    mediaRepository,
                    genreName,
                    userRepository,
                    settingsManager
            );
            MediaUtils.playLocally(
                    movie,
                    url,
                    movie.getVideos().get(position),
                    mediaRepository,
                    settingsManager,
                    context);
        }

        /**
         * Streaming banner: live badge shown, metadata and favorites hidden, safe mode hides the
         * play container, and the play button gets side margins of 100 that restoreButtonMargins
         * undoes on the next bind. A card tap opens a details screen built from the banner's own
         * fields.
         */
        public final void bindStreaming(Featured b) {
            binding.customLinkBadge.setVisibility(View.GONE);
            if (settingsManager.loadSettings().getSafemode() == 1) {
                binding.playButtonContainer.setVisibility(View.GONE);
            }
            binding.cardContainer.setOnClickListener((v) -> openStreamingDetails(b));
            if (b.getPremuim() == 1) {
                binding.streamingPremiumBadge.setVisibility(View.VISIBLE);
            }
            MediaUtils.setMargins(binding.playButton, 100, 0, 100, 0);
            binding.metaLayout.setVisibility(View.GONE);
            binding.favoriteContainer.setVisibility(View.GONE);
            binding.liveBadge.setVisibility(View.VISIBLE);
            binding.playButton.setText(ResId.streamingAction);
            binding.titleText.setText(b.getTitle());
            binding.genreText.setText(b.getGenre());
            // Fetches stream detail with the cue setting; StreamObserver handles it.
            binding.playButton.setOnClickListener((v) -> {
                pauseSlider();
                mediaRepository.fetchStreamDetail(
                                String.valueOf(b.getFeaturedId()),
                                settingsManager.loadSettings().getCue())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .share()
                        .subscribe(new StreamObserver(this));
            });
        }

        /**
         * Wires the favorite icon for "movie" or "serie"; any other type leaves it unwired. The
         * movie branch also sets the history-based play label.
         */
        public final void bindFavoriteButton(Featured b, String type) {
            if (type.equals("movie")) {
                binding.favoriteIcon.setOnClickListener((v) -> {
                    if (isFavoriteOnline()) {
                        toggleFavorite(b, "movie");
                        return;
                    }
                    // Offline movie path fetches the movie first; WatchlistObserver decides
                    // between adding and removing.
                    mediaRepository
                            .getMovieByTmdb(String.valueOf(b.getFeaturedId()),
                                    settingsManager.loadSettings().getApiKey())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .share()
                            .subscribe(new WatchlistObserver(this, b));
                });
                bindMovieHistoryLabel(b);
                return;
            }
            if (type.equals("serie")) {
                binding.favoriteIcon.setOnClickListener((v) -> {
                    if (isFavoriteOnline()) {
                        toggleFavorite(b, "serie");
                        return;
                    }
                    // The Series entity uses the featured id for both of its first two fields and
                    // is also kept in the adapter's series field.
                    final Series selectedSeries = series = new Series(String.valueOf(b.getFeaturedId()), String.valueOf(b.getFeaturedId()),
                            b.getPosterPath(), b.getTitle());

                    // Offline series path: the stored state picks remove or add, the write runs on
                    // io and the UI updates at once.
                    disposables.add(
                            Single.fromCallable(() -> mediaRepository.isFavoriteSeries(Integer.parseInt(
                                            String.valueOf(b.getFeaturedId()))))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(isFav -> {
                                        if (isFav) {
                                            Logger7.info("Removed From Watchlist");
                                            Logger7.info("Removed From Watchlist");
                                            disposables.add(Completable.fromAction(() -> mediaRepository.removeSeries(selectedSeries)).subscribeOn(Schedulers.io()).subscribe());
                                            binding.favoriteIcon.setImageResource(IconIds.favoriteInactive);
                                            binding.favoriteLabel.setText(context.getText(ResId.addToList));
                                            Toast.makeText(context, context.getString(ResId.removedFromList), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        Logger7.info("Added To Watchlist");
                                        disposables.add(Completable.fromAction(() -> mediaRepository.addSeries(selectedSeries)).subscribeOn(Schedulers.io()).subscribe());
                                        binding.favoriteIcon.setImageResource(IconIds.favoriteActive);
                                        binding.favoriteLabel.setText(context.getText(ResId.removeFromList));
                                        Toast.makeText(context, ResId.addedToList, Toast.LENGTH_SHORT).show();
                                    }, error -> Logger7.error(error, "Error checking if series is favorite"))
                    );
                });
            }
        }

        /**
         * Shows the float as Java prints it: 7.5 becomes "7.5" and 8 becomes "8.0".
         */
        public final void bindRating(float rating) {
            binding.ratingText.setText(String.valueOf(rating));
        }

        /**
         * Builds the unlock settings for this movie, then either lists all its videos in a server
         * dialog (setting equals 1) or starts the first video directly; both paths end in
         * playStream with the chosen stream and index.
         */
        public final void showMovieServers(Media movie) {
            pauseSlider();
            PlaybackDialogs.ServerSelection selection = new PlaybackDialogs.ServerSelection(
                    authManager,
                    "movie",
                    movie.getId(),
                    movie.getTitle(),
                    movie.getPosterPath(),
                    PlayerUnlockKt.needsAdsUnlock(
                            settingsManager,
                            movie.getEnableAdsUnlock(),
                            true
                    ),
                    PlayerUnlockKt.requiresCredits(
                            settingsManager
                    )
            );
            if (settingsManager.loadSettings().getServerDialogSelection() == 1) {
                PlaybackDialogs.showMediaStreamDialog(
                        context,
                        ResId.selectServer,
                        movie.getVideos(),
                        settingsManager.loadSettings().getEnablelangsinservers() == 1,
                        isPremiumRequiredCheck(),
                        selection, (stream, position) ->
                                playStream(
                                        movie,
                                        (MediaStream) stream,
                                        position));
                return;
            }
            PlaybackDialogs.startMediaStream(
                    activity,
                    movie.getVideos().get(0),
                    0,
                    isPremiumRequiredCheck(),
                    selection, (stream, position) -> playStream(
                            movie,
                            (MediaStream) stream,
                            position));
        }

        /**
         * Anime episode playback from the first episode of the first season; the cast session is
         * read once up front. With the server dialog setting on, the user picks a video, otherwise
         * video 0 is used. Routing tries an embed page, then the host resolver, then Cast (dialog
         * path only), then the player chooser when its setting equals 1, and finally the in-app
         * player with type "anime".
         */
        public final void showAnimeServers(Media movie) {
            pauseSlider();
            CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            if (settingsManager.loadSettings().getServerDialogSelection() == 1) {
                // Labels read "server - lang" when languages are enabled, else just the server
                // name.
                String[] servers = new String[movie.getSeasons().get(0).getEpisodes().get(0).getVideos().size()];
                for (int i = 0; i < movie.getSeasons().get(0).getEpisodes().get(0).getVideos().size(); i++) {
                    if (settingsManager.loadSettings().getEnablelangsinservers() == 1) {
                        servers[i] = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getServer() + " - " + movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getLang();
                    } else {
                        servers[i] = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getServer());
                    }
                }

                AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(context, ThemeRes.dialogTheme);
                builder.setTitle(ResId.selectEpisodeServer);
                builder.setCancelable(true);
                // Every value below is read when a server is picked, against index which.
                builder.setItems(servers, (dialogInterface, which) -> {
                    String seasonId = String.valueOf(movie.getSeasons().get(0).getId());
                    Integer episodeId = movie.getSeasons().get(0).getEpisodes().get(0).getId();
                    String episodeTitle = movie.getSeasons().get(0).getEpisodes().get(0).getName();
                    String episodeTmdbId = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
                    String episodeNumberSeason = movie.getSeasons().get(0).getSeasonNumber();
                    String episodeNumber = movie.getSeasons().get(0).getSeasonNumber();
                    String runtime = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
                    String episodePoster = movie.getSeasons().get(0).getEpisodes().get(0).getStillPath();
                    String episodeTitleFull = (String.valueOf(episodeNumberSeason).length() < 2 ? "S0" : "S") + episodeNumberSeason + "E" + movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + movie.getSeasons().get(0).getEpisodes().get(0).getName();
                    String animeBackdrop = movie.getBackdropPath();
                    Integer hasRecap = movie.getSeasons().get(0).getEpisodes().get(0).getHasrecap();
                    Integer endRecap = movie.getSeasons().get(0).getEpisodes().get(0).getSkiprecapStartIn();
                    float rating = Float.parseFloat(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());

                    // Leaves genreName on the last genre in the list.
                    for (Genre genre : movie.getGenres()) {
                        genreName = genre.getName();
                    }

                    // An embed video opens its page and skips every other route.
                    if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
                        MediaUtils.openEmbed(context, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                        return;
                    }
                    // Links that need resolving go through hxfileClient; the callback receives the
                    // episode fields and finishes playback once the link resolves.
                    if (needsResolveForEpisode(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which))) {
                        hxfileClient.setListener(new AnimeEpisodeCastCallback(this, castSession, movie, which, "anime", episodeTitleFull, episodePoster, episodeId, episodeNumberSeason, runtime, seasonId, episodeTitle, episodeNumber, episodeTmdbId, animeBackdrop, hasRecap, endRecap, rating));
                        hxfileClient.resolve(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                        return;
                    }
                    if (castSession != null && castSession.isConnected()) {
                        castEpisode(movie.getSeasons().get(0).getEpisodes().get(0), castSession, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), movie);
                        return;
                    }
                    // The chooser offers an outside player, download, another external player and
                    // the in-app player; each option dismisses the dialog after acting.
                    if (settingsManager.loadSettings().getVlc() == 1) {
                        final Dialog dialogBottom = new PlayerDialog(context);
                        dialogBottom.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogBottom.setContentView(LayoutIds.playerChooserDialog);
                        dialogBottom.setCancelable(false);
                        dialogBottom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                        wlp.copyFrom(dialogBottom.getWindow().getAttributes());
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        LinearLayout playInVlc = dialogBottom.findViewById(ViewIds5.vlcOption);
                        LinearLayout downloadVideo = dialogBottom.findViewById(ViewIds5.downloadOption);
                        LinearLayout getPlayLink = dialogBottom.findViewById(ViewIds5.inAppOption);
                        MediaUtils.setupInAppOption(dialogBottom, getPlayLink);
                        LinearLayout externalplayerLayout = dialogBottom.findViewById(ViewIds5.externalPlayerOption);
                        playInVlc.setOnClickListener(v -> {
                            MediaUtils.playEpisodeInVlc(context, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                            dialogBottom.dismiss();
                        });
                        downloadVideo.setOnClickListener(v -> {
                            MediaUtils.downloadEpisode(context, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                            dialogBottom.dismiss();
                        });
                        externalplayerLayout.setOnClickListener(v -> {
                            MediaUtils.playEpisodeInExternalPlayer(context, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                            dialogBottom.dismiss();
                        });
                        getPlayLink.setOnClickListener(v -> {
                            selectedMedia = MediaModel.media(movie.getId(), null, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getServer(), "anime",
                                    episodeTitleFull,
                                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), episodePoster, null, episodeId,
                                    episodeNumberSeason, runtime, seasonId, episodeTitle, episodeNumber, null, episodeTmdbId, movie.getTmdbId(),
                                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHls(), null, null, animeBackdrop, hasRecap, endRecap, genreName, movie.getName(), rating,
                                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmuuid(), movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmlicenceuri(),
                                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrm());
                            Intent startVplayer1 = new Intent(context, EasyPlexMainPlayer.class);
                            startVplayer1.putExtra("easyplex_media_key", selectedMedia);
                            startVplayer1.putExtra("movie", movie);
                            context.startActivity(startVplayer1);
                            dialogBottom.dismiss();
                        });
                        dialogBottom.show();
                        dialogBottom.getWindow().setAttributes(wlp);
                        dialogBottom.findViewById(ViewIds5.closeButton).setOnClickListener(view -> dialogBottom.dismiss());
                        dialogBottom.show();
                        dialogBottom.getWindow().setAttributes(wlp);
                        return;
                    }
                    // No chooser: launch the in-app player directly with the picked video.
                    selectedMedia = MediaModel.media(movie.getId(), null, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getServer(), "anime",
                            episodeTitleFull,
                            movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), episodePoster, null, episodeId,
                            episodeNumberSeason, runtime, seasonId, episodeTitle, episodeNumber, null, episodeTmdbId, movie.getTmdbId(),
                            movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHls(), null, null, animeBackdrop, hasRecap, endRecap, genreName, movie.getName(), rating,
                            movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmuuid(), movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmlicenceuri(),
                            movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrm());
                    Intent startVplayer = new Intent(context, EasyPlexMainPlayer.class);
                    startVplayer.putExtra("easyplex_media_key", selectedMedia);
                    startVplayer.putExtra("movie", movie);
                    context.startActivity(startVplayer);
                });
                builder.show();
                return;
            }
            // Without the dialog, video 0 of the first episode is used and routing goes embed,
            // resolver, then straight to the in-app player.
            String seasonId = String.valueOf(movie.getSeasons().get(0).getId());
            Integer episodeId = movie.getSeasons().get(0).getEpisodes().get(0).getId();
            String episodeTitle = movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String episodeTmdbId = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
            String episodeNumberSeason = movie.getSeasons().get(0).getSeasonNumber();
            String episodeNumber = movie.getSeasons().get(0).getSeasonNumber();
            String runtime = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
            String episodePoster = movie.getSeasons().get(0).getEpisodes().get(0).getStillPath();
            String episodeServer = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
            String episodeTitleFull = (String.valueOf(episodeNumberSeason).length() < 2 ? "S0" : "S") + episodeNumberSeason + "E" + movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String episodeLink = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
            String animeBackdrop = movie.getBackdropPath();
            Integer hasRecap = movie.getSeasons().get(0).getEpisodes().get(0).getHasrecap();
            Integer endRecap = movie.getSeasons().get(0).getEpisodes().get(0).getSkiprecapStartIn();
            int hls = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHls();
            float rating = Float.parseFloat(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            int drm = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrm();
            String uuid = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmuuid();
            String licenceurl = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmlicenceuri();

            for (Genre genre : movie.getGenres()) {
                genreName = genre.getName();
            }

            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                MediaUtils.openEmbed(context, episodeLink);
                return;
            }
            if (needsResolveForEpisode(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0))) {
                hxfileClient.setListener(new AnimeEpisodeStreamCallback(this, movie, episodeServer, "anime", episodeTitleFull, episodePoster, episodeId, episodeNumberSeason, runtime, seasonId, episodeTitle, episodeNumber, episodeTmdbId, hls, animeBackdrop, hasRecap, endRecap, rating));
                hxfileClient.resolve(episodeLink);
                return;
            }

            selectedMedia = MediaModel.media(movie.getId(), null, episodeServer, "anime", episodeTitleFull, episodeLink,
                    episodePoster, null, episodeId, episodeNumberSeason, runtime, seasonId, episodeTitle, episodeNumber, null,
                    episodeTmdbId, movie.getTmdbId(), hls, null, null, animeBackdrop, hasRecap, endRecap,
                    genreName, movie.getName(), rating, uuid, licenceurl, drm
            );
            Intent startVplayer = new Intent(context, EasyPlexMainPlayer.class);
            startVplayer.putExtra("easyplex_media_key", selectedMedia);
            startVplayer.putExtra("movie", movie);
            context.startActivity(startVplayer);
        }

        /**
         * Series episode playback from the first episode of the first season, routed like the
         * anime flow but with type "1", the series poster, and Cast checked in both branches. The
         * chosen video's header and user agent, when non-empty, are written to EmbedUrlResolver's
         * static fields and stay set for later requests.
         */
        public final void showSerieServers(Media movie) {
            pauseSlider();
            CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            if (settingsManager.loadSettings().getServerDialogSelection() == 1) {
                String[] servers = new String[movie.getSeasons().get(0).getEpisodes().get(0).getVideos().size()];
                for (int i = 0; i < movie.getSeasons().get(0).getEpisodes().get(0).getVideos().size(); i++) {
                    if (settingsManager.loadSettings().getEnablelangsinservers() == 1) {
                        servers[i] = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getServer() + " - " + movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getLang();
                    } else {
                        servers[i] = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getServer());
                    }
                }
                AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(context, ThemeRes.dialogTheme);
                builder.setTitle(ResId.selectEpisodeServer);
                builder.setCancelable(true);
                builder.setItems(servers, (dialogInterface, which) -> {
                    // Referer and user agent are set before any route, so the embed page, resolver
                    // or player sees them.
                    if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader() != null && !movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader().isEmpty()) {
                        EmbedUrlResolver.referer = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader();
                    }

                    if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUseragent() != null && !movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUseragent().isEmpty()) {
                        EmbedUrlResolver.USER_AGENT = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUseragent();
                    }
                    String seasonId = String.valueOf(movie.getSeasons().get(0).getId());
                    Integer episodeId = movie.getSeasons().get(0).getEpisodes().get(0).getId();
                    String episodeTitle = movie.getSeasons().get(0).getEpisodes().get(0).getName();
                    String episodeIdText = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
                    String episodeNumberSeason = movie.getSeasons().get(0).getSeasonNumber();
                    String episodeNumber = movie.getSeasons().get(0).getSeasonNumber();
                    String tvEpisodeId = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
                    String episodePoster = movie.getSeasons().get(0).getEpisodes().get(0).getStillPath();
                    float rating = Float.parseFloat(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
                    String seriesServer = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getServer();
                    String episodeTitleFull = (String.valueOf(episodeNumberSeason).length() < 2 ? "S0" : "S") + episodeNumberSeason + "E" + movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + movie.getSeasons().get(0).getEpisodes().get(0).getName();
                    String seriesPoster = movie.getPosterPath();
                    Integer hasRecap = movie.getSeasons().get(0).getEpisodes().get(0).getHasrecap();
                    Integer endRecap = movie.getSeasons().get(0).getEpisodes().get(0).getSkiprecapStartIn();
                    int hls = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHls();
                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrm();
                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmuuid();
                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmlicenceuri();
                    for (Genre genre : movie.getGenres()) {
                        genreName = genre.getName();
                    }

                    if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
                        MediaUtils.openEmbed(context, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                        return;
                    }
                    // CastSourceChooser receives the session, media and index to continue once the
                    // link resolves.
                    if (needsResolveForEpisode(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which))) {
                        hxfileClient.setListener(new CastSourceChooser(this, castSession, movie, which));
                        hxfileClient.resolve(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                        return;
                    }
                    if (castSession != null && castSession.isConnected()) {
                        castEpisode(movie.getSeasons().get(0).getEpisodes().get(0), castSession, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), movie);
                        return;
                    }
                    if (settingsManager.loadSettings().getVlc() == 1) {
                        final Dialog dialogBottom = new PlayerDialog(context);
                        dialogBottom.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogBottom.setContentView(LayoutIds.playerChooserDialog);
                        dialogBottom.setCancelable(false);
                        dialogBottom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                        wlp.copyFrom(dialogBottom.getWindow().getAttributes());
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        LinearLayout playInVlc = dialogBottom.findViewById(ViewIds5.vlcOption);
                        LinearLayout downloadVideo = dialogBottom.findViewById(ViewIds5.downloadOption);
                        LinearLayout getPlayLink = dialogBottom.findViewById(ViewIds5.inAppOption);
                        MediaUtils.setupInAppOption(dialogBottom, getPlayLink);
                        LinearLayout externalplayerLayout = dialogBottom.findViewById(ViewIds5.externalPlayerOption);
                        playInVlc.setOnClickListener(v -> {
                            MediaUtils.playEpisodeInVlc(context, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                            dialogBottom.dismiss();
                        });
                        downloadVideo.setOnClickListener(v -> {
                            MediaUtils.downloadEpisode(context, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                            dialogBottom.dismiss();
                        });
                        externalplayerLayout.setOnClickListener(v -> {
                            MediaUtils.playEpisodeInExternalPlayer(context, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                            dialogBottom.dismiss();
                        });
                        getPlayLink.setOnClickListener(v -> {
                            selectedMedia = MediaModel.media(movie.getId(), null, seriesServer, "1",
                                    episodeTitleFull,
                                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), episodePoster, null, episodeId,
                                    episodeNumberSeason, tvEpisodeId, seasonId, episodeTitle, episodeNumber, null, episodeIdText, movie.getTmdbId(),
                                    hls, null, movie.getImdbExternalId(), seriesPoster, hasRecap, endRecap, genreName, movie.getName(), rating,
                                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmuuid(),
                                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmlicenceuri(),
                                    movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrm()
                            );
                            Intent startVplayer1 = new Intent(context, EasyPlexMainPlayer.class);
                            startVplayer1.putExtra("easyplex_media_key", selectedMedia);
                            startVplayer1.putExtra("movie", movie);
                            context.startActivity(startVplayer1);
                            dialogBottom.dismiss();
                        });
                        dialogBottom.show();
                        dialogBottom.getWindow().setAttributes(wlp);
                        dialogBottom.findViewById(ViewIds5.closeButton).setOnClickListener(view -> dialogBottom.dismiss());
                        dialogBottom.show();
                        dialogBottom.getWindow().setAttributes(wlp);
                        return;
                    }
                    selectedMedia = MediaModel.media(movie.getId(), null, seriesServer, "1", episodeTitleFull,
                            movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), episodePoster, null, episodeId,
                            episodeNumberSeason, tvEpisodeId, seasonId, episodeTitle, episodeNumber, null, episodeIdText, movie.getTmdbId(),
                            hls, null, movie.getImdbExternalId(), seriesPoster, hasRecap, endRecap, genreName, movie.getName(), rating,
                            movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmuuid(),
                            movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmlicenceuri(),
                            movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrm()
                    );
                    Intent startVplayer = new Intent(context, EasyPlexMainPlayer.class);
                    startVplayer.putExtra("easyplex_media_key", selectedMedia);
                    startVplayer.putExtra("movie", movie);
                    context.startActivity(startVplayer);
                });
                builder.show();
                return;
            }
            // Direct path: video 0, with its header and user agent applied the same way.
            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader() != null && !movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader().isEmpty()) {
                EmbedUrlResolver.referer = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader();
            }
            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUseragent() != null && !movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUseragent().isEmpty()) {
                EmbedUrlResolver.USER_AGENT = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUseragent();
            }

            String seasonId = String.valueOf(movie.getSeasons().get(0).getId());
            Integer episodeId = movie.getSeasons().get(0).getEpisodes().get(0).getId();
            String episodeTitle = movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String episodeIdText = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
            String episodeNumberSeason = movie.getSeasons().get(0).getSeasonNumber();
            String episodeNumber = movie.getSeasons().get(0).getSeasonNumber();
            String tvEpisodeId = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
            String episodePoster = movie.getSeasons().get(0).getEpisodes().get(0).getStillPath();
            float rating = Float.parseFloat(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            String seriesServer = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
            String episodeTitleFull = (String.valueOf(episodeNumberSeason).length() < 2 ? "S0" : "S") + episodeNumberSeason + "E" + movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String seriesLink = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
            String seriesPoster = movie.getPosterPath();
            Integer hasRecap = movie.getSeasons().get(0).getEpisodes().get(0).getHasrecap();
            // Copy kept for the callback and lambdas below.
            CastSession finalCastSession = castSession;
            Integer endRecap = movie.getSeasons().get(0).getEpisodes().get(0).getSkiprecapStartIn();
            int hls = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHls();
            int drm = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrm();
            String uuid = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmuuid();
            String licenceurl = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmlicenceuri();
            for (Genre genre : movie.getGenres()) {
                genreName = genre.getName();
            }

            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                MediaUtils.openEmbed(context, seriesLink);
                return;
            }
            if (needsResolveForEpisode(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0))) {
                hxfileClient.setListener(new CastSourceCallback(this, finalCastSession, movie, seriesServer, "1", episodeTitleFull, episodePoster, episodeId, episodeNumberSeason, tvEpisodeId, seasonId, episodeTitle, episodeNumber, episodeIdText, hls, seriesPoster, hasRecap, endRecap, rating, uuid, licenceurl, drm));
                hxfileClient.resolve(seriesLink);
                return;
            }
            if (finalCastSession != null && finalCastSession.isConnected()) {
                castEpisode(movie.getSeasons().get(0).getEpisodes().get(0), finalCastSession, seriesLink, movie);
                return;
            }
            if (settingsManager.loadSettings().getVlc() == 1) {
                final Dialog dialogBottom = new PlayerDialog(context);
                dialogBottom.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogBottom.setContentView(LayoutIds.playerChooserDialog);
                dialogBottom.setCancelable(false);
                dialogBottom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                wlp.copyFrom(dialogBottom.getWindow().getAttributes());
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                LinearLayout playInVlc = dialogBottom.findViewById(ViewIds5.vlcOption);
                LinearLayout downloadVideo = dialogBottom.findViewById(ViewIds5.downloadOption);
                LinearLayout getPlayLink = dialogBottom.findViewById(ViewIds5.inAppOption);
                MediaUtils.setupInAppOption(dialogBottom, getPlayLink);
                LinearLayout externalplayerLayout = dialogBottom.findViewById(ViewIds5.externalPlayerOption);
                playInVlc.setOnClickListener(v -> {
                    MediaUtils.playEpisodeInVlc(context, seriesLink, movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                    dialogBottom.dismiss();
                });
                downloadVideo.setOnClickListener(v -> {
                    MediaUtils.downloadEpisode(context, seriesLink, movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                    dialogBottom.dismiss();
                });
                externalplayerLayout.setOnClickListener(v -> {
                    MediaUtils.playEpisodeInExternalPlayer(context, seriesLink, movie.getSeasons().get(0).getEpisodes().get(0), settingsManager);
                    dialogBottom.dismiss();
                });
                getPlayLink.setOnClickListener(v -> {
                    selectedMedia = MediaModel.media(movie.getId(), null, seriesServer, "1", episodeTitleFull,
                            seriesLink, episodePoster, null, episodeId,
                            episodeNumberSeason, tvEpisodeId, seasonId, episodeTitle, episodeNumber, null, episodeIdText, movie.getTmdbId(),
                            hls, null, movie.getImdbExternalId(), seriesPoster, hasRecap, endRecap, genreName, movie.getName(), rating,
                            uuid,
                            licenceurl,
                            drm
                    );
                    Intent startVplayer1 = new Intent(context, EasyPlexMainPlayer.class);
                    startVplayer1.putExtra("easyplex_media_key", selectedMedia);
                    startVplayer1.putExtra("movie", movie);
                    context.startActivity(startVplayer1);
                    dialogBottom.dismiss();
                });
                dialogBottom.show();
                dialogBottom.getWindow().setAttributes(wlp);
                dialogBottom.findViewById(ViewIds5.closeButton).setOnClickListener(view -> dialogBottom.dismiss());
                dialogBottom.show();
                dialogBottom.getWindow().setAttributes(wlp);
                return;
            }
            selectedMedia = MediaModel.media(movie.getId(), null, seriesServer, "1", episodeTitleFull,
                    seriesLink, episodePoster, null, episodeId,
                    episodeNumberSeason, tvEpisodeId, seasonId, episodeTitle, episodeNumber, null, episodeIdText, movie.getTmdbId(),
                    hls, null, movie.getImdbExternalId(), seriesPoster, hasRecap, endRecap, genreName, movie.getName(), rating,
                    uuid,
                    licenceurl,
                    drm
            );
            Intent startVplayer = new Intent(context, EasyPlexMainPlayer.class);
            startVplayer.putExtra("easyplex_media_key", selectedMedia);
            startVplayer.putExtra("movie", movie);
            context.startActivity(startVplayer);
        }

        /**
         * Live stream playback. A worker sets playbackKey and the genre text from the first genre.
         * With multi-server mode (setting equals 1) the video list is used, through a dialog or
         * video 0; otherwise the media's own link and HLS flag. Each path tries embed, Cast, the
         * chooser, then the stream player.
         */
        public final void showStreamingServers(Media movie) {
            pauseSlider();
            // The break stops after the first genre; the view update is posted back to the main
            // thread.
            AppExecutors.executor.execute(() -> {
                for (Genre genre : movie.getGenres()) {
                    playbackKey = genre.getName();
                    AppExecutors.mainHandler.post(() ->
                            binding.genreText.setText(genre.getName())
                    );
                    break;
                }
            });

            CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            if (settingsManager.loadSettings().getLivetvMultiServers() == 1) {
                if (settingsManager.loadSettings().getServerDialogSelection() == 1) {
                    String[] servers = new String[movie.getVideos().size()];
                    for (int i = 0; i < movie.getVideos().size(); i++) {
                        if (settingsManager.loadSettings().getEnablelangsinservers() == 1) {
                            servers[i] = movie.getVideos().get(i).getServer() + " - " + movie.getVideos().get(i).getLang();
                        } else {
                            servers[i] = movie.getVideos().get(i).getServer();
                        }
                    }
                    AlertDialog.Builder builder = PlaybackDialogs.createDialogBuilder(context, ThemeRes.dialogTheme);
                    builder.setTitle(context.getString(ResId.selectServer));
                    builder.setCancelable(true);

                    builder.setItems(servers, (dialogInterface, which) -> {

                        if (movie.getVideos().get(which).getHeader() != null && !movie.getVideos().get(which).getHeader().isEmpty()) {
                            EmbedUrlResolver.referer = movie.getVideos().get(which).getHeader();
                        }

                        if (movie.getVideos().get(which).getUseragent() != null && !movie.getVideos().get(which).getUseragent().isEmpty()) {
                            EmbedUrlResolver.USER_AGENT = movie.getVideos().get(which).getUseragent();
                        }

                        if (movie.getVideos().get(which).getEmbed() == 1) {
                            openEmbedLink(movie.getVideos().get(which).getLink());
                        } else if (castSession != null && castSession.isConnected()) {
                            castUrl(movie, movie.getVideos().get(which).getLink());
                        } else {

                            if (settingsManager.loadSettings().getVlc() == 1) {
                                showVlcDialog(movie, movie.getVideos().get(which).getLink(), movie.getVideos().get(which).getHls(), movie.getVideos().get(which));
                            } else {
                                MediaUtils.startStreamPlayer(context, movie, movie.getVideos().get(which).getLink(), movie.getVideos().get(which));
                            }
                        }
                    });
                    builder.show();
                } else {
                    if (movie.getVideos().get(0).getHeader() != null && !movie.getVideos().get(0).getHeader().isEmpty()) {
                        EmbedUrlResolver.referer = movie.getVideos().get(0).getHeader();
                    }

                    if (movie.getVideos().get(0).getUseragent() != null && !movie.getVideos().get(0).getUseragent().isEmpty()) {
                        EmbedUrlResolver.USER_AGENT = movie.getVideos().get(0).getUseragent();
                    }

                    if (movie.getVideos().get(0).getEmbed() == 1) {
                        openEmbedLink(movie.getVideos().get(0).getLink());
                    } else if (castSession != null && castSession.isConnected()) {
                        castUrl(movie, movie.getVideos().get(0).getLink());
                    } else {
                        if (settingsManager.loadSettings().getVlc() == 1) {
                            showVlcDialog(movie, movie.getVideos().get(0).getLink(), movie.getVideos().get(0).getHls(), movie.getVideos().get(0));
                        } else {
                            MediaUtils.startStreamPlayer(context, movie, movie.getVideos().get(0).getLink(), movie.getVideos().get(0));
                        }
                    }
                }
            } else {
                // Single-link mode passes a null stream to the chooser and the stream player.
                if (movie.getEmbed() == 1) {
                    openEmbedLink(movie.getLink());
                } else if (castSession != null && castSession.isConnected()) {
                    castUrl(movie, movie.getLink());
                } else {
                    if (settingsManager.loadSettings().getVlc() == 1) {
                        showVlcDialog(movie, movie.getLink(), movie.getHls(), null);
                    } else {
                        MediaUtils.startStreamPlayer(context, movie, movie.getLink(), null);
                    }
                }
            }
        }

        /**
         * Shows the unlock dialog before playback. rewardedAdRunnable dispatches on type to the
         * matching server method and is run by the credit button or the rewarded ad callback.
         * adContentType maps "anime" to "anime_episode", "serie" to "series_episode" and anything
         * else, "streaming" included, to "movie".
         */
        public final void showPlayOptions(Media movie, String type) {
            pauseSlider();
            final Dialog dialogBottom = new Dialog(context);
            dialogBottom.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogBottom.setContentView(LayoutIds.playOptionsDialog);
            dialogBottom.setCancelable(false);
            dialogBottom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(dialogBottom.getWindow().getAttributes());
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            Runnable rewardedAdRunnable = () -> {
                switch (type) {
                    case "streaming":
                        showStreamingServers(movie);
                        return;
                    case "anime":
                        showAnimeServers(movie);
                        return;
                    case "movie":
                        showMovieServers(movie);
                        return;
                    case "serie":
                        showSerieServers(movie);
                        return;
                    default:
                        // Unknown types are reported through CoroutineCallGuard.fail instead of
                        // doing nothing.
                        CoroutineCallGuard.fail("Unexpected value: " + type);
                }
            };

            String adContentType = "anime".equals(type) ? "anime_episode"
                    : "serie".equals(type) ? "series_episode" : "movie";
            // Returns whether the dialog is in credit-payment mode; when it is not, the subscribe
            // button is wired below.
            boolean processPayment = CreditDialogs.setupCreditButtonFromText(
                    dialogBottom,
                    context,
                    authManager,
                    settingsManager,
                    adContentType,
                    movie.getId(),
                    movie.getTitle(),
                    movie.getPosterPath(),
                    rewardedAdRunnable,
                    PlayerUnlockKt.needsAdsUnlock(settingsManager, movie.getEnableAdsUnlock(), false)
            );
            // Shows a loading toast, asks sessionHelper for a rewarded ad whose callback runs the
            // runnable, then closes the dialog and hides the slider.
            dialogBottom.findViewById(ViewIds5.watchAdButton).setOnClickListener(v -> {
                Toast.makeText(context, ResId.loadingAd, Toast.LENGTH_SHORT).show();
                sessionHelper.showRewardedAd(
                        activity,
                        settingsManager,
                        new AdCallbackListener(this, rewardedAdRunnable));
                dialogBottom.dismiss();
                if (settingsManager.loadSettings().getEnabledynamicslider() == 1 && dynamicSlider != null) {
                    dynamicSlider.hide();
                }
                dialogBottom.dismiss();
            });
            if (!processPayment) {
                dialogBottom.findViewById(ViewIds5.subscribeButton).setOnClickListener(v -> {
                    ContextHelper.openSubscription(context);
                    dialogBottom.dismiss();
                });
            }
            // Closing hides the slider when that setting is on.
            dialogBottom.findViewById(ViewIds5.closeButton).setOnClickListener(view -> {
                if (settingsManager.loadSettings().getEnabledynamicslider() == 1 && dynamicSlider != null) {
                    dynamicSlider.hide();
                }
                dialogBottom.dismiss();
            });
            dialogBottom.show();
            dialogBottom.getWindow().setAttributes(wlp);
        }

        /**
         * Clears click listeners and the player view, then cancels the poster target and the
         * direct image loads so a late result cannot land on the next item.
         */
        public void recycle() {
            binding.cardContainer.setOnClickListener(null);
            binding.playButton.setOnClickListener(null);
            binding.favoriteIcon.setOnClickListener(null);
            detachPlayer();
            if (posterTarget != null) {
                imageLoader.clear(posterTarget);
                posterTarget = null;
            }
            posterUrl = null;
            imageLoader.clear(binding.posterImage);
            imageLoader.clear(binding.miniPoster);
        }

        /**
         * Maps type and wanted state to the service call; returns null for an unknown type, which
         * toggleFavorite treats as nothing to do.
         */
        public final Observable buildFavoriteRequest(Featured b, String type, boolean add) {
            String id = String.valueOf(b.getFeaturedId());
            switch (type) {
                case "anime":
                    return add
                            ? favoriteService.addAnimeFavorite(id)
                            : favoriteService.deleteAnimeFavorite(id);
                case "movie":
                    return add
                            ? favoriteService.addMovieFavorite(id)
                            : favoriteService.deleteMovieFavorite(id);
                case "serie":
                    return add
                            ? favoriteService.addSerieFavorite(id)
                            : favoriteService.deleteSerieFavorite(id);
                default:
                    return null;
            }
        }

        /**
         * Does nothing without a context or id; the id goes in as an Integer extra under the given
         * key.
         */
        public final void openDetails(Featured b, Class target, String key) {
            if (context == null || b.getFeaturedId() == null) return;
            Intent intent = new Intent(context, target);
            intent.putExtra(key, b.getFeaturedId());
            context.startActivity(intent);
        }

        /**
         * Builds a minimal Media from banner fields, with the poster also used as the backdrop, so
         * the details screen opens without a fetch.
         */
        public final void openStreamingDetails(Featured b) {
            if (context == null || b.getFeaturedId() == null) return;
            Media media = new Media();
            media.setId(String.valueOf(b.getFeaturedId()));
            media.setName(b.getTitle());
            media.setTitle(b.getTitle());
            media.setPosterPath(b.getPosterPath());
            media.setBackdropPath(b.getPosterPath());
            Intent intent = new Intent(context, StreamingetailsActivity.class);
            intent.putExtra("movie", media);
            context.startActivity(intent);
        }

        /**
         * "42" gives 42; a null media, a null id or text such as "abc" gives 0.
         */
        public final int parseMediaId(Media movie) {
            if (movie == null || movie.getId() == null) {
                return 0;
            }
            try {
                return Integer.parseInt(movie.getId());
            } catch (NumberFormatException exception) {
                return 0;
            }
        }

        /**
         * Hides the player view and overlay until the ready state, so the poster shows while the
         * video buffers.
         */
        public final void showPosterOnly() {
            binding.playerView.setUseController(false);
            binding.playerView.setVisibility(View.GONE);
            binding.videoOverlay.setVisibility(View.GONE);
            binding.posterImage.setVisibility(View.VISIBLE);
            updateMuteButton();
            updatePlayButton();
        }

        /**
         * Records online state so the next toggleFavorite starts from it.
         */
        public final void setFavoriteState(Featured b, String type, boolean favorite) {
            favoriteChanged = favorite;
            favoriteStatus.put(buildFavoriteKey(b, type), favorite);
        }

        public final void restoreButtonMargins() {
            MediaUtils.setMargins(binding.playButton, marginStart, marginTop, marginEnd, marginBottom);
        }

        /**
         * Returns every view bindByType can change to its default and detaches the player, so a
         * reused holder starts clean. Reads context, so setFeaturedItems must have run.
         */
        public final void resetViews() {
            binding.cardContainer.setOnClickListener(null);
            binding.playButton.setOnClickListener(null);
            binding.favoriteIcon.setOnClickListener(null);
            binding.customLinkBadge.setVisibility(View.GONE);
            binding.playButtonContainer.setVisibility(View.VISIBLE);
            binding.playButton.setVisibility(View.VISIBLE);
            binding.favoriteContainer.setVisibility(View.VISIBLE);
            binding.metaLayout.setVisibility(View.VISIBLE);
            binding.liveBadge.setVisibility(View.GONE);
            binding.streamingPremiumBadge.setVisibility(View.GONE);
            binding.premiumBadge.setVisibility(View.GONE);
            binding.genreText.setVisibility(View.VISIBLE);
            binding.miniPoster.setVisibility(View.VISIBLE);
            binding.qualityText.setVisibility(View.GONE);
            binding.titleText.setText("");
            binding.genreText.setText("");
            binding.yearText.setText("");
            binding.ratingText.setText("");
            binding.favoriteIcon.setImageResource(IconIds.favoriteInactive);
            binding.favoriteLabel.setText(context.getText(ResId.addToList));
            detachPlayer();
            restoreButtonMargins();
        }

        /**
         * Bottom gradient runs from transparent through the darkened base, the accent and a
         * translucent surface to solid surface; night mode uses stronger alphas (accent 126 of 255
         * against 42). The fade overlay uses a shorter ramp from transparent to surface.
         */
        public final void applyGradientBackground(int baseColor, int secondaryColor) {
            Context context = binding.getRoot().getContext();
            boolean nightMode = isNightMode(context);
            int surface = ContextCompat.getColor(context, ColorIds.surface);
            int darkened = darkenColor(baseColor, 0.90f);
            int accent = nightMode
                    ? AmbientPosterBackgroundView.AMBIENT_BASE_COLOR
                    : ContextCompat.getColor(context, ColorIds.accent);

            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            int[] bottomColors = {Color.TRANSPARENT, withAlpha(darkened, nightMode ? 42 : 22),
                    withAlpha(accent, nightMode ? 126 : 42), withAlpha(surface, nightMode ? 232 : 218), surface};
            GradientDrawable bottomGradient = new GradientDrawable(orientation, bottomColors);
            bottomGradient.setGradientCenter(0.5f, 0.78f);
            binding.gradientOverlay.setBackground(bottomGradient);

            int[] fadeColors = {Color.TRANSPARENT, withAlpha(accent, nightMode ? 70 : 28),
                    withAlpha(surface, nightMode ? 220 : 210), surface};
            GradientDrawable fadeGradient = new GradientDrawable(orientation, fadeColors);
            binding.fadeOverlay.setBackground(fadeGradient);
        }

        /**
         * Tries a color resource named "app_background", then the theme's windowBackground when it
         * is a color or a color resource, then a fixed fallback; each failed lookup is logged and
         * the next one tried.
         */
        public final int getBackgroundColor() {
            if (context == null) {
                return Color.rgb(18, 18, 18);
            }

            try {
                int resId = context.getResources()
                        .getIdentifier("app_background", "color", context.getPackageName());
                if (resId != 0) {
                    return ContextCompat.getColor(context, resId);
                }
            } catch (Exception ignored) {
                Logger7.warn("Could not resolve app_background color");
            }

            try {
                TypedValue themeValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.windowBackground, themeValue, true);
                if (themeValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && themeValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    return themeValue.data;
                }
                if (themeValue.resourceId != 0) {
                    return ContextCompat.getColor(context, themeValue.resourceId);
                }
            } catch (Exception ignored) {
                Logger7.warn("Could not resolve windowBackground color");
            }

            return Color.rgb(18, 18, 18);
        }

        public final void setPosterBitmap(Bitmap bitmap) {
            binding.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.posterImage.setImageBitmap(bitmap);
        }

        /**
         * Vibrant swatch first; otherwise the swatch with the best score population × (2.6 ×
         * saturation + 0.2) × max(0.35, 1 − |lightness − 0.52|). Population 100 at saturation 0.5
         * and lightness 0.52 scores 150; population 300 at 0.05 and 0.9 scores about 61, so the
         * colorful swatch wins. Falls back to the dominant color, then a fixed default.
         */
        public final int pickPaletteColor(Palette palette) {
            int swatchColor = palette.getVibrantColor(0);
            if (swatchColor != 0) {
                return swatchColor;
            }

            Palette.Swatch best = null;
            float bestScore = -1f;
            for (Palette.Swatch swatch : palette.getSwatches()) {
                if (swatch == null || swatch.getPopulation() <= 0) {
                    continue;
                }
                float[] hsl = swatch.getHsl();
                float saturation = hsl[1];
                float lightnessFit = 1f - Math.abs(hsl[2] - 0.52f);
                float score = swatch.getPopulation()
                        * (saturation * 2.6f + 0.20f)
                        * Math.max(0.35f, lightnessFit);
                if (score > bestScore) {
                    bestScore = score;
                    best = swatch;
                }
            }
            if (best != null) {
                return best.getRgb();
            }
            return palette.getDominantColor(Color.rgb(154, 30, 22));
        }

        /**
         * Copies the first episode's ads-unlock value onto the media; nothing changes when the
         * media or episode is missing.
         */
        public final void applyAdsUnlock(Media movie) {
            Episode episode = getFirstEpisode(movie);
            if (movie != null && episode != null) {
                movie.setEnableAdsUnlock(episode.getEnableAdsUnlock());
            }
        }

        /**
         * Sets icon and label together so the two cannot disagree.
         */
        public final void setFavoriteIcon(boolean favorite) {
            binding.favoriteIcon.setImageResource(
                    favorite ? IconIds.favoriteActive : IconIds.favoriteInactive);
            binding.favoriteLabel.setText(context.getText(
                    favorite ? ResId.removeFromList : ResId.addToList));
        }

        /**
         * Skipped until a banner height is known; the banner views share that height, the fade
         * overlay uses fadeHeight and the info block loses its bottom margin.
         */
        public final void applyItemSizes() {
            if (bannerHeight <= 0) {
                return;
            }
            setViewHeight(binding.cardContainer, bannerHeight);
            setViewHeight(binding.posterImage, bannerHeight);
            setViewHeight(binding.playerView, bannerHeight);
            setViewHeight(binding.gradientOverlay, bannerHeight);
            setViewHeight(binding.fadeOverlay, fadeHeight);
            setBottomMargin(binding.infoLayout, 0);
        }

        /**
         * True when the forced-auth setting equals 1, no access token exists and
         * PlayerUnlockKt.needsAdsUnlock is false for the episode.
         */
        public final boolean needsAuthForEpisode(Episode episode, boolean paid) {
            return settingsManager.loadSettings().getForcewatchbyauth() == 1
                    && !hasAccessToken()
                    && !needsAuthForEpisodeAds(episode, paid);
        }

        /**
         * Trims the header before storing it as the static referer; a blank header leaves the
         * previous value.
         */
        public final void applyStreamHeader(MediaStream source) {
            if (source != null && source.getHeader() != null && !source.getHeader().trim().isEmpty()) {
                EmbedUrlResolver.referer = source.getHeader().trim();
            }
        }

        /**
         * Media counterpart of needsAuthForEpisode.
         */
        public final boolean needsAuthForMedia(Media movie, boolean paid) {
            return settingsManager.loadSettings().getForcewatchbyauth() == 1
                    && !hasAccessToken()
                    && !needsAuthForMediaAds(movie, paid);
        }

        /**
         * The poster loads into PosterPaletteTarget while the default gradient shows; MATRIX
         * scaling stays until setPosterBitmap switches to CENTER_CROP. The mini poster loads at
         * itemWidth × itemHeight when both are known, else at its view size, and is cleared when
         * disabled or empty.
         */
        public final void loadPoster(Featured b) {
            posterUrl = b.getPosterPath();
            binding.posterImage.setScaleType(ImageView.ScaleType.MATRIX);
            applyGradientBackground(Color.rgb(18, 18, 18), Color.rgb(12, 12, 12));
            // Cancel the previous target before creating a new one so its bitmap cannot arrive
            // after this bind.
            if (posterTarget != null) {
                imageLoader.clear(posterTarget);
                posterTarget = null;
            }
            posterTarget = new PosterPaletteTarget(this, b);

            // Integer.MIN_VALUE from the size getters is Glide's Target.SIZE_ORIGINAL, so an
            // unmeasured view loads the full image.
            RequestBuilder<Bitmap> posterRequest = imageLoader.asBitmap()
                    .load(b.getPosterPath())
                    .placeholder(ColorIds.posterPlaceholder)
                    .override(getPosterTargetWidth(), getPosterTargetHeight());
            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
            posterRequest.diskCacheStrategy(diskCacheStrategy).into(posterTarget);
            if (b.getEnableMiniposter() == 1 && !TextUtils.isEmpty(b.getMiniposter())) {
                if (itemWidth > 0 && itemHeight > 0) {
                    imageLoader.asBitmap()
                            .load(b.getMiniposter())
                            .centerCrop()
                            .diskCacheStrategy(diskCacheStrategy)
                            .transition(BitmapTransitionOptions.withCrossFade())
                            .override(itemWidth, itemHeight)
                            .into(binding.miniPoster);
                    return;
                }
                imageLoader.asBitmap()
                        .load(b.getMiniposter())
                        .centerCrop()
                        .diskCacheStrategy(diskCacheStrategy)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .into(binding.miniPoster);
                return;
            }
            imageLoader.clear(binding.miniPoster);
        }

        /**
         * True when the stream is flagged as a supported host (value 1) or CastDialogs recognizes
         * its link's host.
         */
        public final boolean needsResolveForEpisode(EpisodeStream stream) {
            return stream != null
                    && (stream.getSupportedHosts() == 1 || CastDialogs.isSupportedHost(stream.getLink()));
        }

        /**
         * Type strings match exactly and are case-sensitive; a null or unknown type keeps the
         * reset views with no click handlers.
         */
        public final void bindByType(Featured b) {
            if (b.getType() == null) return;
            switch (b.getType()) {
                case "Anime":
                    bindAnime(b);
                    return;
                case "Movie":
                    bindMovie(b);
                    return;
                case "Serie":
                    bindSerie(b);
                    return;
                case "Streaming":
                    bindStreaming(b);
                    return;
                case "Custom":
                    bindCustom(b);
                    return;
                default:
                    break;
            }
        }

        /**
         * MediaStream counterpart of needsResolveForEpisode.
         */
        public final boolean needsResolveForStream(MediaStream stream) {
            return stream != null
                    && (stream.getSupportedHosts() == 1 || CastDialogs.isSupportedHost(stream.getLink()));
        }

        /**
         * Three shades of one palette color from adjustColor: a base with saturation 0.5 and value
         * 0.8 gives 0.61/0.72, 0.54/0.512 and 0.48/0.352.
         */
        public final int[] getPaletteColors(Palette palette, String posterKey) {
            int[] result = new int[3];
            int base = pickPaletteColor(palette);
            result[0] = adjustColor(base, 1.22f, 0.90f);
            result[1] = adjustColor(base, 1.08f, 0.64f);
            result[2] = adjustColor(base, 0.96f, 0.44f);
            return result;
        }

        /**
         * Player view and overlay appear while the poster stays visible beneath.
         */
        public final void showContent() {
            binding.playerView.setVisibility(View.VISIBLE);
            binding.videoOverlay.setVisibility(View.VISIBLE);
            binding.posterImage.setVisibility(View.VISIBLE);
            updateMuteButton();
            updatePlayButton();
        }

        /**
         * "movie" and id 42 give "movie:42", so the same id under different types stays separate.
         */
        public final String buildFavoriteKey(Featured b, String type) {
            return type + ":" + b.getFeaturedId();
        }

        /** The user must sign in before this title plays. */
        public final void showAccessDenied() {
            Toast.makeText(context, StringIds.pleaselogin, Toast.LENGTH_SHORT).show();
        }

        public final void showErrorToast() {
            Toast.makeText(context, ResId.streamError, Toast.LENGTH_SHORT).show();
        }

        /**
         * Spends credits under content type "movie" for the media's parsed id, which is 0 when the
         * id is not numeric.
         */
        public final void chargeCredits(Media movie) {
            CreditsHelper.spendCredits(
                    context,
                    authManager,
                    "movie",
                    parseMediaId(movie),
                    0
            );
        }

        /**
         * Applies the stream's referer and user agent, then routes: embed page (credits spent),
         * host resolver, Cast when connected (credits spent in castMediaStream), chooser dialog
         * when that setting equals 1 (credits spent), else playDownload.
         */
        public final void playStream(Media movie, MediaStream stream, int position) {
            if (stream.getHeader() != null && !stream.getHeader().isEmpty()) {
                EmbedUrlResolver.referer = stream.getHeader();
            }
            if (stream.getUseragent() != null && !stream.getUseragent().isEmpty()) {
                EmbedUrlResolver.USER_AGENT = stream.getUseragent();
            }

            if (stream.getEmbed() == 1) {
                chargeCredits(movie);
                MediaUtils.openEmbed(context, stream.getLink());
                return;
            }
            if (needsResolveForStream(stream)) {
                resolveStream(movie, position, stream);
                return;
            }
            CastSession castSession =
                    CastContext.getSharedInstance(context)
                            .getSessionManager()
                            .getCurrentCastSession();
            if (castSession != null && castSession.isConnected()) {
                castMediaStream(movie, castSession, stream.getLink());
                return;
            }
            if (settingsManager.loadSettings().getVlc() == 1) {
                chargeCredits(movie);
                MediaUtils.showMoviePlayerChooser(
                        context,
                        movie,
                        stream.getLink(),
                        stream,
                        settingsManager,
                        mediaRepository);
                return;
            }
            playDownload(movie, position, stream.getLink());
        }

        /**
         * Returns the episode's video whose link matches, else its first video; null when episode,
         * list or link is missing or the list is empty.
         */
        public final EpisodeStream findEpisodeStream(Episode episode, String link) {
            if (episode == null || episode.getVideos() == null || TextUtils.isEmpty(link)) return null;
            for (EpisodeStream stream : episode.getVideos()) {
                if (stream != null && TextUtils.equals(link, stream.getLink())) {
                    return stream;
                }
            }
            return episode.getVideos().isEmpty() ? null : episode.getVideos().get(0);
        }

        /**
         * Marks the cast as HLS when the link's MIME type is "application/x-mpegURL".
         */
        public final void castUrl(Media movie, String url) {
            if (context == null || TextUtils.isEmpty(url)) return;
            CastHelper cast = CastHelper.getInstance();
            cast.loadMedia(
                    context,
                    cast.buildStreamInfo(movie, url, null, null, AssetLoader.getMimeType(url).equals("application/x-mpegURL")),
                    binding.playButton
            );
        }

        /**
         * bannerHeight first, then the measured view height, and Integer.MIN_VALUE when neither is
         * known.
         */
        public final int getPosterTargetHeight() {
            if (bannerHeight > 0) {
                return bannerHeight;
            }

            int height = binding.posterImage.getHeight();
            return height > 0 ? height : Integer.MIN_VALUE;
        }

        /**
         * Same checks, tracking and local playback as playMovieStream, for a URL that may have
         * come from resolution.
         */
        public final void playDownload(Media movie, int position, String videoUrl) {
            if (context == null || !hasStream(movie, position) || !isValidStreamUrl(videoUrl)) {
                Logger7.warn("Blocked featured movie playback because the resolved download URL or selection was invalid");
                if (context != null) {
                    Toast.makeText(context, ResId.errorMessage, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            genreName = getFirstGenreName(movie);
            PlaybackTracker.trackMovie(
                    movie,
                    accountManager,
                    mediaRepository,
                    genreName,
                    userRepository,
                    settingsManager
            );
            MediaUtils.playLocally(movie, videoUrl, movie.getVideos().get(position), mediaRepository, settingsManager, context);
        }

        /**
         * Measured width, or Integer.MIN_VALUE before the first layout.
         */
        public final int getPosterTargetWidth() {
            int width = binding.posterImage.getWidth();
            return width > 0 ? width : Integer.MIN_VALUE;
        }

        /**
         * Starts the in-app player with a "streaming" MediaModel holding name, URL, poster, HLS
         * value and the stream's DRM fields; every other field is null or 0.
         */
        public final void playInPlayer(Media movie, String url, int hls, MediaStream stream) {
            String poster = movie.getPosterPath();
            String name = movie.getName();
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key",
                    MediaModel.media(movie.getId(), null, null, "streaming", name, url, poster, null, null, null,
                            null, null, null, null, null, null, null, hls, null, null, null, 0, 0, null, null, 0.0f,
                            stream.getDrmuuid(),
                            stream.getDrmlicenceuri(),
                            stream.getDrm()));
            intent.putExtra("movie", movie);
            context.startActivity(intent);
        }

        /**
         * Null-checked walk to the first episode of the first season.
         */
        public final Episode getFirstEpisode(Media movie) {
            if (movie == null
                    || movie.getSeasons() == null
                    || movie.getSeasons().isEmpty()
                    || movie.getSeasons().get(0) == null
                    || movie.getSeasons().get(0).getEpisodes() == null
                    || movie.getSeasons().get(0).getEpisodes().isEmpty()) {
                return null;
            }
            return movie.getSeasons().get(0).getEpisodes().get(0);
        }

        private void openEmbedLink(String embedLink) {
            MediaUtils.openEmbed(context, embedLink);
        }

        /**
         * True only with an auth object holding a non-null access token.
         */
        public final boolean hasAccessToken() {
            return authManager != null
                    && authManager.getUserAuth() != null
                    && authManager.getUserAuth().getAccessToken() != null;
        }

        /**
         * Chooser dialog for a stream: VLC, download, external player or in-app player. Each
         * option dismisses the dialog after starting its action.
         */
        public final void showVlcDialog(Media movie, String serverUrl, int hls, MediaStream stream) {
            // Bottom gravity and full width and height are copied into wlp and applied once the
            // dialog is showing.
            final Dialog dialogBottom = new PlayerDialog(context);
            dialogBottom.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogBottom.setContentView(LayoutIds.playerChooserDialog);
            dialogBottom.setCancelable(false);
            dialogBottom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(dialogBottom.getWindow().getAttributes());
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            LinearLayout playInVlc = dialogBottom.findViewById(ViewIds5.vlcOption);
            LinearLayout downloadVideo = dialogBottom.findViewById(ViewIds5.downloadOption);
            LinearLayout getPlayLink = dialogBottom.findViewById(ViewIds5.inAppOption);
            MediaUtils.setupInAppOption(dialogBottom, getPlayLink);
            LinearLayout externalplayerLayout = dialogBottom.findViewById(ViewIds5.externalPlayerOption);
            playInVlc.setOnClickListener(v -> {
                MediaUtils.playStreamInVlc(
                        context,
                        serverUrl,
                        movie,
                        settingsManager,
                        stream
                );
                dialogBottom.dismiss();
            });
            downloadVideo.setOnClickListener(v -> {
                MediaUtils.downloadStream(context, serverUrl, movie, settingsManager, stream);
                dialogBottom.dismiss();
            });
            externalplayerLayout.setOnClickListener(v -> {
                MediaUtils.playStreamInExternalPlayer(context, serverUrl, movie);
                dialogBottom.dismiss();
            });
            getPlayLink.setOnClickListener(v -> {
                playInPlayer(movie, serverUrl, hls, stream);
                dialogBottom.dismiss();
            });
            dialogBottom.show();
            dialogBottom.getWindow().setAttributes(wlp);
            dialogBottom.findViewById(ViewIds5.closeButton).setOnClickListener(view -> dialogBottom.dismiss());
            dialogBottom.show();
            dialogBottom.getWindow().setAttributes(wlp);
        }

        /**
         * Taking the player off this view lets the next holder attach it; the poster shows in its
         * place.
         */
        public final void detachPlayer() {
            binding.playerView.setPlayer(null);
            binding.playerView.setVisibility(View.GONE);
            binding.videoOverlay.setVisibility(View.GONE);
            binding.posterImage.setVisibility(View.VISIBLE);
        }

        /**
         * StreamSourceCallback receives the resolved link along with media, stream and index.
         */
        public final void resolveStream(Media movie, int position, MediaStream stream) {
            hxfileClient.setListener(new StreamSourceCallback(this, movie, stream, position));
            hxfileClient.resolve(stream.getLink());
        }

        /**
         * A null episode counts as ads-unlock 0.
         */
        public final boolean needsAuthForEpisodeAds(Episode episode, boolean paid) {
            return PlayerUnlockKt.needsAdsUnlock(
                    settingsManager,
                    episode != null ? episode.getEnableAdsUnlock() : 0,
                    paid
            );
        }

        /**
         * Optimistic online toggle. If "serie:7" is stored as false, a tap sets it true, shows the
         * active icon and a toast, then calls add; success only clears the pending key, while an
         * error restores false, the icon and favoriteChanged and shows an error toast.
         */
        public final void toggleFavorite(Featured b, String type) {
            String key = buildFavoriteKey(b, type);
            if (pendingFavoriteKeys.contains(key)) return;

            // A missing entry counts as not favorite.
            boolean currentState = Boolean.TRUE.equals(favoriteStatus.get(key));
            boolean newState = !currentState;
            Observable request = buildFavoriteRequest(b, type, newState);
            if (request == null) return;

            // The key stays pending until the request completes or fails; taps in between are
            // ignored above.
            pendingFavoriteKeys.add(key);

            favoriteStatus.put(key, newState);
            favoriteChanged = newState;
            setFavoriteIcon(newState);

            Toast.makeText(context,
                    newState ? ResId.addedToList : ResId.removedFromList,
                    Toast.LENGTH_SHORT).show();

            disposables.add(
                    request.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ignored -> {
                            }, error -> {
                                pendingFavoriteKeys.remove(key);
                                favoriteStatus.put(key, currentState);
                                favoriteChanged = currentState;
                                setFavoriteIcon(currentState);
                                Toast.makeText(context, ResId.errorMessage, Toast.LENGTH_SHORT)
                                        .show();
                                Logger7.error((Throwable) error, "Failed to update online favorite");
                            }, () -> pendingFavoriteKeys.remove(key))
            );
        }

        public final boolean needsAuthForMediaAds(Media movie, boolean paid) {
            return PlayerUnlockKt.needsAdsUnlock(
                    settingsManager,
                    movie != null ? movie.getEnableAdsUnlock() : 0,
                    paid
            );
        }

        /**
         * HSV scaling with saturation clamped to 0.32–0.95 and value to 0.20–0.82: value 0.9 × 0.9
         * gives 0.81, while 0.95 × 1.0 is held at 0.82.
         */
        public final int adjustColor(int color, float saturationScale, float valueScale) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[1] = Math.min(0.95f, Math.max(0.32f, hsv[1] * saturationScale));
            hsv[2] = Math.min(0.82f, Math.max(0.20f, hsv[2] * valueScale));
            return Color.HSVToColor(hsv);
        }

        /**
         * Delegates to PlayerUnlockKt.isPremiumUser with the account store.
         */
        public final boolean isPremiumRequiredCheck() {
            return PlayerUnlockKt.isPremiumUser(
                    accountManager
            );
        }

        /**
         * Like adjustColor with a fixed 1.08 saturation scale and a value ceiling of 0.72: value
         * 0.9 × 0.90 = 0.81 is held at 0.72.
         */
        public final int darkenColor(int color, float valueScale) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[1] = Math.min(0.95f, Math.max(0.32f, hsv[1] * 1.08f));
            hsv[2] = Math.min(0.72f, Math.max(0.22f, hsv[2] * valueScale));
            return Color.HSVToColor(hsv);
        }

        /**
         * Compares the night bits of uiMode with UI_MODE_NIGHT_YES, so an undefined night mode
         * counts as day.
         */
        public final boolean isNightMode(Context context) {
            return (context.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
        }

        /**
         * Only views with margin layout params change, and an unchanged margin skips the layout
         * request.
         */
        public final void setBottomMargin(View view, int margin) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                if (marginParams.bottomMargin == margin) return;
                marginParams.bottomMargin = margin;
                view.setLayoutParams(marginParams);
            }
        }
    }
}
