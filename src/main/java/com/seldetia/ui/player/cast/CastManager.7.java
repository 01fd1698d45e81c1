package com.seldetia.ui.player.cast;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.mediarouter.app.MediaRouteButton;
import com.bumptech.glide.Glide;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.CastConnectionDialogs;
import unnamed.CastControls;
import unnamed.IconIds;
import unnamed.Logger7;
import unnamed.MainThreadSchedulers;
import unnamed.PlaybackControls;
import unnamed.PlaybackDialogs;
import unnamed.ResourceIds5;
import unnamed.TaskHandle;
import unnamed.ViewIds5;
import unnamed.WatchHistoryRepository;
import unnamed.WorkerSchedulers;

/**
 * Chromecast playback: the cast controllers and the small value holders they share.
 */
public final class CastManager {
    /**
     * A zero-length array has no elements to change, so one instance is handed out for every empty
     * result.
     */
    public static final long[] EMPTY_LONGS = new long[0];
    /**
     * volatile, so a value written on one thread is seen by readers on other threads.
     */
    public volatile WatchHistoryRepository historyRepository;
    public final ListenerHolder callbacks = new ListenerHolder();

    public interface PositionListener {
        void onPosition(long positionMs);
    }

    public static final class CastStreamOption {
        public final String id;
        public final String label;
        public final String language;
        public final String url;
        public final String name;
        public final boolean hls;

        public CastStreamOption(String id, String label, String language, String url, String name, boolean hls) {
            this.id = id;
            this.label = label;
            this.language = language;
            this.url = url;
            this.name = name;
            this.hls = hls;
        }
    }

    public static final class AudioTrack {
        public final long id;
        public final String trackUrl;
        public final String label;
        public final String language;

        public AudioTrack(long id, String trackUrl, String label, String language) {
            this.id = id;
            this.trackUrl = trackUrl;
            this.label = label;
            this.language = language;
        }

        /** Builds a track from an attribute list, labelling it by name, language or "Audio n". */
        public static AudioTrack fromAttributes(long id, String trackUrl, String attributes, int index) {
            String[] names = new String[3];
            String language = CastManager.findTagValue(attributes, "LANGUAGE");
            names[0] = CastManager.findTagValue(attributes, "NAME");
            names[1] = language;
            names[2] = "Audio " + index;
            String label = CastManager.join(names);
            return new AudioTrack(id, trackUrl, label, language);
        }
    }

    public interface ResultCallback {
        void onSuccess(boolean success);

        void onError(Throwable error);
    }

    /**
     * Tracks the cast session and remote media events for the mini cast card. It reacts to session
     * changes with connection dialogs and updates to the current session.
     */
    public static final class CastPlaybackHandler extends RemoteMediaClient.Callback implements RemoteMediaClient.ProgressListener, SessionManagerListener {
        public CastContext castContext;
        public CastSession castSession;
        public boolean bound;
        /**
         * Held weakly, so the handler does not keep a finished activity alive. Every use checks
         * for null.
         */
        public final WeakReference<AppCompatActivity> activityRef;
        public final CardView cardView;
        public final ProgressBar progressBar;

        /** Returns the label of the active text track, or null when none is active. */
        public final String findActiveSubtitleLabel(MediaInfo info, MediaStatus status) {
            Long activeId = findActiveTextTrackId(info, status);
            if (activeId != null && info != null && info.getMediaTracks() != null) {
                for (MediaTrack track : info.getMediaTracks()) {
                    // Type 1 is MediaTrack.TYPE_TEXT, so only subtitle tracks can match the active
                    // id.
                    if (track != null && track.getId() == activeId.longValue() && track.getType() == 1) {
                        return CastManager.join(new String[]{track.getName(), track.getLanguage(), null});
                    }
                }
            }
            return null;
        }

        /** Height of the card, measured at its current width when it has not been laid out yet. */
        public final int measureCardHeight() {
            int width = cardView.getWidth();
            // A width of zero means the card has not been laid out. Measuring against it would be
            // meaningless, so the current height is returned as is.
            if (width <= 0) {
                return cardView.getHeight();
            }
            // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so the card is measured at
            // its fixed width with whatever height its content needs.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            cardView.measure(widthSpec, heightSpec);
            return cardView.getMeasuredHeight();
        }

