/*
 * Keeps the player screen's UI state in bindable observable fields and links it both to an
 * ExoPlayer, as a Player.Listener, and to the seek bar, as a SeekBar listener. attachPlayer stores
 * the player, view and PlayerHost. setMediaModel then copies the media's metadata into the fields
 * through updateMediaInfo. updateProgress drives a one-second loop on the main-looper handler that
 * refreshes position, duration, buffer and time labels and reports progress to the host. Media end
 * is detected either from STATE_ENDED or from the position reaching the last 500 ms. While the
 * user drags the seek bar, isSeeking stops the loop from overwriting the dragged position. Most
 * click handlers delegate to the host, and release drops all references and observers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.seldetia.EasyPlexApp;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.player.views.EasyPlexPlayerView;

import java.util.Observable;

/**
 * Extending java.util.Observable lets release detach every registered observer with
 * deleteObservers. The overridden getters and setters near the end read and write the observable
 * fields declared below.
 */
public class PlayerViewModel2 extends Observable implements PlaybackUiState, Player.Listener, SeekBar.OnSeekBarChangeListener {
    /**
     * Tag for every Logger2 call in this class; updateMediaInfo logs under the separate
     * "PlayerController" tag.
     */
    public static final String TAG = "zah";

    /**
     * togglePlaybackSettings flips this to true, and the next toggle sets it back to false and
     * also clears isSettingsPending.
     */
    public final ObservableValue isPlaybackSettingsOpen = new ObservableValue(false);

    /**
     * Raised by showControls and lowered only when togglePlaybackSettings closes the settings.
     */
    public final ObservableValue isSettingsPending = new ObservableValue(false);

    public final ObservableValue isLoading = new ObservableValue(false);
    /**
     * Copied from the model by updateMediaInfo; it falls back to 0 if reading the model's value
     * throws.
     */
    public final ObservableInt drmType = new ObservableInt();

    public final ObservableValue drmUuid = new ObservableValue();

    public final ObservableValue drmLicenseUri = new ObservableValue();

    /**
     * Copied from the model on each updateMediaInfo call, with 0 as the fallback when the getter
     * throws.
     */
    public final ObservableInt hlsFormat = new ObservableInt();
    /**
     * Mirrors the player's state constant. releasePlayer resets it to STATE_IDLE, and in that
     * state updateProgress does not schedule another tick.
     */
    public final ObservableInt playbackState = new ObservableInt(Player.STATE_IDLE);
    public final ObservableBoolean playWhenReady = new ObservableBoolean(false);
    /**
     * Bindable twin of the isSeeking flag; onStartTrackingTouch and onStopTrackingTouch always
     * change the two together.
     */
    public final ObservableBoolean isSeekingObservable = new ObservableBoolean(false);
    /**
     * The default labels are read from app resources while the object is being built, so the
     * application context must already exist at construction.
     */
    public final ObservableValue playerTitle = new ObservableValue(EasyPlexApp.getAppContext().getString(ResourceIds5.defaultPlayerTitle));
    public final ObservableBoolean isFullscreen = new ObservableBoolean(false);
    public final ObservableFloat voteAverage = new ObservableFloat(0);
    /**
     * These empty-string fields are overwritten only when the model supplies a non-empty value, so
     * a field keeps the previous media's value when the new media leaves it empty.
     */
    public final ObservableValue tvSeasonId = new ObservableValue("");
    public final ObservableValue mediaName = new ObservableValue("");
    public final ObservableValue serieName = new ObservableValue("");
    public final ObservableValue mediaGenres = new ObservableValue("");
    public final ObservableValue serieNameLabel = new ObservableValue("");
    public final ObservableValue mediaTypeLabel = new ObservableValue("");
    public final ObservableValue tmdbNumber = new ObservableValue("");
    public final ObservableValue externalId = new ObservableValue("");

    /**
     * Set only when the model's episode position is non-null.
     */
    public final ObservableInt episodePosition = new ObservableInt();

    /**
     * Holds the Uri taken from the model; getMediaUrl casts it back to Uri, so only Uri values may
     * be stored here.
     */
    public final ObservableValue mediaUrl = new ObservableValue();
    /**
     * Replaced through setMediaTitle.
     */
    public final ObservableValue titleLabel = new ObservableValue(EasyPlexApp.getAppContext().getString(ResourceIds5.defaultMediaTitle));

    /**
     * Recomputed in updateMediaInfo from the current value of isInMyList.
     */
    public final ObservableValue favoriteLabel = new ObservableValue(EasyPlexApp.getAppContext().getString(ResourceIds5.defaultFavoriteLabel));

    /**
     * Replaced by the model's current quality whenever that quality is non-empty.
     */
    public final ObservableValue qualityLabel = new ObservableValue(EasyPlexApp.getAppContext().getString(ResourceIds5.defaultQualityLabel));

    /**
     * When this gets a non-empty id, hasVideoId turns true as well. No method here sets hasVideoId
     * back to false.
     */
    public final ObservableValue videoId = new ObservableValue("");

    public final ObservableValue seasonId = new ObservableValue("");

    public final ObservableValue episodeName = new ObservableValue("");

