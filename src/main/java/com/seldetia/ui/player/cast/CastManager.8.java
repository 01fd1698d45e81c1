package com.seldetia.ui.player.cast;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import unnamed.IconIds;
import unnamed.MainThreadSchedulers;
import unnamed.CancelHandle;
import unnamed.WatchHistoryRepository;
import unnamed.CastControls;
import unnamed.BackgroundSchedulers;
import unnamed.ResourceIds5;
import unnamed.PlaybackControls;
import io.reactivex.rxjava3.core.Observable;
import unnamed.CastConnectionDialogs;
import unnamed.Logger7;

public final class CastManager {

    /**
     * Volatile, so a write on one thread is seen by reads on others.
     */
    public volatile WatchHistoryRepository controller;

    public interface PositionListener {
        void onPosition(long ms);
    }

    public static final class AudioTrack {
        public final long id;
        public final String key;
        public final String label;
        public final String language;

        public AudioTrack(long id, String key, String label, String language) {
            this.id = id;
            this.key = key;
            this.label = label;
            this.language = language;
        }

        public static String getLanguage(AudioTrack track) {
            return track.language;
        }

        public static String getLabel(AudioTrack track) {
            return track.label;
        }

        public static long getId(AudioTrack track) {
            return track.id;
        }

        public static AudioTrack create(long id, String key, String descriptor, int index) {
            return parse(id, key, descriptor, index);
        }

        /**
         * The candidates are passed in order: NAME attribute, language, then an index label. The
         * index label gives an unnamed track a distinct label, for example index 2 gives "Audio
         * 2".
         */
        public static AudioTrack parse(long id, String key, String descriptor, int index) {
            String[] candidates = new String[3];
            String language = CastManager.extractAttribute(descriptor, "LANGUAGE");
            candidates[0] = CastManager.extractAttribute(descriptor, "NAME");
            candidates[1] = language;
            candidates[2] = "Audio " + index;
            String label = CastManager.join(candidates);
            return new AudioTrack(id, key, label, language);
        }
    }

    public static final class CastStreamOption {
        public final String id;
        public final String label;
        public final String language;
        public final String url;
        public final String format;
        public final boolean external;

        public CastStreamOption(String id, String label, String language, String url, String format, boolean external) {
            this.id = id;
            this.label = label;
            this.language = language;
            this.url = url;
            this.format = format;
            this.external = external;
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

        public static String getFormat(CastStreamOption option) {
            return option.format;
        }
    }

    public interface ResultCallback {
        void onResult(boolean success);

        void onError(Throwable throwable);
    }