        /**
         * Binding is skipped when already bound or when the activity is gone or finishing. On
         * failure, the controls are hidden.
         */
        public void bind() {
            if (bound) {
                return;
            }
            final AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            try {
                castContext = CastContext.getSharedInstance(activity);
                castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
                // Picks up a session that was already running before the listener was registered.
                updateSession(castContext.getSessionManager().getCurrentCastSession());
                // bound is set only after every step succeeds, so a failed bind can be retried on
                // the next call.
                bound = true;
            } catch (Exception e) {
                Logger7.tag("ChromecastManager").error(e, "Unable to bind mini cast controller");
                setControlsVisible(false);
            }
        }

        public void dispose() {
            if (!bound) {
                return;
            }
            if (castContext != null) {
                try {
                    // The listener is removed first, so no session callbacks arrive during the
                    // rest of the teardown.
                    castContext.getSessionManager().removeSessionManagerListener(this, CastSession.class);
                } catch (Exception e) {
                    Logger7.tag("ChromecastManager").error(e, "Unable to remove mini controller session listener");
                }
            }
            // Runs before detachRemoteClient, while the remote client is still attached.
            saveStreamPosition(true);
            detachRemoteClient();
            castSession = null;
            releaseMediaState();
            disposeSubscriptions();
            disposeAudioLoad();
            disposeQualityLoad();
            bound = false;
        }

        @Override
        public void onStatusUpdated() {
            refreshUi();
        }

        @Override
        public void onMetadataUpdated() {
            refreshUi();
        }

        @Override
        public void onQueueStatusUpdated() {
            refreshUi();
        }

        @Override
        public void onPreloadStatusUpdated() {
            refreshUi();
        }

        @Override
        public void onProgressUpdated(final long progressMs, final long durationMs) {
            // Progress is only redrawn while the bar is visible.
            if (progressBar.getVisibility() == View.VISIBLE) {
                updateProgress(progressMs, durationMs);
            }
            // The position is saved on every progress tick, even while the progress bar is hidden.
            saveStreamPosition(false);
        }

        @Override
        public void onSessionStarting(@NonNull Session session) {
            handleSessionStarting((CastSession) session);
        }

        @Override
        public void onSessionStarted(@NonNull Session session, @NonNull String sessionId) {
            handleSessionStarted((CastSession) session, sessionId);
        }

        @Override
        public void onSessionStartFailed(@NonNull Session session, int error) {
            handleSessionStartFailed((CastSession) session, error);
        }

        @Override
        public void onSessionEnding(@NonNull Session session) {
            handleSessionEnding((CastSession) session);
        }

        @Override
        public void onSessionEnded(@NonNull Session session, int error) {
            handleSessionEnded((CastSession) session, error);
        }

        @Override
        public void onSessionResuming(@NonNull Session session, @NonNull String sessionId) {
            handleSessionResuming((CastSession) session, sessionId);
        }

        @Override
        public void onSessionResumed(@NonNull Session session, boolean wasSuspended) {
            handleSessionResumed((CastSession) session, wasSuspended);
        }

        @Override
        public void onSessionResumeFailed(@NonNull Session session, int error) {
            handleSessionResumeFailed((CastSession) session, error);
        }

        @Override
        public void onSessionSuspended(@NonNull Session session, int reason) {
            handleSessionSuspended((CastSession) session, reason);
        }

