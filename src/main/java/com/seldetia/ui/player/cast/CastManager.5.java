package com.seldetia.ui.player.cast;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.AutofillLogger;
import unnamed.CastControls;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.GlideRequest;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.Logger7;
import unnamed.PlaybackControls;
import unnamed.PlaybackDialogs;
import unnamed.ResourceIds5;
import unnamed.Rx;
import unnamed.SyntheticMarker;
import unnamed.WatchHistoryRepository;

public final class CastManager {
    private static final String TAG = "ChromecastManager";
    /**
     * Minimum gap between unforced watch-position saves.
     */
    private static final long MIN_POSITION_SYNC_INTERVAL_MS = 30000L;
    /**
     * Shared zero-length array, so no new empty array is allocated each time.
     */
    public static final long[] EMPTY_LONGS = new long[0];

    public final ListenerHolder callbacks = new ListenerHolder(null);

    /**
     * Volatile so a write on one thread is seen by reads on other threads without locking.
     */
    public volatile WatchHistoryRepository controller;

    public interface PositionListener {
        void onPosition(long positionMs);
    }

    public interface ResultCallback {
        void onResult(boolean hasTracks);

        void onError(Throwable error);
    }

    /**
     * Receives remote media status, progress and session events, and drives the mini control card
     * from them.
     */
    public static final class CastPlaybackHandler extends RemoteMediaClient.Callback
            implements RemoteMediaClient.ProgressListener, SessionManagerListener<CastSession> {
        public final CardView cardView;
        public final WeakReference<AppCompatActivity> activityRef;
        public final TextView titleView;
        public final TextView detailView;
        public final TextView deviceView;
        public final ImageView posterImage;
        public final ImageButton expandButton;
        public final ImageButton playPauseButton;
        public final ImageButton serverButton;
        public final ImageButton externalSubsButton;
        public final ImageButton audioButton;
        public final ImageButton subtitleButton;
        public final ImageButton closeButton;

        public boolean expanded;
        public boolean bound;
        /**
         * Wall-clock time of the last saved position. 0 until the first save.
         */
        public long lastSyncTime;
        public CastContext castContext;
        public CastSession castSession;
        public RemoteMediaClient remoteClient;
        public Disposable loadJob;
        public Disposable loadSubscription;
        public Disposable audioLoad;
        public PlaybackControls audioDialog;
        public CastControls mediaInfoSource;

        /**
         * These static accessors let the anonymous listeners below read and write the handler's
         * fields and call its private methods.
         */
        public static CardView getCardView(CastPlaybackHandler handler) {
            return handler.cardView;
        }

        public static CastControls getSubtitleDialog(CastPlaybackHandler handler) {
            return handler.mediaInfoSource;
        }

        public static void setAudioDialog(CastPlaybackHandler handler, PlaybackControls dialog) {
            handler.audioDialog = dialog;
        }

        public static void setSubtitleDialog(CastPlaybackHandler handler, CastControls dialog) {
            handler.mediaInfoSource = dialog;
        }

        public static void setTrackLoadSubscription(CastPlaybackHandler handler, Disposable subscription) {
            handler.loadJob = subscription;
        }

        public static void applyAudioSelection(CastPlaybackHandler handler, Long trackId) {
            handler.applyAudioTrack(trackId);
        }

        public static void applyTrackSelection(CastPlaybackHandler handler, Long trackId) {
            handler.loadTrackSelection(trackId);
        }

        public static void cancelSubtitleLoad(CastPlaybackHandler handler) {
            handler.disposeSubtitleLoad();
        }

        public static Long getPlaybackTrackId(CastPlaybackHandler handler, MediaInfo mediaInfo,
                MediaStatus mediaStatus) {
            return handler.findActiveTextTrackId(mediaInfo, mediaStatus);
        }

        public static void refreshTrackDisplay(CastPlaybackHandler handler, MediaInfo mediaInfo,
                MediaStatus mediaStatus) {
            handler.updateTrackDisplay(mediaInfo, mediaStatus);
        }

        public static void requestUiRefresh(CastPlaybackHandler handler) {
            handler.refreshUi();
        }

        /**
         * A null session releases media state and disposes subscriptions before the fields are
         * cleared. setRemoteClient(null) then detaches the callbacks from the old client.
         */
        private void updateSession(CastSession session) {
            if (session == null) {
                releaseMediaState();
                disposeSubscriptions();
            }
            castSession = session;
            setRemoteClient(session == null ? null : session.getRemoteMediaClient());
            refreshUi();
        }

        private void showSubtitleDialog() {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            List trackList = getSubtitleTracksWithFallback(mediaInfo);
            MediaRequest castRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            // The track list, request and active id are read before releaseMediaState runs.
            Long activeTrackId = findActiveTextTrackId(mediaInfo, mediaStatus);

            releaseMediaState();

            mediaInfoSource = new CastControls(activity, trackList,
                    activeTrackId, new CastControls.TrackSelectionListener() {
                @Override
                public void onDismiss() {
                    setSubtitleDialog(CastPlaybackHandler.this, null);
                    cancelSubtitleLoad(CastPlaybackHandler.this);
                }

                @Override
                public void onTrackSelected(Long selectedTrackId) {
                    setSubtitleDialog(CastPlaybackHandler.this, null);
                    cancelSubtitleLoad(CastPlaybackHandler.this);
                    applyTrackSelection(CastPlaybackHandler.this, selectedTrackId);
                }
            });
            mediaInfoSource.show();

            if (castRequest != null && CastManager.hasExternalSubtitles(CastManager.getInstance(), castRequest)) {
                // The dialog is captured here so the callbacks can tell whether it is still the
                // open one. A result that arrives after it was dismissed, or after a newer dialog
                // replaced it, then leaves the UI untouched.
                CastControls control = mediaInfoSource;
                control.setLoading(true, null);
                loadJob = CastManager.loadExternalSubtitles(CastManager.getInstance(), castRequest,
                        new ResultCallback() {
                    @Override
                    public void onResult(boolean hasSubtitles) {
                        CastPlaybackHandler handler = CastPlaybackHandler.this;
                        // The load has finished, so loadJob is cleared on both the result and the
                        // error path before anything else. A later cancel then does not act on a
                        // subscription that has already completed.
                        setTrackLoadSubscription(handler, null);
                        if (getSubtitleDialog(handler) == control) {
                            control.setLoading(false, null);
                            if (hasSubtitles) {
                                List subtitleTracks = CastManager.toTrackList(CastManager.getInstance(),
                                        MediaRequest.getSubtitles(castRequest));
                                // The remote client is read again and null-checked because the
                                // session may have ended while the subtitles were loading.
                                control.updateTracks(subtitleTracks, getPlaybackTrackId(handler,
                                        getRemoteClient(handler) != null ? getRemoteClient(handler).getMediaInfo() : null,
                                        getRemoteClient(handler) != null ? getRemoteClient(handler).getMediaStatus() : null));
                                refreshTrackDisplay(handler,
                                        getRemoteClient(handler) != null ? getRemoteClient(handler).getMediaInfo() : null,
                                        getRemoteClient(handler) != null ? getRemoteClient(handler).getMediaStatus() : null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        setTrackLoadSubscription(CastPlaybackHandler.this, null);
                        Logger7.tag(TAG).error(error, "Unable to load external cast subtitles");
                        if (getSubtitleDialog(CastPlaybackHandler.this) == control) {
                            control.setLoading(false, null);
                        }
                    }
                });
            }
        }

        private void showAudioDialog(List currentTracks, Long activeTrackId) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) return;

            // Subscriptions are disposed before the audio dialog is built.
            disposeSubscriptions();

            audioDialog = new PlaybackControls(
                    activity,
                    ResourceIds5.audioTracks,
                    ResourceIds5.audioTracksSubtitle,
                    ResourceIds5.audioTracksEmpty,
                    currentTracks,
                    activeTrackId,
                    new PlaybackControls.TrackSelectionListener() {
                        @Override
                        public void onDismiss() {
                            setAudioDialog(CastPlaybackHandler.this, null);
                        }

                        @Override
                        public void onTrackSelected(Long selectedTrackId) {
                            setAudioDialog(CastPlaybackHandler.this, null);
                            applyAudioSelection(CastPlaybackHandler.this, selectedTrackId);
                        }
                    });

            audioDialog.show();
        }

        private void applyAudioTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;
            try {
                MediaInfo mediaInfo = remoteClient.getMediaInfo();
                List audioTracks = getAudioTracks(mediaInfo);
                // An id that the receiver's current media does not list needs a full reload with
                // the request's audio tracks. A null id, or one already present, only switches the
                // active tracks.
                if (trackId != null && !CastManager.containsTrack(audioTracks, trackId)) {
                    reloadWithAudioTrack(trackId);
                } else {
                    // The active text track is passed along so that changing audio does not turn
                    // off the current subtitles.
                    long[] activeTrackIds = buildTrackIdList(
                            trackId,
                            findActiveTextTrackId(mediaInfo, remoteClient.getMediaStatus()));
                    remoteClient.setActiveMediaTracks(activeTrackIds);
                }
                // This toast follows a reload request too, before its outcome is known. A failed
                // reload shows its own error toast later.
                Toast.makeText(activity, ResourceIds5.audioTrackSelected, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Logger7.tag(TAG).error(e, "Unable to apply Chromecast audio track from mini controls");
                Toast.makeText(activity, ResourceIds5.castActionFailed, Toast.LENGTH_SHORT).show();
            }
            // Runs on the success path and after a failure alike.
            refreshUi();
        }

        private void reloadWithAudioTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            MediaRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            // Without request audio tracks there is nothing to reload with, so the call only logs.
            if (mediaRequest == null || MediaRequest.getAudioTracks(mediaRequest) == null
                    || MediaRequest.getAudioTracks(mediaRequest).isEmpty()) {
                AutofillLogger.log("No cast request audio tracks available for reload");
                return;
            }

            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            // Resume playback after the reload only when the receiver was playing or buffering.
            boolean playWhenReady = mediaStatus == null
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
            // Position and play state are read before the load so playback resumes where it was. A
            // null status also counts as playing.
            long startPosition = remoteClient.getApproximateStreamPosition();
            Long activeSubtitleTrackId = findActiveTextTrackId(mediaInfo, mediaStatus);
            MediaInfo reloadMediaInfo = CastManager.buildMediaInfo(CastManager.getInstance(), mediaRequest, true, true);

            remoteClient.load(CastManager.buildLoadRequest(
                            CastManager.getInstance(),
                            reloadMediaInfo,
                            mediaRequest,
                            startPosition,
                            playWhenReady,
                            buildTrackIdList(trackId, activeSubtitleTrackId)))
                    .setResultCallback(result -> {
                        // On failure only a toast is shown and the UI is not refreshed.
                        if (!result.getStatus().isSuccess()) {
                            Logger7.tag(TAG)
                                    .warn("Unable to reload Chromecast media with audio tracks from mini controls: %s",
                                            result.getStatus().getStatusCode());
                            Toast.makeText(activity, ResourceIds5.castActionFailed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        refreshUi();
                    });
        }

        private void loadTrackSelection(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            MediaRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            // Any earlier preparation is disposed first so that only one is in flight. loadJob
            // always holds the newest one.
            disposeSubtitleLoad();

            // Preparation runs on the IO scheduler and the result is delivered on the main thread,
            // where the UI is touched.
            loadJob = Rx.fromCallable(() -> CastManager.prepareSubtitleTrack(CastManager.getInstance(),
                            activity.getApplicationContext(), mediaRequest, trackId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(success -> onSubtitleTrackPrepared(this, trackId, (Boolean) success),
                                    error -> onSubtitlePrepareFailed(this, activity, (Throwable) error));
        }

        private void selectSubtitleTrack(Long trackId, boolean forceReload) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;

            List textTracks = getTextTracks(remoteClient.getMediaInfo());
            try {
                // A reload is used when forced, when the id is unknown to the receiver, or when
                // the receiver has no text tracks at all (even for a null id). Only a known or
                // null id with existing text tracks switches tracks in place.
                if (forceReload || (trackId != null && !CastManager.containsTrack(textTracks, trackId))) {
                    reloadWithSubtitleTrack(trackId);
                } else if (!textTracks.isEmpty()) {
                    remoteClient.setActiveMediaTracks(singleTrackIds(trackId));
                } else {
                    reloadWithSubtitleTrack(trackId);
                }
                // The toast depends only on whether trackId is null, not on which path ran.
                Toast.makeText(
                                activity,
                                trackId == null ? ResourceIds5.subtitlesDisabled : ResourceIds5.subtitlesEnabled,
                                Toast.LENGTH_SHORT)
                        .show();
            } catch (Exception e) {
                Logger7.tag(TAG).error(e, "Unable to apply Chromecast subtitle track from mini controls");
                Toast.makeText(activity, ResourceIds5.castActionFailed, Toast.LENGTH_SHORT).show();
            }
            refreshUi();
        }

        private void reloadWithSubtitleTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            MediaRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            // Without request subtitles there is nothing to reload with, so the call only logs.
            if (mediaRequest == null || MediaRequest.getSubtitles(mediaRequest) == null
                    || MediaRequest.getSubtitles(mediaRequest).isEmpty()) {
                AutofillLogger.log("No cast request subtitles available for reload");
                return;
            }

            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            // Same resume rule as the audio reload. Only the chosen subtitle id is sent as active.
            boolean playWhenReady = mediaStatus == null
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
            long startPosition = remoteClient.getApproximateStreamPosition();
            MediaInfo reloadMediaInfo = CastManager.buildMediaInfo(CastManager.getInstance(), mediaRequest, true, true);

            remoteClient.load(CastManager.buildLoadRequest(
                            CastManager.getInstance(),
                            reloadMediaInfo,
                            mediaRequest,
                            startPosition,
                            playWhenReady,
                            singleTrackIds(trackId)))
                    .setResultCallback(result -> {
                        if (!result.getStatus().isSuccess()) {
                            Logger7.tag(TAG)
                                    .warn("Unable to reload Chromecast media with subtitle tracks from mini controls: %s",
                                            result.getStatus().getStatusCode());
                            Toast.makeText(activity, ResourceIds5.castActionFailed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        refreshUi();
                    });
        }

        private void startExternalSubtitleLoad() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            MediaRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            // External subtitles need the feature enabled and a non-empty base URL. Otherwise the
            // option is reported unavailable.
            if (mediaRequest == null
                    || !MediaRequest.isExternalSubtitlesEnabled(mediaRequest)
                    || TextUtils.isEmpty(MediaRequest.getSubtitleBaseUrl(mediaRequest))) {
                Toast.makeText(activity, ResourceIds5.optionUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity, ResourceIds5.loadingSubtitles, Toast.LENGTH_SHORT).show();
            // The fetch is held in audioLoad, and any earlier one is disposed before a new one
            // starts.
            disposeAudioLoad();
            audioLoad = Rx.fromCallable(() -> CastManager.fetchSubtitles(CastManager.getInstance(), mediaRequest))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tracks -> onExternalSubtitlesLoaded(this, mediaRequest, (List) tracks),
                            error -> onExternalSubtitlesFailed(this, activity, (Throwable) error));
        }

        /**
         * A null or empty list maps to the shared empty array. Every element must be a non-null
         * Long, otherwise the cast or unboxing throws. For example, [3L, 7L] gives {3, 7}.
         */
        private long[] toLongArray(List trackIds) {
            if (trackIds == null || trackIds.isEmpty()) {
                return CastManager.emptyTrackIds();
            }

            long[] values = new long[trackIds.size()];
            for (int i = 0; i < trackIds.size(); i++) {
                values[i] = (Long) trackIds.get(i);
            }
            return values;
        }

        private void showServerPicker() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            MediaRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            if (mediaRequest == null || MediaRequest.getServers(mediaRequest).isEmpty()) {
                Toast.makeText(activity, ResourceIds5.noServersAvailable, Toast.LENGTH_SHORT).show();
                return;
            }

            CharSequence[] labels = new CharSequence[MediaRequest.getServers(mediaRequest).size()];
            for (int i = 0; i < MediaRequest.getServers(mediaRequest).size(); i++) {
                // Server labels are numbered from 1.
                labels[i] = formatTrackLabel(activity,
                        (CastStreamOption) MediaRequest.getServers(mediaRequest).get(i), i + 1);
            }
            PlaybackDialogs.showChoiceDialogById(
                    activity,
                    ResourceIds5.selectServer,
                    labels,
                    (dialog, which) -> {
                        // The index is bounds-checked against the list before use.
                        if (which >= 0 && which < MediaRequest.getServers(mediaRequest).size()) {
                            switchServer(mediaRequest,
                                    (CastStreamOption) MediaRequest.getServers(mediaRequest).get(which));
                        }
                    });
        }

        private void showAudioTrackPicker(MediaRequest mediaRequest, List streams) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteClient == null) return;

            // A choice needs at least two options. With one or none the option is reported
            // unavailable.
            if (streams == null || streams.size() <= 1) {
                Toast.makeText(activity, ResourceIds5.optionUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            CharSequence[] labels = new CharSequence[streams.size()];
            for (int i = 0; i < streams.size(); i++) {
                SelectedStream option = (SelectedStream) streams.get(i);
                labels[i] = SelectedStream.isAuto(option)
                        ? activity.getString(ResourceIds5.qualityAuto)
                        : SelectedStream.getLabel(option);
            }
            PlaybackDialogs.showChoiceDialogById(
                    activity,
                    ResourceIds5.selectQuality,
                    labels,
                    (dialog, which) -> {
                        // The index is bounds-checked against the list before use.
                        if (which >= 0 && which < streams.size()) {
                            switchQuality(mediaRequest, (SelectedStream) streams.get(which));
                        }
                    });
        }

        private void switchQuality(MediaRequest mediaRequest, SelectedStream option) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || remoteClient == null || option == null
                    || TextUtils.isEmpty(SelectedStream.getUrl(option))) {
                return;
            }

            MediaRequest updatedRequest = MediaRequest.withQuality(mediaRequest, option);
            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            boolean playWhenReady = mediaStatus == null
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
            long startPosition = remoteClient.getApproximateStreamPosition();
            // The reloaded media carries tracks only when the updated request has subtitles.
            boolean hasTracks = !MediaRequest.getSubtitles(updatedRequest).isEmpty();
            MediaInfo reloadMediaInfo = CastManager.buildMediaInfo(CastManager.getInstance(), updatedRequest,
                    hasTracks, true);
            // The updated request is applied before loading so it is current while the receiver
            // loads. On failure the previous request is restored.
            CastManager.applyRequest(CastManager.getInstance(), updatedRequest);
            remoteClient.load(CastManager.buildLoadRequest(
                            CastManager.getInstance(),
                            reloadMediaInfo,
                            updatedRequest,
                            startPosition,
                            playWhenReady,
                            null))
                    .setResultCallback(result -> {
                        if (!result.getStatus().isSuccess()) {
                            CastManager.applyRequest(CastManager.getInstance(), mediaRequest);
                            Logger7.tag(TAG)
                                    .warn("Unable to switch Chromecast quality: %s",
                                            result.getStatus().getStatusCode());
                            Toast.makeText(activity, ResourceIds5.castActionFailed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(activity, ResourceIds5.qualityChanged, Toast.LENGTH_SHORT).show();
                        refreshUi();
                    });
        }

        private void switchServer(MediaRequest currentRequest, CastStreamOption option) {
            AppCompatActivity activity = activityRef.get();
            // A server option without an id is ignored.
            if (activity == null || remoteClient == null || TextUtils.isEmpty(CastStreamOption.getId(option))) {
                return;
            }

            MediaRequest updatedRequest = MediaRequest.withServer(currentRequest, option);
            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            boolean playWhenReady = mediaStatus == null
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
            long startPosition = remoteClient.getApproximateStreamPosition();
            boolean hasTracks = !MediaRequest.getSubtitles(updatedRequest).isEmpty();
            MediaInfo reloadMediaInfo = CastManager.buildMediaInfo(CastManager.getInstance(), updatedRequest,
                    hasTracks, true);
            // Applied before the load and reverted to currentRequest if the load fails.
            CastManager.applyRequest(CastManager.getInstance(), updatedRequest);
            remoteClient.load(CastManager.buildLoadRequest(
                            CastManager.getInstance(),
                            reloadMediaInfo,
                            updatedRequest,
                            startPosition,
                            playWhenReady,
                            null))
                    .setResultCallback(result -> {
                        if (!result.getStatus().isSuccess()) {
                            CastManager.applyRequest(CastManager.getInstance(), currentRequest);
                            Logger7.tag(TAG)
                                    .warn("Unable to switch Chromecast server: %s",
                                            result.getStatus().getStatusCode());
                            Toast.makeText(activity, ResourceIds5.castActionFailed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(activity, ResourceIds5.serverChanged, Toast.LENGTH_SHORT).show();
                        refreshUi();
                    });
        }

        private void saveStreamPosition(boolean force) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            // Live streams have no resumable position, so nothing is saved for them.
            if (mediaInfo == null || mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
                return;
            }

            long now = System.currentTimeMillis();
            // Unforced saves are throttled to one per 30 s. For example, with a last save at
            // 100000 ms, a call at 125000 is skipped and a call at 130000 saves. lastSyncTime
            // starts at 0, so the first call always saves.
            if (!force && now - lastSyncTime < MIN_POSITION_SYNC_INTERVAL_MS) {
                return;
            }

            lastSyncTime = now;
            CastManager.saveWatchPosition(
                    CastManager.getInstance(),
                    activity,
                    CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo),
                    remoteClient.getApproximateStreamPosition(),
                    mediaInfo.getStreamDuration());
        }

        private void loadPoster(MediaMetadata metadata) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;

            // Only the first image is used.
            if (metadata != null && metadata.hasImages() && !metadata.getImages().isEmpty()) {
                ((GlideRequest) com.bumptech.glide.a.D(activity).q(metadata.getImages().get(0).getUrl()).i())
                        .into(posterImage);
                return;
            }
            // Clears the previous item's poster when the new metadata has no image.
            posterImage.setImageDrawable(null);
        }

        private void setRemoteClient(RemoteMediaClient client) {
            if (remoteClient != client) {
                // The old client is detached before the new one is registered, and nothing happens
                // when the client is unchanged. This keeps the handler from being registered twice
                // on the same client.
                detachRemoteClient();
                remoteClient = client;
                if (client != null) {
                    client.registerCallback(this);
                    // Progress updates arrive about once per second.
                    remoteClient.addProgressListener(this, 1000L);
                }
            }
        }

        private void updateAudioButton(MediaInfo mediaInfo, MediaStatus mediaStatus) {
            Context context = activityRef.get();
            if (context == null) return;

            MediaRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            List audioTracks = getAudioTracksWithFallback(mediaInfo);
            // The button shows only with both media info and a client. A disabled button stays
            // visible at 0.6 alpha.
            boolean visible = mediaInfo != null && remoteClient != null;
            boolean enabled = true;
            // Because of operator precedence this reads as: no client, or (at most one audio track
            // and no usable external subtitle source). For example, one audio track with external
            // subtitles enabled and a non-empty base URL leaves the button enabled.
            if (remoteClient == null || audioTracks.size() <= 1
                    && (mediaRequest == null
                    || !MediaRequest.isExternalSubtitlesEnabled(mediaRequest)
                    || TextUtils.isEmpty(MediaRequest.getSubtitleBaseUrl(mediaRequest)))) {
                enabled = false;
            }
            Long activeTrackId = findActiveAudioTrackId(mediaInfo, mediaStatus);
            audioButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            audioButton.setEnabled(enabled);
            audioButton.setAlpha(enabled ? 1.0F : 0.6F);
            audioButton.setContentDescription(activeTrackId != null
                    ? context.getString(ResourceIds5.audioTrackSelected)
                    : context.getString(ResourceIds5.audioTracks));
        }

        private void setupClickListeners() {
            View.OnClickListener cardListener = view -> {
                // While expanded, a tap on the card only collapses it instead of opening the
                // expanded controls.
                if (expanded) {
                    setExpanded(false, true);
                    return;
                }
                AppCompatActivity activity = activityRef.get();
                if (activity != null) {
                    CastManager.openExpandedControls(CastManager.getInstance(), activity);
                }
            };
            cardView.setOnClickListener(cardListener);
            playPauseButton.setOnClickListener(view -> {
                RemoteMediaClient client = remoteClient;
                if (client == null) return;

                // Any state other than playing or buffering, including idle, is treated as paused
                // and starts playback.
                int playerState = client.getPlayerState();
                if (playerState != MediaStatus.PLAYER_STATE_PLAYING
                        && playerState != MediaStatus.PLAYER_STATE_BUFFERING) {
                    remoteClient.play();
                } else {
                    remoteClient.pause();
                }
                refreshUi();
            });
            expandButton.setOnClickListener(view -> setExpanded(!expanded, true));
            subtitleButton.setOnClickListener(view -> showSubtitleDialog());
            audioButton.setOnClickListener(view -> chooseAudioTrack());
            serverButton.setOnClickListener(view -> showServerPicker());
            externalSubsButton.setOnClickListener(view -> startExternalSubtitleLoad());
            closeButton.setOnClickListener(view -> {
                CastContext context = castContext;
                if (context != null) {
                    // true asks the session manager to stop casting on the receiver, not just
                    // disconnect.
                    context.getSessionManager().endCurrentSession(true);
                }
            });
        }
    }

    /**
     * Immutable value holding one stream or track choice.
     */
    public static final class CastStreamOption {
        public final String id;
        public final String label;
        public final String language;
        public final String url;
        public final String subline;
        public final boolean external;

        public CastStreamOption(
                String id,
                String label,
                String language,
                String url,
                String subline,
                boolean external) {
            this.id = id;
            this.label = label;
            this.language = language;
            this.url = url;
            this.subline = subline;
            this.external = external;
        }

        /**
         * The marker parameter is ignored. This only delegates to the six-argument constructor.
         */
        public CastStreamOption(
                String id,
                String label,
                String language,
                String url,
                String subline,
                boolean external,
                SyntheticMarker marker) {
            this(id, label, language, url, subline, external);
        }

        public static String getUrl(CastStreamOption option) {
            return option.url;
        }

        public static boolean isExternal(CastStreamOption option) {
            return option.external;
        }

        public static String getLanguage(CastStreamOption option) {
            return option.language;
        }

        public static String getId(CastStreamOption option) {
            return option.id;
        }

        public static String getLabel(CastStreamOption option) {
            return option.label;
        }

        public static String getSubline(CastStreamOption option) {
            return option.subline;
        }
    }

    public static final class AudioTrack {
        public final long id;
        public final String key;
        public final String label;
        public final String language;

        public AudioTrack(long trackId, String key, String label, String language) {
            this.id = trackId;
            this.key = key;
            this.label = label;
            this.language = language;
        }

        /**
         * Delegates to build4 unchanged.
         */
        public static AudioTrack create(long id, String key, String tags, int index) {
            return build4(id, key, tags, index);
        }

        // The label falls back from the NAME tag to the LANGUAGE tag to a numbered default.
        public static AudioTrack build4(long id, String key, String tags, int index) {
            String[] labelParts = new String[3];
            // The language field keeps the LANGUAGE tag even when NAME supplies the label.
            String language = CastManager.findTagValue(tags, "LANGUAGE");
            labelParts[0] = CastManager.findTagValue(tags, "NAME");
            labelParts[1] = language;
            labelParts[2] = "Audio " + index;
            String label = CastManager.join(labelParts);
            return new AudioTrack(id, key, label, language);
        }

        public static long getId(AudioTrack track) {
            return track.id;
        }

        public static String getLanguage(AudioTrack audioTrack) {
            return audioTrack.language;
        }

        public static String getLabel(AudioTrack audioTrack) {
            return audioTrack.label;
        }
    }
}