    /**
     * Holds the activity weakly, so registering this object with CastContext and the media client
     * does not keep a finished activity alive. Each handler therefore checks the reference before
     * use.
     */
    public static final class ListenerHolder extends RemoteMediaClient.Callback
            implements RemoteMediaClient.ProgressListener,
            SessionManagerListener,
            SeekBar.OnSeekBarChangeListener {

        public final WeakReference<AppCompatActivity> activityRef;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView artistText;
        public final ImageView backdropView;
        public final TextView statusText;
        public final TextView extraText;
        public final View progressContainer;
        public final SeekBar seekBar;
        public final TextView positionText;
        public final TextView durationText;
        public final MediaRouteButton routeButton;
        public final ImageButton rewindButton;
        public final ImageButton forwardButton;
        public final ImageButton stopButton;
        public final ImageButton playPauseButton;
        public final ImageButton skipNextButton;
        public final ImageButton skipPreviousButton;
        public final ImageButton audioTrackButton;
        public final ImageButton subtitleButton;

        public CastContext castContext;
        public CastSession castSession;
        public RemoteMediaClient remoteMediaClient;
        public boolean sessionActive;
        public boolean seeking;
        public long lastPositionMs;
        public CancelHandle audioTracksSubscription;
        public CancelHandle qualitiesSubscription;
        public PlaybackControls trackDialog;
        public CancelHandle subtitleSubscription;
        public CastControls audioTracks;

        /**
         * Does nothing when the same client is passed again. The old client is detached first, so
         * its callbacks are removed and its last position synced before the reference is replaced.
         * A null client just detaches.
         */
        public final void attachRemoteClient(@Nullable RemoteMediaClient client) {
            if (remoteMediaClient != client) {
                detachRemoteClient();
                remoteMediaClient = client;
                if (client != null) {
                    client.registerCallback(this);
                    // The receiver reports progress about once every 1000 ms.
                    remoteMediaClient.addProgressListener(this, 1000L);
                }
            }
        }

        /**
         * Visible whenever media and a client are present. Enabled only for an episode request
         * with a non-empty URL, and dimmed to 0.6 otherwise.
         */
        public final void updateSkipPreviousButton(@Nullable MediaInfo mediaInfo) {
            MediaRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            boolean episode = mediaInfo != null && remoteMediaClient != null;
            boolean hasUrl = mediaRequest != null
                    && MediaRequest.isEpisode(mediaRequest)
                    && !TextUtils.isEmpty(MediaRequest.getUrl(mediaRequest))
                    && remoteMediaClient != null;
            skipPreviousButton.setVisibility(episode ? View.VISIBLE : View.GONE);
            skipPreviousButton.setEnabled(hasUrl);
            skipPreviousButton.setAlpha(hasUrl ? 1.0f : 0.6f);
        }

        public final void setupClickListeners() {
            rewindButton.setOnClickListener(v -> {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                }
            });
            forwardButton.setOnClickListener(v -> onForwardClicked());
            skipNextButton.setOnClickListener(v -> onSkipNextClicked());
            skipPreviousButton.setOnClickListener(v -> loadExternalSubtitles());
            audioTrackButton.setOnClickListener(v -> showAudioTrackPicker());
            subtitleButton.setOnClickListener(v -> onSubtitleClicked());
            // Passing true to endCurrentSession also stops playback on the receiver, not just the
            // local connection.
            stopButton.setOnClickListener(v -> {
                Activity activity = activityRef.get();
                CastContext context = castContext;
                if (context != null) {
                    context.getSessionManager().endCurrentSession(true);
                }
                if (activity != null) {
                    activity.finish();
                }
            });

            // Playing or buffering pauses. Any other state, including idle and paused, plays. The
            // button is redrawn at once rather than after the next status update.
            playPauseButton.setOnClickListener(v -> {
                RemoteMediaClient client = remoteMediaClient;
                if (client == null) {
                    return;
                }
                int state = client.getPlayerState();
                if (state != MediaStatus.PLAYER_STATE_PLAYING && state != MediaStatus.PLAYER_STATE_BUFFERING) {
                    remoteMediaClient.play();
                } else {
                    remoteMediaClient.pause();
                }
                updatePlayPauseButton();
            });
        }

        public final void updateForwardButton() {
            forwardButton.setVisibility(isForwardAvailable() ? View.VISIBLE : View.GONE);
        }

        /**
         * If the cast button cannot be bound it is hidden and the error logged, instead of the
         * screen failing.
         */
        public final void bindRouteButton() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            try {
                CastButtonFactory.setUpMediaRouteButton(activity, routeButton);
                routeButton.setVisibility(View.VISIBLE);
            } catch (Exception exception) {
                Logger7.tag("ChromecastManager").log(exception, "Unable to bind expanded route button");
                routeButton.setVisibility(View.GONE);
            }
        }

        /**
         * Visible under the same rule as the previous button, but enabled only when the request
         * carries subtitles.
         */
        public final void updateSkipNextButton(@Nullable MediaInfo mediaInfo) {
            MediaRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            boolean episode = mediaInfo != null && remoteMediaClient != null;
            boolean hasSubtitles = mediaRequest != null
                    && !MediaRequest.getSubtitles(mediaRequest).isEmpty()
                    && remoteMediaClient != null;
            skipNextButton.setVisibility(episode ? View.VISIBLE : View.GONE);
            skipNextButton.setEnabled(hasSubtitles);
            skipNextButton.setAlpha(hasSubtitles ? 1.0f : 0.6f);
        }