        public void handleSessionStarting(@NonNull CastSession session) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectingDialog(activity, session);
            }
        }

        public void handleSessionStarted(@NonNull CastSession session, @NonNull String sessionId) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectedDialog(activity, session);
            }
            updateSession(session);
        }

        public void handleSessionStartFailed(@NonNull CastSession session, int error) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showErrorDialog(activity);
            }
            // A failed start leaves no usable session, so the controls are hidden.
            setControlsVisible(false);
        }

        public void handleSessionEnding(@NonNull CastSession session) {
        }

        public void handleSessionEnded(@NonNull CastSession session, int error) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.dismissDialog(activity);
            }
            // The session has ended, so the handler drops it by passing null.
            updateSession(null);
        }

        public void handleSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectingDialog(activity, session);
            }
        }

        public void handleSessionResumed(@NonNull CastSession session, boolean wasSuspended) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectedDialog(activity, session);
            }
            updateSession(session);
        }

        public void handleSessionResumeFailed(@NonNull CastSession session, int error) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showErrorDialog(activity);
            }
            // A failed resume leaves no usable session, so the controls are hidden.
            setControlsVisible(false);
        }

        public void handleSessionSuspended(@NonNull CastSession session, int reason) {
            // A suspended session is kept as it is, and only the UI is redrawn.
            refreshUi();
        }
    }

    /**
     * Cast control card that shows the remote media's artwork, text, progress and buttons. It
     * switches quality, server, audio and subtitle tracks on the connected receiver.
     */
    public static final class MiniController extends RemoteMediaClient.Callback implements RemoteMediaClient.ProgressListener, SessionManagerListener, SeekBar.OnSeekBarChangeListener {
        public TaskHandle qualitiesSubscription;
        public TaskHandle audioTracksSubscription;
        public CastContext castContext;
        public RemoteMediaClient remoteMediaClient;
        public CastSession castSession;
        public boolean busy;
        public boolean seeking;
        public long lastPosition;
        public CastControls castControls;
        public PlaybackControls trackDialog;
        public TaskHandle subtitleSubscription;
        /**
         * Held weakly, so the controller does not keep a finished activity alive. Every use checks
         * for null.
         */
        public final WeakReference<AppCompatActivity> activityRef;
        public final View rootView;
        public final ImageView posterView;
        public final ImageView backdropView;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView artistText;
        public final TextView statusText;
        public final TextView extraText;
        public final TextView positionText;
        public final TextView durationText;
        public final View progressContainer;
        public final SeekBar seekBar;
        public final ImageButton rewindButton;
        public final ImageButton forwardButton;
        public final ImageButton stopButton;
        public final ImageButton playPauseButton;
        public final ImageButton skipNextButton;
        public final ImageButton skipPreviousButton;
        public final ImageButton audioTrackButton;
        public final ImageButton subtitleButton;
        public final MediaRouteButton routeButton;

        public MiniController(final AppCompatActivity activity, final View card) {
            this.activityRef = new WeakReference<>(activity);
            this.rootView = card;
            this.posterView = card.findViewById(ViewIds5.thumbnail);
            this.backdropView = card.findViewById(ViewIds5.backdrop);
            this.titleText = card.findViewById(ViewIds5.title);
            this.subtitleText = card.findViewById(ViewIds5.subTitle);
            this.artistText = card.findViewById(ViewIds5.artist);
            this.statusText = card.findViewById(ViewIds5.playerState);
            this.extraText = card.findViewById(ViewIds5.extraText);
            this.positionText = card.findViewById(ViewIds5.playerCurrentPosition);
            this.durationText = card.findViewById(ViewIds5.playerDuration);
            this.progressContainer = card.findViewById(ViewIds5.playerProgress);
            this.seekBar = card.findViewById(ViewIds5.playerSeekBar);
            this.rewindButton = card.findViewById(ViewIds5.reWind);
            this.forwardButton = card.findViewById(ViewIds5.forWard);
            this.stopButton = card.findViewById(ViewIds5.cancel);
            this.playPauseButton = card.findViewById(ViewIds5.playOrPause);
            this.skipNextButton = card.findViewById(ViewIds5.skipNext);
            this.skipPreviousButton = card.findViewById(ViewIds5.skipPrevious);
            this.audioTrackButton = card.findViewById(ViewIds5.audioTrackButton);
            this.subtitleButton = card.findViewById(ViewIds5.subtitleButton);
            this.routeButton = card.findViewById(ViewIds5.mediaRouteButton);
            // The seek bar listener is attached before the other listeners and buttons are set up.
            seekBar.setOnSeekBarChangeListener(this);
            initListeners();
            initButtons();
        }

        public static void onSubtitlePrepared(MiniController controller, Long trackId, Boolean reloaded) {
            // The handle is cleared because the task has finished. A non-null handle therefore
            // means a load is still in flight.
            controller.subtitleSubscription = null;
            controller.applySubtitleTrack(trackId, reloaded);
        }

        public static void onAudioTracksFailed(MiniController controller, AppCompatActivity activity, Throwable error) {
            // Cleared before reporting, so the finished task is no longer treated as pending.
            controller.audioTracksSubscription = null;
            Logger7.tag("ChromecastManager").error(error, "Unable to load Chromecast HLS audio tracks");
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, ResourceIds5.cast_audio_tracks_unavailable, 0).show();
        }

        public static void onSubtitlePrepareFailed(MiniController controller, AppCompatActivity activity, Throwable error) {
            controller.subtitleSubscription = null;
            Logger7.tag("ChromecastManager").error(error, "Unable to prepare Chromecast subtitle track");
            Toast.makeText(activity, ResourceIds5.cast_action_failed, 0).show();
        }

        public static void onQualitiesFailed(MiniController controller, AppCompatActivity activity, Throwable error) {
            controller.qualitiesSubscription = null;
            Logger7.tag("ChromecastManager").error(error, "Unable to load Chromecast HLS qualities");
            Toast.makeText(activity, ResourceIds5.cast_qualities_unavailable, 0).show();
        }

        public static void onAudioTracksLoaded(MiniController controller, AppCompatActivity activity, List list) {
            controller.audioTracksSubscription = null;
            // A dialog is only useful with a real choice. Zero or one track shows the unavailable
            // message instead.
            if (list != null && list.size() > 1) {
                controller.selectAudioFallback(null);
                RemoteMediaClient client = controller.remoteMediaClient;
                MediaInfo info = client != null ? client.getMediaInfo() : null;
                RemoteMediaClient current = controller.remoteMediaClient;
                // The remote client is read again here because the field may have changed while
                // the tracks were loading.
                controller.showAudioTrackDialog(list, controller.findActiveAudioTrackId(info, current != null ? current.getMediaStatus() : null));
                return;
            }
            Toast.makeText(activity, ResourceIds5.cast_audio_tracks_unavailable, 0).show();
        }

        public static void onQualitiesLoaded(MiniController controller, MediaRequest request, List list) {
            controller.qualitiesSubscription = null;
            controller.showQualityDialog(request, list);
        }

        public final void showAudioTrackDialog(List list, Long selectedId) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Any open track dialog is closed first, so trackDialog always refers to the
                // single dialog on screen.
                dismissTrackDialog();
                (trackDialog = new PlaybackControls(activity, ResourceIds5.cast_audio_tracks, ResourceIds5.cast_audio_default,
                        ResourceIds5.cast_audio_dialog_cancel, list, selectedId, new PlaybackControls.Listener() {
                    @Override
                    public void onDismissed() {
                        trackDialog = null;
                    }

                    @Override
                    public void onTrackSelected(Long trackId) {
                        // Cleared before applying the track, since the dialog has already closed
                        // itself.
                        trackDialog = null;
                        applyAudioTrack(trackId);
                    }
                })).show();
            }
        }

        public final void showQualityDialog(MediaRequest request, List list) {
            AppCompatActivity activity = activityRef.get();
            // Without an activity or remote client, nothing is shown at all, not even a message.
            if (activity != null && !activity.isFinishing() && remoteMediaClient != null) {
                // Fewer than two qualities gives nothing to choose from, so only the unavailable
                // message is shown.
                if (list != null && list.size() > 1) {
                    CharSequence[] labels = new CharSequence[list.size()];
                    for (int index = 0; index < list.size(); index++) {
                        QualityOption option = (QualityOption) list.get(index);
                        labels[index] = QualityOption.isAuto(option) ? activity.getString(ResourceIds5.cast_quality_auto) : QualityOption.getLabel(option);
                    }
                    PlaybackDialogs.showChoiceDialog(activity, ResourceIds5.cast_select_quality, labels, (dialog, which) -> {
                        // Guards against a choice index outside the list the labels were built
                        // from.
                        if (which >= 0 && which < list.size()) {
                            switchQuality(request, (QualityOption) list.get(which));
                        }
                    });
                    return;
                }
                Toast.makeText(activity, ResourceIds5.cast_qualities_unavailable, 0).show();
            }
        }

        public final void switchQuality(MediaRequest request, QualityOption option) {
            AppCompatActivity activity = activityRef.get();
            // A missing option or an option with an empty URL makes this a silent no-op, and busy
            // is never set.
            if (activity != null && remoteMediaClient != null && option != null && !TextUtils.isEmpty(QualityOption.getUrl(option))) {
                setBusy(true);
                MediaRequest updated = MediaRequest.withQuality(request, option);
                MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                // 2 and 4 are the playing and buffering player states
                boolean autoplay = mediaStatus == null || mediaStatus.getPlayerState() == 2
                        || mediaStatus.getPlayerState() == 4;
                // The position is read before the load, so the new stream resumes where the old
                // one was.
                long position = remoteMediaClient.getApproximateStreamPosition();
                boolean hasSubtitles = !MediaRequest.getSubtitles(updated).isEmpty();
                MediaInfo info = CastManager.buildMediaInfo(CastManager.getInstance(), updated, hasSubtitles, true);
                // The new request is recorded before the load finishes and is restored to the
                // previous one on failure, so the shared state matches whatever the receiver is
                // playing.
                CastManager.applyRequest(CastManager.getInstance(), updated);
                remoteMediaClient.load(CastManager.buildLoadRequest(CastManager.getInstance(), info, updated, position, autoplay, null)).setResultCallback(result -> {
                    if (!result.getStatus().isSuccess()) {
                        CastManager.applyRequest(CastManager.getInstance(), request);
                        Logger7.tag("ChromecastManager")
                                .log("Unable to switch Chromecast quality: %s", result.getStatus().getStatusCode());
                        Toast.makeText(activity, ResourceIds5.cast_action_failed, 0).show();
                        return;
                    }
                    Toast.makeText(activity, ResourceIds5.cast_quality_changed, 0).show();
                    updateAll();
                });
            }
        }

        public final void switchServer(MediaRequest request, CastStreamOption server) {
            AppCompatActivity activity = activityRef.get();
            // A server with an empty id makes this a silent no-op, and busy is never set.
            if (activity != null && remoteMediaClient != null && !TextUtils.isEmpty(server.id)) {
                setBusy(true);
                MediaRequest updated = MediaRequest.withServer(request, server);
                MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                // Same autoplay rule as a quality switch: resume playback if there is no status or
                // the player is playing or buffering.
                boolean autoplay = mediaStatus == null || mediaStatus.getPlayerState() == 2
                        || mediaStatus.getPlayerState() == 4;
                // The position is captured before the reload, so the new server resumes at the
                // same point.
                long position = remoteMediaClient.getApproximateStreamPosition();
                boolean hasSubtitles = !MediaRequest.getSubtitles(updated).isEmpty();
                MediaInfo info = CastManager.buildMediaInfo(CastManager.getInstance(), updated, hasSubtitles, true);
                CastManager.applyRequest(CastManager.getInstance(), updated);
                remoteMediaClient.load(CastManager.buildLoadRequest(CastManager.getInstance(), info, updated, position, autoplay, null)).setResultCallback(result -> {
                    if (!result.getStatus().isSuccess()) {
                        CastManager.applyRequest(CastManager.getInstance(), request);
                        Logger7.tag("ChromecastManager")
                                .log("Unable to switch Chromecast server: %s", result.getStatus().getStatusCode());
                        Toast.makeText(activity, ResourceIds5.cast_action_failed, 0).show();
                        return;
                    }
                    Toast.makeText(activity, ResourceIds5.cast_server_changed, 0).show();
                    updateAll();
                });
            }
        }

        public final void onSessionChanged(final CastSession session) {
            // On disconnect, remote state is cleared and the track dialog closed before the client
            // is swapped, so no dialog acts on a client that is gone.
            if (session == null) {
                clearRemoteState();
                dismissTrackDialog();
            }
            castSession = session;
            // The client is replaced before updateAll, so the refresh reads the new client, or
            // null.
            setRemoteClient(castSession == null ? null : castSession.getRemoteMediaClient());
            updateAll();
        }

        /**
         * Elements must be non-null Long values. A null or empty list yields the shared empty
         * array.
         */
        public final long[] toLongArray(List list) {
            if (list != null && !list.isEmpty()) {
                long[] ids = new long[list.size()];
                for (int index = 0; index < list.size(); index++) {
                    ids[index] = (Long) list.get(index);
                }
                return ids;
            }
            return CastManager.emptyLongs();
        }

        public final void loadArtwork(MediaMetadata metadata) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (metadata != null && metadata.hasImages() && !metadata.getImages().isEmpty()) {
                // Only the first image is used. It is loaded into both the poster and the
                // backdrop.
                String url = String.valueOf(metadata.getImages().get(0).getUrl());
                Glide.with(activity).load(url).i().into(posterView);
                Glide.with(activity).load(url).i().into(backdropView);
                return;
            }
            // Both images are cleared when there is no artwork, so the previous item's picture
            // does not linger.
            posterView.setImageDrawable(null);
            backdropView.setImageDrawable(null);
        }

        public final void applyAudioTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                RemoteMediaClient client = remoteMediaClient;
                if (client != null) {
                    try {
                        MediaInfo mediaInfo = client.getMediaInfo();
                        List tracks = audioTracksOf(mediaInfo);
                        // An id that is not among the media's audio tracks cannot be activated on
                        // this media, so the fallback handles it. A null id takes the direct path.
                        if (trackId != null && !CastManager.containsTrackId(tracks, trackId)) {
                            selectAudioFallback(trackId);
                        } else {
                            RemoteMediaClient current = remoteMediaClient;
                            // setActiveMediaTracks replaces the whole active set, so the id from
                            // currentTrackId is passed together with the chosen audio id.
                            current.setActiveMediaTracks(buildTrackIds(trackId, currentTrackId(mediaInfo, current.getMediaStatus())));
                        }
                        // The success message is also shown when the fallback path was taken. Only
                        // an exception replaces it with the failure message.
                        Toast.makeText(activity, ResourceIds5.cast_audio_track_selected, 0).show();
                    } catch (Exception e) {
                        Logger7.tag("ChromecastManager").error(e, "Unable to apply Chromecast audio track");
                        Toast.makeText(activity, ResourceIds5.cast_action_failed, 0).show();
                    }
                    // Runs after both success and failure, so the buttons reflect the actual
                    // remote state.
                    updateAll();
                }
            }
        }

        public final void updateAudioButton(MediaInfo info, MediaStatus status) {
            MediaRequest request = CastManager.getMediaRequest(CastManager.getInstance(), info);
            List tracks = listAudioTracks(info);
            boolean enabled = true;
            boolean visible = info != null && remoteMediaClient != null;
            // Disabled when there is no client, or when the media has at most one audio track and
            // the request is not HLS with a stream URL. A single-track HLS stream stays enabled
            // because more tracks can still be loaded from its playlist.
            if (remoteMediaClient == null || tracks.size() <= 1 && (request == null || !MediaRequest.isHls(request)
                    || TextUtils.isEmpty(MediaRequest.getStreamUrl(request)))) {
                enabled = false;
            }
            Long activeId = findActiveAudioTrackId(info, status);
            // 0 is View.VISIBLE and 8 is View.GONE. The button is hidden entirely when there is no
            // media or client.
            audioTrackButton.setVisibility(visible ? 0 : 8);
            audioTrackButton.setEnabled(enabled);
            // A disabled button is dimmed to 60% rather than hidden.
            audioTrackButton.setAlpha(enabled ? 1.0F : 0.6F);
            Context context = activityRef.get();
            if (context != null) {
                audioTrackButton.setContentDescription(activeId != null
                        ? context.getString(ResourceIds5.cast_audio_track_selected)
                        : context.getString(ResourceIds5.cast_audio_tracks));
            }
        }

        public final void applySubtitleTrack(Long trackId, boolean reloaded) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                RemoteMediaClient client = remoteMediaClient;
                if (client != null) {
                    List tracks = listSubtitleTracks(client.getMediaInfo());
                    try {
                        // A known id or null (subtitles off) on media that was not reloaded is
                        // applied directly. A reloaded track, an unknown id, or media with no text
                        // tracks goes through the fallback instead.
                        if (!reloaded && (trackId == null || CastManager.containsTrackId(tracks, trackId))) {
                            if (!tracks.isEmpty()) {
                                remoteMediaClient.setActiveMediaTracks(toSelectedTracks(trackId));
                            } else {
                                selectSubtitleFallback(trackId);
                            }
                        } else {
                            selectSubtitleFallback(trackId);
                        }
                        Toast.makeText(activity, trackId != null ? ResourceIds5.cast_subtitle_enabled : ResourceIds5.cast_subtitle_disabled, 0).show();
                    } catch (Exception e) {
                        Logger7.tag("ChromecastManager").error(e, "Unable to apply Chromecast subtitle track");
                        Toast.makeText(activity, ResourceIds5.cast_action_failed, 0).show();
                    }
                    // Runs after both success and failure, so the buttons reflect the actual
                    // remote state.
                    updateAll();
                }
            }
        }

        public final void updatePlayPauseButton() {
            Context context = activityRef.get();
            if (context == null) {
                return;
            }
            boolean enabled = remoteMediaClient != null;
            playPauseButton.setEnabled(enabled);
            playPauseButton.setAlpha(enabled ? 1.0F : 0.55F);
            // With no client, the button is dimmed and fixed to Play.
            if (!enabled) {
                playPauseButton.setImageResource(IconIds.ic_play);
                playPauseButton.setContentDescription(context.getString(ResourceIds5.cast_play));
                return;
            }
            int playerState = remoteMediaClient.getPlayerState();
            // Any state other than playing (2) or buffering (4) offers Play, including idle and
            // paused.
            if (playerState != 2 && playerState != 4) {
                playPauseButton.setImageResource(IconIds.ic_play);
                playPauseButton.setContentDescription(context.getString(ResourceIds5.cast_play));
                return;
            }
            playPauseButton.setImageResource(IconIds.ic_pause);
            playPauseButton.setContentDescription(context.getString(ResourceIds5.cast_pause));
        }

        public final void loadExternalSubtitle(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                RemoteMediaClient client = remoteMediaClient;
                if (client != null) {
                    MediaInfo mediaInfo = client.getMediaInfo();
                    MediaRequest request = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
                    // Any earlier subtitle load is cancelled, so only the most recent request can
                    // apply its result.
                    disposeSubtitleLoad();
                    // Preparation runs on the io scheduler, and its result or error is delivered
                    // on the main thread, where the views are touched.
                    subtitleSubscription = BackgroundTask.fromCallable(() -> CastManager.prepareSubtitleTrack(CastManager.getInstance(), activity.getApplicationContext(), request, trackId))
                            .subscribeOn(WorkerSchedulers.io()).observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(reloaded -> onSubtitlePrepared(this, trackId, reloaded),
                            error -> onSubtitlePrepareFailed(this, activity, error));
                }
            }
        }

        public final void updateSeekBar(long position, long duration) {
            // SeekBar works in int, so the duration is clamped to 0..Integer.MAX_VALUE. For
            // example, 3,000,000,000 ms becomes 2147483647, and a negative (unknown) duration
            // becomes 0 with position 0.
            long max = Math.max(0L, Math.min(duration, 2147483647L));
            // Position is kept within 0..max, so a position past the end or below zero never sets
            // an out-of-range progress.
            long progress = Math.max(0L, Math.min(position, max));
            seekBar.setMax((int) max);
            // While the user drags, the thumb is left alone and the position label follows the
            // drag instead of the remote position.
            if (!seeking) {
                seekBar.setProgress((int) progress);
            }
            positionText.setText(CastManager.formatDuration(seeking ? seekBar.getProgress() : progress));
            durationText.setText(CastManager.formatDuration(max));
        }
    }
}