    public final ObservableValue seasonIdLabel = new ObservableValue("");
    /**
     * Null before attachPlayer and after releasePlayer; most methods here check for null before
     * they touch it.
     */
    public ExoPlayer player;
    /**
     * Every delayed progress tick is posted here, so re-posted calls to updateProgress run on the
     * main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * In the shown code this field is only cleared, in release.
     */
    public PlayerStateHolder mediaState;
    public final ObservableValue episodeImdb = new ObservableValue("");
    public final ObservableValue hasVideoId = new ObservableValue(false);
    public final ObservableValue isOnline = new ObservableValue(true);
    public final ObservableValue genreLabel = new ObservableValue("");
    public final ObservableValue adLabel = new ObservableValue();
    public final ObservableValue mediaTypeCode = new ObservableValue("");
    public final ObservableValue subtitleUrl = new ObservableValue();
    /**
     * Boxed Long values. onProgressChanged casts durationMs and bufferedMs back to Long, so these
     * fields must hold only Long values.
     */
    public final ObservableValue durationMs = new ObservableValue(0L);
    public final ObservableValue positionMs = new ObservableValue(0L);
    public final ObservableValue timeLabel = new ObservableValue(0L);
    public final ObservableValue bufferedMs = new ObservableValue(0L);
    /**
     * Both text labels are rewritten by updateTimeLabels from the position and duration values.
     */
    public final ObservableValue remainingTimeLabel = new ObservableValue("");
    public final ObservableValue currentTimeLabel = new ObservableValue("");
    public final ObservableValue isAdMode = new ObservableValue(false);
    public final ObservableValue isNextAvailable = new ObservableValue(false);
    public final ObservableValue coverUri = new ObservableValue("");
    public final ObservableValue hasPrevious = new ObservableValue(false);
    public final ObservableValue hasNext = new ObservableValue(false);
    public final ObservableValue autoPlayEnabled = new ObservableValue(false);
    public final ObservableValue isStreaming = new ObservableValue(false);
    public final ObservableValue isTrailer = new ObservableValue(false);
    public final ObservableValue aspectRatioLabel = new ObservableValue("4:3");
    public final ObservableValue seasonsNumber = new ObservableValue("");
    public final ObservableValue subtitleLabel = new ObservableValue("");
    public final ObservableInt premiumStatus = new ObservableInt();
    public final ObservableValue subtitlesOn = new ObservableValue(false);
    public final ObservableValue isAutoplayCheck = new ObservableValue(false);
    public final ObservableValue isInMyList = new ObservableValue(false);
    public final ObservableValue clickThroughUrl = new ObservableValue("");
    /**
     * Written through setPlaybackIndex.
     */
    public final ObservableInt playbackIndex = new ObservableInt(0);
    public final ObservableValue isAdPlaying = new ObservableValue(false);
    public final ObservableValue isBuffering = new ObservableValue(false);
    public final ObservableValue isControlsVisible = new ObservableValue(false);
    public final ObservableValue isOnlineMode = new ObservableValue(false);
    public final ObservableValue isAdSkippable = new ObservableValue(false);
    public final ObservableValue isRecapAvailable = new ObservableValue(false);
    public final ObservableValue remainingLabel = new ObservableValue("");
    public final ObservableValue coverHistory = new ObservableValue("");
    /**
     * hasRecap and recapStartIn both come from the model, and both reset to 0 when reading either
     * one throws.
     */
    public final ObservableInt hasRecap = new ObservableInt();

    public final ObservableInt recapStartIn = new ObservableInt(0);
    public final ObservableValue isRecapVisible = new ObservableValue(false);
    public final ObservableValue isControlsShown = new ObservableValue(false);
    public final ObservableValue isTrailerVisible = new ObservableValue(false);
    /**
     * A new AspectRatioController is created in setMediaModel for each non-null model.
     * showControls, showSelectedOption and setMediaModeReset do nothing while this is still null.
     */
    public AspectRatioController qualitySelector;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, updateProgress
     * leaves the position and labels alone and shouldEndPlayback returns false.
     */
    public boolean isSeeking;
    /**
     * Recorded at the start of a drag so playback resumes after the seek only if it was playing
     * when the drag began.
     */
    public boolean wasPlayingBeforeSeek;
    /**
     * A latch that makes onMediaEnded fire only once per item. setMediaModel and releasePlayer
     * clear it.
     */
    public boolean isEnded;
    /**
     * Read only by isBufferingState. It starts at 1, which is Player.STATE_IDLE, and no method in
     * this class writes it; it can change only through direct access to this public field.
     */
    public int playerState = 1;
    /**
     * Set by attachPlayer and cleared by dismissPlayer and release. Several click handlers below
     * call it without a null check, so they need an attached host.
     */
    public PlayerHost playerHost;
    public SharedPreferences preferences;
    public EasyPlexPlayerView playerView;
    public MediaModel mediaModel;
    /**
     * One shared method-reference instance, so removeCallbacks cancels exactly the tick posted
     * earlier. A new lambda on every post would leave older ticks that could not be cancelled.
     */
    public final Runnable progressRunnable = this::updateProgress;
    /**
     * Width times the pixel ratio, divided by height, taken from onVideoSizeChanged; it stays 0
     * until the first size report.
     */
    public float videoAspectRatio;

    /**
     * The player, view and host are supplied later through attachPlayer.
     */
    public PlayerViewModel2() {

    }