        public final long[] buildCurrentTrackIds(@Nullable Long subtitleTrackId) {
            return buildTrackIds(
                    findActiveAudioTrackId(remoteMediaClient != null ? remoteMediaClient.getMediaInfo() : null,
                            remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null),
                    subtitleTrackId
            );
        }

        /**
         * The button stays enabled while connected even with no subtitles. The icon follows the
         * active text track, and the description tells available from absent subtitles.
         */
        public final void updateSubtitleButton(@Nullable MediaInfo mediaInfo, @Nullable MediaStatus mediaStatus) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            boolean hasSubtitle = !getSubtitleTracksWithFallback(mediaInfo).isEmpty();
            boolean connected = remoteMediaClient != null;
            Long activeSubtitleId = findActiveTextTrackId(mediaInfo, mediaStatus);

            subtitleButton.setEnabled(connected);
            subtitleButton.setAlpha(connected ? 1.0f : 0.6f);
            if (activeSubtitleId != null) {
                subtitleButton.setImageResource(IconIds.subtitlesOnIcon);
                subtitleButton.setContentDescription(activity.getString(ResourceIds5.subtitlesEnabledDescription));
            } else {
                subtitleButton.setImageResource(IconIds.subtitlesOffIcon);
                subtitleButton.setContentDescription(hasSubtitle
                        ? activity.getString(ResourceIds5.subtitlesAvailableDescription)
                        : activity.getString(ResourceIds5.noSubtitlesDescription));
            }
        }

        /**
         * With no MediaInfo the active tracks cannot be classified, so only the chosen audio and
         * text ids are returned. Otherwise active ids that are neither audio nor text, such as
         * video, are kept and the chosen ones are added. For example, active [1 video, 2 audio, 5
         * text] with audio 3 and text null gives [1, 3], which also turns subtitles off.
         */
        public final long[] buildTrackIds(@Nullable Long audioTrackId, @Nullable Long textTrackId) {
            MediaInfo mediaInfo = remoteMediaClient != null ? remoteMediaClient.getMediaInfo() : null;
            MediaStatus mediaStatus = remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null;
            if (mediaInfo == null) {
                List selectedTrackIds = new ArrayList();
                if (audioTrackId != null) {
                    selectedTrackIds.add(audioTrackId);
                }
                if (textTrackId != null) {
                    selectedTrackIds.add(textTrackId);
                }
                return toLongArray(selectedTrackIds);
            }

            // Keep active tracks that are neither audio nor text, then add the chosen ones
            List trackIds = new ArrayList();
            long[] activeTrackIds = mediaStatus != null ? mediaStatus.getActiveTrackIds() : null;
            if (activeTrackIds != null) {
                for (long activeTrackId : activeTrackIds) {
                    if (!hasTextTrack(mediaInfo, activeTrackId) && !hasAudioTrack(mediaInfo, activeTrackId)) {
                        trackIds.add(activeTrackId);
                    }
                }
            }
            if (audioTrackId != null) {
                trackIds.add(audioTrackId);
            }
            if (textTrackId != null) {
                trackIds.add(textTrackId);
            }
            return toLongArray(trackIds);
        }

        /**
         * Rebuilds every control from the client's current MediaInfo and MediaStatus. Each
         * receiver callback calls it, so it returns early when the activity is gone or finishing.
         */
        public final void refreshUi() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // A missing or disconnected session closes the screen instead of showing stale
            // controls.
            if (castSession == null || !castSession.isConnected() || remoteMediaClient == null) {
                finishActivity();
                return;
            }

            String deviceName = castSession.getCastDevice() != null
                    ? castSession.getCastDevice().getFriendlyName()
                    : activity.getString(ResourceIds5.castDeviceFallbackName);
            artistText.setText(activity.getString(ResourceIds5.castingToDevice, deviceName));

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            MediaMetadata metadata = mediaInfo != null ? mediaInfo.getMetadata() : null;

            String title = metadata != null
                    ? join(new String[]{metadata.getString(MediaMetadata.KEY_TITLE), activity.getString(ResourceIds5.untitledMedia)})
                    : activity.getString(ResourceIds5.untitledMedia);
            titleText.setText(title);

            String subtitle = metadata != null
                    ? join(new String[]{metadata.getString(MediaMetadata.KEY_SUBTITLE), null})
                    : null;
            if (TextUtils.isEmpty(subtitle)) {
                subtitleText.setVisibility(View.GONE);
            } else {
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText(subtitle);
            }

            loadArtwork(metadata);
            updatePlayPauseButton();
            updateForwardButton();
            updateSkipNextButton(mediaInfo);
            updateSkipPreviousButton(mediaInfo);
            updateAudioButton(mediaInfo, mediaStatus);
            updateSubtitleButton(mediaInfo, mediaStatus);

            if (mediaInfo == null) {
                statusText.setVisibility(View.GONE);
                extraText.setVisibility(View.VISIBLE);
                extraText.setText(ResourceIds5.mediaLoading);
                progressContainer.setVisibility(View.GONE);
                positionText.setText(formatTime(0L));
                durationText.setText(formatTime(0L));
                return;
            }

            int streamType = mediaInfo.getStreamType();
            // Live streams get a label and no progress bar, since they have no fixed duration.
            if (streamType == MediaInfo.STREAM_TYPE_LIVE) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(ResourceIds5.liveStream);
                extraText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                return;
            }

            statusText.setVisibility(View.GONE);
            long durationMs = mediaInfo.getStreamDuration();
            // A positive duration means a seekable stream with a known length. A zero or unknown
            // duration hides the bar and shows the loading text only until a status arrives.
            if (durationMs > 0) {
                extraText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.VISIBLE);
                // While the user drags, the thumb position is shown instead of the remote one, so
                // status updates do not snap the bar back.
                long positionMs = seeking
                        ? seekBar.getProgress()
                        : remoteMediaClient.getApproximateStreamPosition();
                updateProgress(positionMs, durationMs);
            } else if (mediaStatus == null) {
                extraText.setVisibility(View.VISIBLE);
                extraText.setText(ResourceIds5.mediaLoading);
                progressContainer.setVisibility(View.GONE);
            } else {
                extraText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
            }
        }

        /**
         * The final position is synced before unregistering, while the client can still report it.
         * The reference is cleared even when unregistering throws, so a second call does nothing.
         */
        public final void detachRemoteClient() {
            if (remoteMediaClient == null) {
                return;
            }
            try {
                syncProgress(true);
                remoteMediaClient.unregisterCallback(this);
                remoteMediaClient.removeProgressListener(this);
            } catch (Exception exception) {
                Logger7.tag("ChromecastManager").log(exception, "Unable to detach expanded controller remote client");
            }
            remoteMediaClient = null;
        }

        public final void releasePlaybackControls() {
            disposeAudioSubscription();
            if (trackDialog != null) {
                trackDialog.dismiss();
                trackDialog = null;
            }
        }

        public final void releaseCastControls() {
            disposeSubtitleSubscription();
            if (audioTracks != null) {
                audioTracks.dismiss();
                audioTracks = null;
            }
        }

        /**
         * Safe to call repeatedly. The field is nulled either way, so a disposed handle is never
         * kept.
         */
        public final void disposeAudioSubscription() {
            if (audioTracksSubscription != null && !audioTracksSubscription.isDisposed()) {
                audioTracksSubscription.dispose();
            }
            audioTracksSubscription = null;
        }

        public final void disposeQualitySubscription() {
            if (qualitiesSubscription != null && !qualitiesSubscription.isDisposed()) {
                qualitiesSubscription.dispose();
            }
            qualitiesSubscription = null;
        }

        public final void disposeSubtitleSubscription() {
            if (subtitleSubscription != null && !subtitleSubscription.isDisposed()) {
                subtitleSubscription.dispose();
            }
            subtitleSubscription = null;
        }

        /**
         * Dialogs and subscriptions are released before finishing. The isFinishing check keeps a
         * second call from finishing the activity twice.
         */
        public final void finishActivity() {
            releaseCastControls();
            releasePlaybackControls();
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

        /**
         * The track number label and index are passed after the option's own label. A language is
         * appended after " - " only when it is non-blank after trimming.
         */
        public final String buildOptionLabel(AppCompatActivity activity, CastStreamOption option, int index) {
            String label = join(new String[]{CastStreamOption.getLabel(option),
                    activity.getString(ResourceIds5.trackNumberLabel) + " " + index});
            String language;
            if (CastStreamOption.getLanguage(option) != null) {
                language = CastStreamOption.getLanguage(option).trim();
            } else {
                language = "";
            }
            return !language.isEmpty() ? label + " - " + language : label;
        }

        /**
         * Returns the first active id that is an audio track in mediaInfo. Returns null when
         * either argument or the active id array is null, or when no active id matches.
         */
        @Nullable
        public final Long findActiveAudioTrackId(@Nullable MediaInfo mediaInfo, @Nullable MediaStatus mediaStatus) {
            if (mediaInfo == null || mediaStatus == null || mediaStatus.getActiveTrackIds() == null) {
                return null;
            }
            for (long trackId : mediaStatus.getActiveTrackIds()) {
                if (hasAudioTrack(mediaInfo, trackId)) {
                    return trackId;
                }
            }
            return null;
        }

        /**
         * Same as the audio lookup, for text tracks. Null means no subtitle is showing.
         */
        @Nullable
        public final Long findActiveTextTrackId(@Nullable MediaInfo mediaInfo, @Nullable MediaStatus mediaStatus) {
            if (mediaInfo == null || mediaStatus == null || mediaStatus.getActiveTrackIds() == null) {
                return null;
            }
            for (long trackId : mediaStatus.getActiveTrackIds()) {
                if (hasTextTrack(mediaInfo, trackId)) {
                    return trackId;
                }
            }
            return null;
        }

        public final List<MediaTrack> getAudioTracks(@Nullable MediaInfo mediaInfo) {
            List audioTracks = new ArrayList();
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getType() == MediaTrack.TYPE_AUDIO) {
                        audioTracks.add(track);
                    }
                }
            }
            return audioTracks;
        }

        /**
         * Track metadata from the receiver wins. The request's audio list is used only when the
         * receiver lists no audio tracks, and an empty list is returned when neither has any.
         */
        public final List<MediaTrack> getAudioTracksWithFallback(@Nullable MediaInfo mediaInfo) {
            List metadataAudioTracks = getAudioTracks(mediaInfo);
            if (!metadataAudioTracks.isEmpty()) {
                return metadataAudioTracks;
            }
            MediaRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            return mediaRequest != null && MediaRequest.getAudioList(mediaRequest) != null && !MediaRequest.getAudioList(mediaRequest).isEmpty()
                    ? mapTracks(getInstance(), MediaRequest.getAudioList(mediaRequest))
                    : metadataAudioTracks;
        }

        /**
         * Same order as for audio: receiver text tracks first, then the request's text list.
         */
        public final List<MediaTrack> getSubtitleTracksWithFallback(@Nullable MediaInfo mediaInfo) {
            List metadataSubtitleTracks = getTextTracks(mediaInfo);
            if (!metadataSubtitleTracks.isEmpty()) {
                return metadataSubtitleTracks;
            }
            MediaRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            return mediaRequest != null && MediaRequest.getTextList(mediaRequest) != null && !MediaRequest.getTextList(mediaRequest).isEmpty()
                    ? toTrackList(getInstance(), MediaRequest.getTextList(mediaRequest))
                    : metadataSubtitleTracks;
        }

        public final List<MediaTrack> getTextTracks(@Nullable MediaInfo mediaInfo) {
            List textTracks = new ArrayList();
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getType() == MediaTrack.TYPE_TEXT) {
                        textTracks.add(track);
                    }
                }
            }
            return textTracks;
        }

        /**
         * Matches on both id and type, so an id shared by tracks of other types does not count.
         */
        public final boolean hasAudioTrack(@Nullable MediaInfo mediaInfo, long trackId) {
            if (mediaInfo == null || mediaInfo.getMediaTracks() == null) {
                return false;
            }
            for (MediaTrack track : mediaInfo.getMediaTracks()) {
                if (track != null && track.getId() == trackId && track.getType() == MediaTrack.TYPE_AUDIO) {
                    return true;
                }
            }
            return false;
        }

        public final boolean hasTextTrack(@Nullable MediaInfo mediaInfo, long trackId) {
            if (mediaInfo == null || mediaInfo.getMediaTracks() == null) {
                return false;
            }
            for (MediaTrack track : mediaInfo.getMediaTracks()) {
                if (track != null && track.getId() == trackId && track.getType() == MediaTrack.TYPE_TEXT) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Does nothing unless start() succeeded. The session listener is removed first so no
         * session callback runs during teardown. Position is synced while the client is still
         * attached, and seeking is cleared so the next refresh reads the remote position.
         */
        public void stop() {
            if (!sessionActive) {
                return;
            }
            if (castContext != null) {
                try {
                    castContext.getSessionManager().removeSessionManagerListener(this, CastSession.class);
                } catch (Exception exception) {
                    Logger7.tag("ChromecastManager").log(exception, "Unable to remove expanded controller session listener");
                }
            }
            syncProgress(true);
            detachRemoteClient();
            castSession = null;
            seeking = false;
            releaseCastControls();
            releasePlaybackControls();
            disposeQualitySubscription();
            disposeAudioSubscription();
            sessionActive = false;
        }

        /**
         * Does nothing when already active or when the activity is gone or finishing. With no
         * connected current session the screen is closed rather than left without a client.
         */
        public void start() {
            if (sessionActive) {
                return;
            }
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            try {
                castContext = CastContext.getSharedInstance(activity);
                castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
                // Set right after the listener is registered, so stop() still removes the listener
                // if a later step throws.
                sessionActive = true;
                CastSession session = castContext.getSessionManager().getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    onSessionChanged(session);
                } else {
                    finishActivity();
                }
            } catch (Exception exception) {
                Logger7.tag("ChromecastManager").log(exception, "Unable to bind expanded cast controller");
                finishActivity();
            }
        }

        /**
         * Closes any connection dialog before leaving the screen.
         */
        public void handleSessionEnded(CastSession session, int error) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.dismissDialog(activity);
            }
            finishActivity();
        }

        /**
         * Nothing is done here. Teardown happens in handleSessionEnded.
         */
        public void handleSessionEnding(CastSession session) {
        }

        public void handleSessionResumeFailed(CastSession session, int error) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showErrorDialog(activity);
            }
            finishActivity();
        }

        /**
         * A resumed session is treated like a newly started one: the connected dialog is shown and
         * the UI is rebound.
         */
        public void handleSessionResumed(CastSession session, boolean wasSuspended) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectedDialog(activity, session);
            }
            onSessionChanged(session);
        }

        public void handleSessionResuming(CastSession session, String sessionId) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectingDialog(activity, session);
            }
        }

        public void handleSessionStartFailed(CastSession session, int error) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showErrorDialog(activity);
            }
            finishActivity();
        }

        public void handleSessionStarted(CastSession session, String sessionId) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectedDialog(activity, session);
            }
            onSessionChanged(session);
        }

        public void handleSessionStarting(CastSession session) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectingDialog(activity, session);
            }
        }

        @Override
        public void onMetadataUpdated() {
            refreshUi();
        }

        @Override
        public void onPreloadStatusUpdated() {
            refreshUi();
        }

        /**
         * Only user drags update the label here. Remote progress reaches the label through
         * updateProgress.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                positionText.setText(formatTime(progress));
            }
        }

        /**
         * The bar is left alone while the user drags or while it is hidden. Progress is still
         * synced on every tick, unforced.
         */
        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            if (!seeking && progressContainer.getVisibility() == View.VISIBLE) {
                updateProgress(progressMs, durationMs);
            }
            syncProgress(false);
        }

        @Override
        public void onQueueStatusUpdated() {
            refreshUi();
        }

        /**
         * The casts hold because the listener is registered for CastSession.class only.
         */
        @Override
        public void onSessionEnded(Session session, int error) {
            handleSessionEnded((CastSession) session, error);
        }

        @Override
        public void onSessionEnding(Session session) {
            handleSessionEnding((CastSession) session);
        }

        @Override
        public void onSessionResumeFailed(Session session, int error) {
            handleSessionResumeFailed((CastSession) session, error);
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            handleSessionResumed((CastSession) session, wasSuspended);
        }

        @Override
        public void onSessionResuming(Session session, String sessionId) {
            handleSessionResuming((CastSession) session, sessionId);
        }

        @Override
        public void onSessionStartFailed(Session session, int error) {
            handleSessionStartFailed((CastSession) session, error);
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            handleSessionStarted((CastSession) session, sessionId);
        }

        @Override
        public void onSessionStarting(Session session) {
            handleSessionStarting((CastSession) session);
        }

        @Override
        public void onSessionSuspended(Session session, int reason) {
            handleSessionSuspended((CastSession) session, reason);
        }

        /**
         * Freezes remote progress updates of the bar until the touch ends.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
        }

        @Override
        public void onStatusUpdated() {
            refreshUi();
        }

        /**
         * Seek bar progress is in milliseconds, the same unit the label formats and seek() takes.
         * seeking is cleared even when the seek throws, so remote progress resumes.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (remoteMediaClient != null) {
                try {
                    remoteMediaClient.seek(seekBar.getProgress());
                } catch (Exception exception) {
                    Logger7.tag("ChromecastManager").log(exception, "Unable to seek cast media from expanded controls");
                }
            }
            seeking = false;
            refreshUi();
        }

        /**
         * The session is kept. refreshUi closes the screen if it is no longer connected.
         */
        public void handleSessionSuspended(CastSession session, int reason) {
            refreshUi();
        }

        /**
         * With more than one audio track a picker is shown at once. With zero or one, tracks are
         * fetched from the episode URL, which needs an episode request with a non-empty URL.
         */
        public final void showAudioTrackPicker() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteMediaClient == null) {
                return;
            }

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            MediaRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            List audioTrackList = getAudioTracksWithFallback(mediaInfo);
            if (audioTrackList.size() > 1) {
                showAudioTrackDialog(audioTrackList, findActiveAudioTrackId(mediaInfo, mediaStatus));
                return;
            }

            if (mediaRequest == null || !MediaRequest.isEpisode(mediaRequest) || TextUtils.isEmpty(MediaRequest.getUrl(mediaRequest))) {
                Toast.makeText(activity, ResourceIds5.audioTracksUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity, ResourceIds5.loadingAudioTracks, Toast.LENGTH_SHORT).show();
            // Only the latest fetch may deliver results, so any earlier one is disposed before a
            // new one is started.
            disposeAudioSubscription();
            // The fetch runs on the io scheduler and results arrive on the main thread, where
            // views can be touched.
            audioTracksSubscription = Observable.fromCallable(() -> fetchAudioTracks(getInstance(), mediaRequest))
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(tracks -> onAudioLoaded(this, activity, (List) tracks),
                            throwable -> onAudioLoadFailed(this, activity, (Throwable) throwable));
        }

        /**
         * Needs an episode request with a non-empty URL. The handle is kept in
         * qualitiesSubscription, so disposeQualitySubscription cancels it, and stop() does too.
         */
        public final void loadExternalSubtitles() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteMediaClient == null) {
                return;
            }

            MediaRequest mediaRequest = getMediaRequest(getInstance(), remoteMediaClient.getMediaInfo());
            if (mediaRequest == null || !MediaRequest.isEpisode(mediaRequest) || TextUtils.isEmpty(MediaRequest.getUrl(mediaRequest))) {
                Toast.makeText(activity, ResourceIds5.externalSubtitlesUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity, ResourceIds5.loadingExternalSubtitles, Toast.LENGTH_SHORT).show();
            disposeQualitySubscription();
            qualitiesSubscription = Observable.fromCallable(() -> fetchSubtitles(getInstance(), mediaRequest))
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(subtitles -> onSubtitleLoaded(this, mediaRequest, (List) subtitles),
                            throwable -> onSubtitleLoadFailed(this, activity, (Throwable) throwable));
        }
    }
}