    /**
     * Trigger Subtitles view.
     */

    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        // Without a view there is no subtitle view to toggle, so the host is not told and
        // subtitlesOn keeps its value.
        if (playerView == null) {
            Logger2.logDebug(TAG, "triggerSubtitlesToggle() --> tubiExoPlayerView is null");
            return;
        }
        // INVISIBLE hides the subtitles but keeps the view's place in the layout, unlike GONE.
        playerView.getSubtitleView().setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        // Only an active host is told about the new subtitle state for the current model.
        if (playerHost != null && playerHost.isActive()) {
            playerHost.setSubtitles(mediaModel, enabled);
        }
        subtitlesOn.set(enabled);
    }

    @Override
    public int getRecapStartIn() {
        // Returns the offset copied from the model's skip-recap value, or 0 if it was never set or
        // reading it failed.
        return recapStartIn.get();
    }

    /**
     * Returns the ratio last computed in onVideoSizeChanged, or 0 before any size event.
     */
    public float getInitVideoAspectRatio() {
        Logger2.logInfo(TAG, "getInitVideoAspectRatio " + videoAspectRatio);
        return videoAspectRatio;
    }

    /**
     * Applies a new media model to the player state and loads the autoplay preference.
     *
     * @param mediaModel the media to play
     */
    public void setMediaModel(MediaModel mediaModel, Context context) {
        // Clearing the latch first lets the end-of-media callback fire again for the new item.
        isEnded = false;
        // Preferences are fetched on every call. updateMediaInfo reads the placeholder cover from
        // them, so this assignment must come before that call.
        preferences = EasyPlexApp.getAppContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // For a null model, only the autoplay flags and isNextAvailable below change. The previous
        // model and all its fields stay as they were.
        if (mediaModel == null) {
            Logger2.logDebug(TAG, "setMediaModel is null");
        } else {
            this.mediaModel = mediaModel;
            // From here, playerHost and playerView are used without checks, so attachPlayer must
            // have run before any non-null model arrives.
            mediaModel.setCustomDrmKey(true);
            isAdPlaying.set(mediaModel.isAd());
            playerHost.setAdMode(mediaModel.isAd());
            // Creates a new controller for each model and binds it to this view model.
            qualitySelector = new AspectRatioController(playerView.getContext(), this);
            // An ad skips updateMediaInfo. Only the ad title and, in the branch below, the
            // click-through URL are set, so every other field keeps the previous item's metadata.
            if (mediaModel.isAd()) {
                if (!MediaUtils.isNetworkAvailable(context))
                    if (!TextUtils.isEmpty(mediaModel.getClickThroughUrl())) {
                        clickThroughUrl.set(mediaModel.getClickThroughUrl());
                    }
                mediaName.set(context.getString(ResourceIds5.adMediaName));
                isAdMode.set(false);
            } else {
                // normalizeMediaType passes "streaming" through unchanged, so only that exact type
                // sets isStreaming; this method never sets it back to false.
                if ("streaming".equals(normalizeMediaType(mediaModel.getType())))
                    isStreaming.set(true);
                updateMediaInfo(mediaModel);
            }
        }
        // Both flags read the same key with default true, so autoplay is on until the preference
        // is stored as false.
        isAutoplayCheck.set(preferences.getBoolean("autoplay_check", true));
        autoPlayEnabled.set(preferences.getBoolean("autoplay_check", true));
        // Reset for every call, whether or not the model is null.
        isNextAvailable.set(false);
    }

    /**
     * The target is clamped to the range 0 to duration. At 5,000 ms with a delta of -10,000,
     * max(0, -5,000) gives 0. At 95,000 ms of 100,000 with +10,000, min(105,000, 100,000) gives
     * 100,000. An active host is given the position before the seek and the clamped target.
     */
    public void seekBy(long deltaMs) {
        if (player == null) {
            Logger2.logDebug(TAG, "seekBy() ---> player is empty");
            return;
        }
        long current = player.getCurrentPosition();
        long target = Math.min(Math.max(0, current + deltaMs), player.getDuration());
        if (playerHost != null && playerHost.isActive()) {
            playerHost.reportSeek(mediaModel, current, target);
        }
        seekPlayerTo(target);
    }

    /**
     * Unlike seekBy, this does not clamp. The host gets the current position, or 0 without a
     * player. onSeekProgress is called afterwards and does nothing here.
     */
    public void seekTo(long position) {
        if (playerHost != null && playerHost.isActive()) {
            long current = player != null ? player.getCurrentPosition() : 0;
            playerHost.reportSeek(mediaModel, current, position);
        }
        seekPlayerTo(position);
        onSeekProgress(position, position);
    }

    /**
     * Seeking within the current media item index keeps the player on the same item of a playlist.
     */
    public final void seekPlayerTo(long position) {
        if (player != null) {
            player.seekTo(player.getCurrentMediaItemIndex(), position);
        }
    }

    public void togglePlaybackSettings() {
        // Boolean.TRUE.equals also treats a null value as closed. Closing clears the pending flag
        // raised by showControls.
        if (Boolean.TRUE.equals(isPlaybackSettingsOpen.get())) {
            isSettingsPending.set(false);
            isPlaybackSettingsOpen.set(false);
        } else {
            isPlaybackSettingsOpen.set(true);
        }
    }

    public void setPlaybackIndex(int value) {
        playbackIndex.set(value);
    }

    @Override
    public void setMediaModeReset() {
        // Does nothing until the first non-null model has created the controller.
        if (qualitySelector != null) qualitySelector.applyMode(AspectMode.MODE_DEFAULT);
    }

    /**
     * Each field is copied inside its own try block, so a failing getter skips only that field,
     * and numeric fields get a fallback value, while the rest still copy. The outer catch resets
     * key numeric fields when code outside those blocks throws, such as the placeholder lookup
     * when preferences is null.
     */
    public void updateMediaInfo(MediaModel model) {
        // The type is normalized once before the blocks; for example, "movie" becomes "0" and
        // "serie" becomes "1".
        Log.d("PlayerController", "=== Setting Model Media Info ===");

        // Calculate mediaTypeName first since we need it in multiple places
        String mediaTypeName = normalizeMediaType(model.getType());

        try {
            // A null cover falls back to the stored placeholder path, or "" if no placeholder is
            // stored. getCoverUri later parses whatever string is stored here.
            if (model.getMediaCover() != null) {
                coverUri.set(String.valueOf(model.getMediaCover()));
                Log.d("PlayerController", "Media cover set: " + model.getMediaCover());
            } else {
                // Check if we have a fallback from SharedPreferences
                String defaultCover = preferences.getString("default_media_placeholder_path", "");
                coverUri.set(defaultCover);
                Log.d("PlayerController", "Using default media cover: " + defaultCover);
            }

            try {
                // With a subtitle URI present, setSubtitlesEnabled(true) shows the subtitle view
                // and tells the host, so subtitles start switched on. Without a view that call
                // returns early and subtitlesOn stays false.
                if (model.getMediaSubstitleUrl() != null) {
                    Log.d("PlayerController", "Setting up subtitles: " + model.getMediaSubstitleUrl().toString());
                    isAdMode.set(true);
                    subtitleUrl.set(model.getMediaSubstitleUrl());
                    setSubtitlesEnabled(true);
                } else {
                    Log.d("PlayerController", "No subtitles available");
                    isAdMode.set(false);
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting up subtitles: " + e.getMessage());
                isAdMode.set(false);
            }

            try {
                // seasonIdLabel comes from getSeasonId, while the getTvSeasonId value fills both
                // tvSeasonId here and seasonId further down.
                if (!TextUtils.isEmpty(model.getSeasonId())) {
                    seasonIdLabel.set(model.getSeasonId());
                    Log.d("PlayerController", "Season ID: " + model.getSeasonId());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting season ID: " + e.getMessage());
            }

            try {
                if (!TextUtils.isEmpty(model.getEpImdb())) {
                    episodeImdb.set(model.getEpImdb());
                    Log.d("PlayerController", "Episode IMDB: " + model.getEpImdb());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting episode IMDB: " + e.getMessage());
            }

            try {
                if (!TextUtils.isEmpty(model.getTvSeasonId())) {
                    tvSeasonId.set(model.getTvSeasonId());
                    Log.d("PlayerController", "TV Season ID: " + model.getTvSeasonId());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting TV season ID: " + e.getMessage());
            }

            try {
                // Numeric values are copied with no emptiness check; only a throwing getter
                // triggers the 0 fallback.
                hlsFormat.set(model.getHlscustomformat());
                Log.d("PlayerController", "HLS format: " + model.getHlscustomformat());
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting HLS format: " + e.getMessage());
                hlsFormat.set(0); // Default value
            }

            try {
                drmType.set(model.getDrm());
                Log.d("PlayerController", "DRM: " + model.getDrm());
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting DRM: " + e.getMessage());
                drmType.set(0); // Default value
            }

            try {
                if (!TextUtils.isEmpty(model.getDrmUUID())) {
                    drmUuid.set(model.getDrmUUID());
                    Log.d("PlayerController", "DRM UUID: " + model.getDrmUUID());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting DRM UUID: " + e.getMessage());
            }

            try {
                if (!TextUtils.isEmpty(model.getDrmLicenseUri())) {
                    drmLicenseUri.set(model.getDrmLicenseUri());
                    Log.d("PlayerController", "DRM License URI: " + model.getDrmLicenseUri());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting DRM License URI: " + e.getMessage());
            }

            try {
                if (!TextUtils.isEmpty(model.getCurrentEpName())) {
                    episodeName.set(model.getCurrentEpName());
                    Log.d("PlayerController", "Episode name: " + model.getCurrentEpName());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting episode name: " + e.getMessage());
            }

            try {
                if (model.getEpId() != null) {
                    aspectRatioLabel.set(String.valueOf(model.getEpId()));
                    Log.d("PlayerController", "Episode ID: " + model.getEpId());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting episode ID: " + e.getMessage());
            }

            try {
                if (!TextUtils.isEmpty(model.getCurrentSeasonsNumber())) {
                    seasonsNumber.set(model.getCurrentSeasonsNumber());
                    Log.d("PlayerController", "Current seasons number: " + model.getCurrentSeasonsNumber());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting current seasons number: " + e.getMessage());
            }

            try {
                // The null check comes before set, which takes a primitive int, so a null is never
                // unboxed.
                if (model.getEpisodePostionNumber() != null) {
                    episodePosition.set(model.getEpisodePostionNumber());
                    Log.d("PlayerController", "Episode position: " + model.getEpisodePostionNumber());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting episode position: " + e.getMessage());
            }

            try {
                if (model.getCurrentEpTmdbNumber() != null) {
                    tmdbNumber.set(model.getCurrentEpTmdbNumber());
                    Log.d("PlayerController", "TMDB number: " + model.getCurrentEpTmdbNumber());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting TMDB number: " + e.getMessage());
            }

            // The host's getType gets the normalized code. In the switch, "0" maps to the movie
            // label, "1" to the serie label, "anime" to the anime label, and anything else, such
            // as "streaming", to the other label. A null playerView throws here, and the catch
            // writes "Unknown".
            try {
                mediaTypeCode.set(mediaTypeName);
                if (playerHost != null) {
                    playerHost.getType(mediaTypeName);
                }
                Log.d("PlayerController", "Current media type: " + mediaTypeName);

                // For media type display name
                switch (mediaTypeName) {
                    case "0":
                        mediaTypeLabel.set(playerView.getContext().getString(ResourceIds5.movieTypeLabel));
                        break;
                    case "1":
                        mediaTypeLabel.set(playerView.getContext().getString(ResourceIds5.serieTypeLabel));
                        break;
                    case "anime":
                        mediaTypeLabel.set(playerView.getContext().getString(ResourceIds5.animeTypeLabel));
                        break;
                    default:
                        mediaTypeLabel.set(playerView.getContext().getString(ResourceIds5.otherTypeLabel));
                        break;
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting media type name: " + e.getMessage());
                mediaTypeLabel.set("Unknown");
            }

            try {
                // This method never changes isInMyList, so that flag must be set before the call
                // for the label to match.
                if (Boolean.TRUE.equals(isInMyList.get())) {
                    favoriteLabel.set("Added");
                } else {
                    favoriteLabel.set("Add To MyList");
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting favorite status: " + e.getMessage());
                favoriteLabel.set("Add To MyList"); // Default value
            }

            // Media name
            try {
                if (!TextUtils.isEmpty(model.getMediaName())) {
                    mediaName.set(model.getMediaName());
                    Log.d("PlayerController", "Media name: " + model.getMediaName());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting media name: " + e.getMessage());
            }

            // Media genres
            try {
                if (!TextUtils.isEmpty(model.getMediaGenres())) {
                    mediaGenres.set(model.getMediaGenres());
                    if (playerHost != null) {
                        playerHost.setMediaGenres(model.getMediaGenres());
                    }
                    Log.d("PlayerController", "Media genres: " + model.getMediaGenres());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting media genres: " + e.getMessage());
            }

            // Serie name
            try {
                // serieNameLabel takes only real serie names, while serieName falls back to the
                // media name. For a movie named X with no serie name, serieName becomes X and
                // serieNameLabel keeps its old value.
                if (!TextUtils.isEmpty(model.getSerieName())) {
                    serieNameLabel.set(model.getSerieName());
                    serieName.set(model.getSerieName());
                    Log.d("PlayerController", "Serie name: " + model.getSerieName());
                } else if (!TextUtils.isEmpty(model.getMediaName())) {
                    // Fallback to media name if serie name is empty
                    serieName.set(model.getMediaName());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting serie name: " + e.getMessage());
            }

            // Vote average
            try {
                // Copied with no range check; a throwing getter leaves 0f.
                voteAverage.set(model.getVoteAverage());
                Log.d("PlayerController", "Vote average: " + model.getVoteAverage());
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting vote average: " + e.getMessage());
                voteAverage.set(0f); // Default value
            }

            // Video ID
            try {
                if (!TextUtils.isEmpty(model.getVideoid())) {
                    videoId.set(model.getVideoid());
                    hasVideoId.set(true);
                    Log.d("PlayerController", "Video ID: " + model.getVideoid());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting video ID: " + e.getMessage());
            }

            try {
                if (!TextUtils.isEmpty(model.getTvSeasonId())) {
                    seasonId.set(model.getTvSeasonId());
                    Log.d("PlayerController", "Current season ID: " + model.getTvSeasonId());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting current season ID: " + e.getMessage());
            }

            try {
                // As with the episode position, the null check stops a null from being unboxed
                // into the int field.
                if (model.getIsPremuim() != null) {
                    premiumStatus.set(model.getIsPremuim());
                    Log.d("PlayerController", "Premium status: " + model.getIsPremuim());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting premium status: " + e.getMessage());
                premiumStatus.set(0); // Default value (not premium)
            }

            try {
                if (!TextUtils.isEmpty(model.getCurrentExternalId())) {
                    externalId.set(model.getCurrentExternalId());
                    Log.d("PlayerController", "External ID: " + model.getCurrentExternalId());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting external ID: " + e.getMessage());
            }

            try {
                if (!TextUtils.isEmpty(model.getMediaGenre())) {
                    genreLabel.set(model.getMediaGenre());
                    Log.d("PlayerController", "Media genre: " + model.getMediaGenre());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting media genre: " + e.getMessage());
            }

            // normalizeMediaType never returns an empty string, because null or empty input
            // becomes "0". So this block always runs, and the host gets getType a second time with
            // the same code.
            try {
                if (!TextUtils.isEmpty(mediaTypeName)) {
                    mediaTypeCode.set(mediaTypeName);
                    if (playerHost != null) {
                        playerHost.getType(mediaTypeName);
                    }
                    Log.d("PlayerController", "Type: " + mediaTypeName);
                }

            } catch (Exception e) {
                Log.e("PlayerController", "Error setting type: " + e.getMessage());
            }


            try {
                if (!TextUtils.isEmpty(model.getCurrentQuality())) {
                    qualityLabel.set(model.getCurrentQuality());
                    Log.d("PlayerController", "Quality: " + model.getCurrentQuality());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting quality: " + e.getMessage());
            }

            try {

                // Stored as the model's Uri object, which getMediaUrl later casts back.
                if (model.getMediaUrl() != null) {
                    mediaUrl.set(model.getMediaUrl());
                    Log.d("PlayerController", "Media URL: " + model.getMediaUrl().toString());
                }

            } catch (Exception e) {
                Log.e("PlayerController", "Error setting media URL: " + e.getMessage());
            }

            try {
                if (!TextUtils.isEmpty(model.getMediaCoverHistory())) {
                    coverHistory.set(model.getMediaCoverHistory());
                    Log.d("PlayerController", "Cover history: " + model.getMediaCoverHistory());
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting cover history: " + e.getMessage());
            }

            try {
                // Both values are read with no checks; if either read throws, both fall back to 0
                // together.
                hasRecap.set(model.getHasRecap());
                recapStartIn.set(model.getGetSkiprecapStartIn());
                Log.d("PlayerController", "Has recap: " + model.getHasRecap() + ", starts in: " + model.getGetSkiprecapStartIn());
            } catch (Exception e) {
                Log.e("PlayerController", "Error setting recap info: " + e.getMessage());
                hasRecap.set(0);
                recapStartIn.set(0);
            }

            Log.d("PlayerController", "=== Model Media Info Set Successfully ===");
        } catch (Exception e) {
            Log.e("PlayerController", "Critical error in setModelMediaInfo: " + e.getMessage(), e);
            // Set defaults for critical values to prevent NPEs
            isAdMode.set(false);
            drmType.set(0);
            hlsFormat.set(0);
            premiumStatus.set(0);
            hasRecap.set(0);
            recapStartIn.set(0);
            voteAverage.set(0f);
        }
    }

    /**
     * Attaching the same player instance again returns at once, so the view and host passed in
     * that call are ignored. For a new player, releasePlayer detaches the old one and leaves the
     * view alone. The listener is added and the state mirrored before updateProgress starts the
     * loop, which already has the host for its progress report.
     */
    public void attachPlayer(ExoPlayer exoPlayer, PlayerHost host, EasyPlexPlayerView view) {
        if (this.player == exoPlayer) return;
        this.playerView = view;
        releasePlayer();
        this.player = exoPlayer;
        player.addListener(this);
        playbackState.set(player.getPlaybackState());
        this.playerHost = host;
        updateProgress();
    }

    public void releasePlayer() {
        // The pending tick is cancelled first so a queued updateProgress cannot run against the
        // cleared state. Removing the listener stops callbacks from the old player.
        mainHandler.removeCallbacks(progressRunnable);
        if (player != null) {
            player.removeListener(this);
            player = null;
        }
        // The seek and end flags are reset so the next player does not inherit a half-finished
        // drag or a latched end. The host, view and model are kept.
        isSeeking = false;
        wasPlayingBeforeSeek = false;
        isEnded = false;
        playbackState.set(Player.STATE_IDLE);
    }

    /**
     * Ends the player activity through its back-press dispatcher and drops the player host.
     */
    public void dismissPlayer() {
        // The view's context is tried first, then the host itself. Either way the activity handles
        // the back press through its dispatcher.
        View view = playerView;
        if (view != null && view.getContext() instanceof EasyPlexMainPlayer) {
            ((EasyPlexMainPlayer) playerView.getContext()).getOnBackPressedDispatcher().onBackPressed();
        } else if (playerHost instanceof EasyPlexMainPlayer) {
            ((EasyPlexMainPlayer) playerHost).getOnBackPressedDispatcher().onBackPressed();
        }
        // Once the host is cleared, updateProgress stops reporting and rescheduling, so the
        // progress loop ends after its current tick.
        playerHost = null;
    }

    /** Stops the progress loop while the user scrubs (false) and restarts it afterwards (true). */
    public void setUpdatingProgress(boolean updating) {
        // Cancelling first means at most one tick is pending after the loop restarts.
        mainHandler.removeCallbacks(progressRunnable);
        if (updating) updateProgress();
    }

    public void onSeekProgress(long current, long target) {
        // NO-OP
    }

    /**
     * After this call, attachPlayer and setMediaModel must run again before any method that uses
     * the host, view or preferences.
     */
    public void release() {
        releasePlayer();
        playerHost = null;
        mediaState = null;
        qualitySelector = null;
        playerView = null;
        mediaModel = null;
        preferences = null;
        // Detaches every observer registered through java.util.Observable.
        deleteObservers();
    }

    /**
     * Without a player, position, duration and buffer are all 0. The values are stored only when
     * no drag is active and isBufferingState is false. Reporting, end detection and rescheduling
     * all need an active host, so without one the loop runs once and stops.
     */
    public void updateProgress() {
        long current = player == null ? 0 : player.getCurrentPosition();
        long duration = player == null ? 0 : player.getDuration();
        long buffer = player == null ? 0 : player.getBufferedPosition();

        if (!isSeeking && !isBufferingState()) {
            setProgressValues(current, duration, buffer);
            updateTimeLabels(current, duration);
        }
        Logger2.logInfo(TAG, "updateProgress:----->" + positionMs.get());
        if (playerHost != null && playerHost.isActive()) {
            playerHost.reportProgress(mediaModel, current, duration);
            // Example: with a duration of 120,000 ms, a position of 119,600 is at least max(0,
            // 119,500), so the media ends here. The return skips scheduling another tick.
            if (shouldEndPlayback(current, duration)) {
                Logger2.logInfo(TAG, "End fallback reached at " + current + "/" + duration);
                onMediaEnded();
                return;
            }

            // Cancel any pending updates and schedule a new one if necessary.
            mainHandler.removeCallbacks(progressRunnable);
            // The next tick is queued 1000 ms later only outside IDLE and ENDED and while playback
            // is wanted. A pause stops the loop, and onPlayWhenReadyChanged restarts it through
            // onPlaybackStateUpdate.
            if (playbackState.get() != Player.STATE_IDLE && playbackState.get() != Player.STATE_ENDED && playerHost.isActive()) {
                // A missing player counts as wanting to play, so only an explicit pause ends the
                // rescheduling.
                boolean playWhenReadyActive = player == null || player.getPlayWhenReady();
                if (playWhenReadyActive) {
                    mainHandler.postDelayed(progressRunnable, 1000);
                }
            }
        }
    }

    /**
     * The longs are boxed into the observable fields, which keeps the Long casts in
     * onProgressChanged valid.
     */
    public final void setProgressValues(long current, long duration, long buffer) {
        positionMs.set(current);
        durationMs.set(duration);
        bufferedMs.set(buffer);
    }

    public void updateTimeLabels(long current, long duration) {
        // Example: 600,000 - 150,000 gives 450,000 ms remaining, formatted with the flag true,
        // while the current position uses false. The second remaining label is the same text after
        // a resource prefix.
        long remaining = duration - current;
        remainingTimeLabel.set(MediaUtils.formatTime(remaining, true));
        remainingLabel.set(EasyPlexApp.getAppContext().getString(ResourceIds5.remainingTimePrefix) + MediaUtils.formatTime(remaining, true));
        currentTimeLabel.set(MediaUtils.formatTime(current, false));
    }

    /**
     * The bindable flag changes only when a player exists.
     */
    public void setPlayWhenReadyState(boolean playWhenReadyState) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReadyState);
            playWhenReady.set(playWhenReadyState);
        }
        // An active host is told even when no player is attached.
        if (playerHost != null && playerHost.isActive()) {
            playerHost.setPlaying(mediaModel, playWhenReadyState);
        }
    }

    /**
     * Switching between player resize modes. Resize modes define how the player size may change
     * dynamically to match changes in the size of the video, or to match the size of the player.
     *
     * @param resizeMode - {@link AspectRatioFrameLayout}
     */
    public void setResizeMode(int resizeMode) {
        // Does nothing before a view is attached or after release.
        if (playerView != null) {
            playerView.setResizeMode(resizeMode);
        }
    }

    @Override
    public boolean isFullscreenEnabled() {
        return isFullscreen.get();
    }

    @Override
    public void setFullscreen(boolean fullscreenValue) {
        // Stores the flag only. onPlaybackStateUpdate clears it on READY, and onMediaEnded checks
        // it.
        isFullscreen.set(fullscreenValue);
    }

    @Override
    public void setOnlineState(boolean value) {
        isOnlineMode.set(value);
    }

    @Override
    public void setAdState(boolean value, boolean isAdSkippable) {
        // isAdPlaying gates both end detection and onMediaEnded, so an ad never ends the main
        // item.
        isAdPlaying.set(value);
        this.isAdSkippable.set(isAdSkippable);
    }


    /**
     * Changes only the view. videoAspectRatio is set only in onVideoSizeChanged.
     */
    public void setVideoAspectRatio(float ratio) {
        if (playerView != null) {
            playerView.setAspectRatio(ratio);
        }
        Logger2.logInfo(TAG, "setVideoAspectRatio " + ratio);
    }

    /**
     * Both player callbacks pass through here. The state is stored before updateProgress so its
     * rescheduling test sees the new state.
     */
    public final void onPlaybackStateUpdate(int status, boolean isReady) {
        // Update observable values.
        playbackState.set(status);
        playWhenReady.set(isReady);
        // Exit fullscreen once the player is ready
        if (status == Player.STATE_READY) {
            // Each READY clears fullscreen, so a later end dispatches notifyMediaEnded instead of
            // showEndCard unless fullscreen is set again.
            setFullscreen(false);
        }

        updateProgress();

        // End potential sessions only when the current media is complete - not ad break complete.
        if (!isAdPlaying() && status == Player.STATE_ENDED) {
            // STATE_ENDED during an ad break does not end the main media; onMediaEnded checks for
            // ads again as well.
            onMediaEnded();
        }
    }

    /**
     * Fallback end check for the last 500 ms. It excludes live items, pauses, IDLE, BUFFERING,
     * drags, ads and unknown or zero duration. Example: with a 400 ms duration, max(0, -100) is 0,
     * so any position of 0 or more qualifies.
     */
    public final boolean shouldEndPlayback(long current, long duration) {
        return !isEnded
                && player != null
                && !isAdPlaying()
                && !isSeeking
                && duration > 0
                && current >= 0
                && !player.isCurrentMediaItemLive()
                && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlaybackState() != Player.STATE_BUFFERING
                && current >= Math.max(0, duration - 500);
    }

    /**
     * The host is read once into a local so one value is used for all the checks and calls below.
     */
    public void onMediaEnded() {
        PlayerHost currentPlayer = playerHost;
        if (isEnded || currentPlayer == null || isAdPlaying()) {
            return;
        }
        // In fullscreen the end card is shown without latching isEnded, so a later progress tick
        // or end event can call this again.
        if (isFullscreenEnabled()) {
            currentPlayer.showEndCard();
            return;
        }

        // Latching before cancelling the loop makes repeated calls return early, so the host is
        // told only once.
        isEnded = true;
        mainHandler.removeCallbacks(progressRunnable);
        Logger2.logInfo(TAG, "Dispatching media ended callback");
        currentPlayer.notifyMediaEnded();
    }

    public boolean isBufferingState() {
        // Reads the playerState field, not the player, so it reflects only what was written to
        // that field.
        return playerState == Player.STATE_BUFFERING || playerState == Player.STATE_READY;
    }

    /**
     * Needs a known positive duration and a seekable item; without a player it returns false.
     */
    public boolean isSeekable() {
        if (player == null) {
            return false;
        }
        return player.getDuration() > 0 && player.isCurrentMediaItemSeekable();
    }

    // For advertising behavior
    @Override
    public boolean isAdPlaying() {
        // Treats a null stored value as false.
        return Boolean.TRUE.equals(isAdPlaying.get());
    }

    public void onPreviousEpisode() {
        // No null check here: the host must be attached, as it must for the other click handlers
        // below that call it directly.
        playerHost.playPreviousEpisode();
    }

    public void onNextEpisode() {
        playerHost.playNextEpisode();
    }

    public void onSkipRecap() {
        playerHost.skipRecap();
    }

    @Override
    public boolean isAdMode() {
        return Boolean.TRUE.equals(isAdMode.get());
    }


    public void onShareClicked() {
        playerHost.share();
    }

    public void onQualityClicked() {
        playerHost.showQualityOptions();
    }

    public void onDownloadClicked() {
        playerHost.onDownload();
    }

    public void onLockClicked() {
        playerHost.lockControls();
    }

    public void onMediaSettingsClick() {
        playerHost.showMediaSettings();
    }

    @Override
    public void onPlaybackSettingsClick() {
        // Unlike most click handlers here, this one logs and returns when no host is attached.
        if (playerHost == null) {
            Logger2.logError(TAG, "clickPlaybackSetting params is null");
            return;
        }
        playerHost.showPlaybackSettings();
    }

    public void restartPlayer() {
        playerHost.restart();
    }

    @Override
    public void onEpisodesClicked() {
        playerHost.showEpisodes();
    }

    public void onSubtitlesClicked() {
        playerHost.showSubtitleOptions();
    }

    public void showControls() {
        // The pending flag is raised even when the controller, view or control view is missing;
        // the view settings are applied only when all three exist.
        isSettingsPending.set(true);
        if (qualitySelector != null && playerView != null && playerView.getControlView() != null)
            qualitySelector.applyViewSettings(playerView.getControlView().findViewById(ViewIds5.controlsRootId));
    }

    public void showSelectedOption() {
        // Moves to the next aspect mode, shows its description in a toast and applies it to the
        // view.
        if (qualitySelector == null || playerView == null) return;
        qualitySelector.cycleMode();
        final AspectMode quality = qualitySelector.getMode();

        Toast.makeText(playerView.getContext(), quality.getDescription(), Toast.LENGTH_SHORT).show();
        playerView.setAspectMode(quality);
    }

    // Maps "movie" to "0" and "serie" to "1"; other types are kept as they are.
    public final String normalizeMediaType(String type) {
        // A null type also maps to "0". Matching is case-sensitive, so "Movie" passes through
        // unchanged and later gets the other-type label.
        if (TextUtils.isEmpty(type)) {
            return "0";
        }
        switch (type) {
            case "movie":
                return "0";
            case "serie":
                return "1";
            default:
                return type;
        }
    }

    public final void updatePlaybackState() {
        // Without a player the stored state becomes STATE_IDLE, which stops the progress loop from
        // rescheduling.
        int status = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        playbackState.set(status);
    }

    @Override
    public Uri getCoverUri() {
        // Parses the stored string on each call. updateMediaInfo writes only String values into
        // coverUri.
        return Uri.parse((String) coverUri.get());
    }

    @Override
    public String getSeasonId() {
        // Note the crossed names: this returns seasonIdLabel, filled from getSeasonId, while
        // getTvSeasonIdLabel returns seasonId, filled from getTvSeasonId.
        return (String) seasonIdLabel.get();
    }

    @Override
    public String getVideoId() {
        return (String) videoId.get();
    }

    @Override
    public Uri getSubtitleUri() {
        return (Uri) subtitleUrl.get();
    }

    @Override
    public String getEpisodeName() {
        return (String) episodeName.get();
    }

    @Override
    public String getCoverHistory() {
        return (String) coverHistory.get();
    }

    @Override
    public String getMediaType() {
        return (String) mediaTypeCode.get();
    }

    @Override
    public boolean isSubtitlesOn() {
        return Boolean.TRUE.equals(subtitlesOn.get());
    }

    @Override
    public int getHasRecap() {
        return hasRecap.get();
    }

    @Override
    public String getTvSeasonId() {
        return (String) tvSeasonId.get();
    }

    @Override
    public Uri getMediaUrl() {
        return (Uri) mediaUrl.get();
    }

    @Override
    public String getExternalId() {
        return (String) externalId.get();
    }

    @Override
    public int getEpisodePosition() {
        return episodePosition.get();
    }

    @Override
    public float getVoteAverage() {
        return voteAverage.get();
    }

    @Override
    public String getTmdbNumber() {
        return (String) tmdbNumber.get();
    }

    @Override
    public Integer getPremiumStatus() {
        // The int from ObservableInt is boxed into an Integer.
        return (Integer) premiumStatus.get();
    }

    @Override
    public String getSeasonsNumber() {
        return (String) seasonsNumber.get();
    }

    @Override
    public String getMediaGenre() {
        return (String) genreLabel.get();
    }

    @Override
    public String getDrmUuid() {
        return (String) drmUuid.get();
    }

    @Override
    public String getDrmLicenseUri() {
        return (String) drmLicenseUri.get();
    }

    @Override
    public int getDrmType() {
        return drmType.get();
    }

    @Override
    public int getHlsFormat() {
        return hlsFormat.get();
    }

    @Override
    public String getAspectRatioLabel() {
        return (String) aspectRatioLabel.get();
    }

    @Override
    public String getMediaName() {
        return (String) mediaName.get();
    }

    @Override
    public void setLoading(boolean loading) {
        // Writes isControlsVisible; no other method in this class reads or writes that field.
        isControlsVisible.set(loading);
    }

    @Override
    public void setControlsVisible(boolean visible) {
        // Writes isControlsShown, which is separate from isControlsVisible.
        isControlsShown.set(visible);
    }

    @Override
    public void setRecapVisible(boolean visible) {
        isRecapVisible.set(visible);
    }

    @Override
    public void setPlayerTitle(String title) {
        playerTitle.set(title);
    }

    @Override
    public void setTrailerVisible(boolean visible) {
        isTrailerVisible.set(visible);
    }

    @Override
    public void setAutoPlay(boolean enabled) {
        // Changes only the bindable flag. Neither isAutoplayCheck nor the stored preference
        // changes, and the next setMediaModel reloads the flag from preferences.
        autoPlayEnabled.set(enabled);
    }

    // Only reads the subtitle state; the argument is not used.
    @Override
    public void setSubtitlesState(boolean enabled) {
        subtitlesOn.get();
    }

    @Override
    public String getTvSeasonIdLabel() {
        return (String) seasonId.get();
    }

    @Override
    public String getSubtitleLabel() {
        return (String) subtitleLabel.get();
    }

    @Override
    public String getSerieName() {
        return (String) serieNameLabel.get();
    }

    @Override
    public String getQualityLabel() {
        return (String) qualityLabel.get();
    }

    @Override
    public String getMediaGenres() {
        return (String) mediaGenres.get();
    }

    @Override
    public void setMediaTitle(String title) {
        titleLabel.set(title);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Logger2.logVerbose(TAG, "onPlaybackParametersChanged");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // A new timeline can change the duration, so state and progress refresh at once instead of
        // waiting for the next tick.
        updatePlaybackState();
        updateProgress();
    }

    // listener
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, not by the user's drag, are ignored, so the loop's own updates of
        // the bar do not feed back here.
        if (!fromUser) {
            return;
        }

        // The duration comes from the player when one is attached, otherwise from the last stored
        // value; either way it is clamped to at least 0.
        long duration = player != null ? Math.max(0, player.getDuration()) : Math.max(0, durationMs.get() != null ? (Long) durationMs.get() : 0L);
        long buffered = bufferedMs.get() != null ? (Long) bufferedMs.get() : 0L;
        long nextPosition = Math.max(0, progress);

        // Example: a bar maximum of 1000, a duration of 120,000 and progress 250 give round(0.25 ×
        // 120,000) = 30,000 ms. When the maximum equals the duration, progress is taken as
        // milliseconds and capped at the duration.
        if (seekBar != null && seekBar.getMax() > 0 && duration > 0 && seekBar.getMax() != duration) {
            nextPosition = Math.round((progress / (float) seekBar.getMax()) * duration);
        } else if (duration > 0) {
            nextPosition = Math.min(nextPosition, duration);
        }

        // This is only a preview of the position: the fields and labels move with the drag, and
        // the real seek waits for onStopTrackingTouch.
        setProgressValues(nextPosition, duration, buffered);
        updateTimeLabels(nextPosition, duration);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The player is not paused; the flag only stops updateProgress and the end check from
        // overwriting the dragged position.
        isSeeking = true;
        isSeekingObservable.set(true);
        // Without a player this records false, so no resume happens after the drag.
        wasPlayingBeforeSeek = player != null && player.getPlayWhenReady();
        Logger2.logInfo(TAG, "onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // MediaUtils.progressToPosition turns the bar position into a target time, and seekTo
        // tells the host and seeks. Without a player the flags are still reset.
        if (player != null) {
            seekTo(MediaUtils.progressToPosition(player.getDuration(), seekBar));
        }
        isSeeking = false;
        isSeekingObservable.set(false);
        // Resuming through setPlayWhenReadyState also tells the host that playback is on again.
        if (wasPlayingBeforeSeek) {
            setPlayWhenReadyState(true);
        }
        wasPlayingBeforeSeek = false;
        Logger2.logInfo(TAG, "onStopTrackingTouch");
    }

    @Override
    public void onRenderedFirstFrame() {
        Logger2.logVerbose(TAG, "onRenderedFirstFrame");
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        // Calls the default no-op listener method and only logs.
        Player.Listener.super.onIsLoadingChanged(isLoading);
        Logger2.logInfo(TAG, "onLoadingChanged");
    }

    @Override
    public void onPlaybackStateChanged(int status) {
        // Reads the current playWhenReady so the shared handler gets both values.
        onPlaybackStateUpdate(status, player != null && player.getPlayWhenReady());
    }

    @Override
    public void onPlayWhenReadyChanged(boolean isReady, int reason) {
        // Reads the current state, so a pause or resume reaches updateProgress and starts or stops
        // the loop.
        int state = (player != null) ? player.getPlaybackState() : Player.STATE_IDLE;
        onPlaybackStateUpdate(state, isReady);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        // A seek or item change moves the position at once, so state and labels refresh without
        // waiting for a tick.
        updatePlaybackState();
        updateProgress();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        //  NO-OP
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        //  NO-OP
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
        Logger2.logVerbose(TAG, "onVideoSizeChanged");
        int aspectWidth = videoSize.width;
        int aspectHeight = videoSize.height;
        // Example: 1920×1080 with pixel ratio 1.0 gives about 1.78, and 1440×1080 with ratio 1.333
        // gives the same. A height of 0 yields 1 instead of dividing by zero. The value is only
        // stored.
        float aspectRatio = aspectHeight == 0 ? 1 : (aspectWidth * videoSize.pixelWidthHeightRatio) / aspectHeight;
        this.videoAspectRatio = aspectRatio;
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // Calls the default no-op listener method; the track change is not stored.
        Player.Listener.super.onTracksChanged(tracks);

    }
}
