package com.seldetia.ui.player.cast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import unnamed.CastControls;
import unnamed.ColorIds;
import unnamed.IconIds;
import unnamed.PlaybackControls;
import unnamed.StringIds;
import unnamed.SyntheticMarker;
import unnamed.WatchHistoryRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.h96;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.m94;
import io.reactivex.rxjava3.core.Observable;
import unnamed.zmm;

public final class CastManager {
    public volatile WatchHistoryRepository historyRepository;
    public final ListenerHolder callbacks = new ListenerHolder(null);

    public interface PositionCallback {
        void onPosition(long position);
    }

    /**
     * Every field may be null. timedText marks options treated as text tracks.
     */
    public static final class CastStreamOption {
        @Nullable
        public final String id;
        @Nullable
        public final String label;
        @Nullable
        public final String language;
        @Nullable
        public final String url;
        @Nullable
        public final String mimeType;
        public final boolean timedText;

        public CastStreamOption(@Nullable String id, @Nullable String label, @Nullable String language, @Nullable String url, @Nullable String mimeType, boolean timedText) {
            this.id = id;
            this.label = label;
            this.language = language;
            this.url = url;
            this.mimeType = mimeType;
            this.timedText = timedText;
        }

        public static String getUrl(CastStreamOption option) {
            return option.url;
        }

        public static boolean isTimedText(CastStreamOption option) {
            return option.timedText;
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

        public static String getMimeType(CastStreamOption option) {
            return option.mimeType;
        }

        public CastStreamOption(String id, String label, String language, String url, String mimeType, boolean timedText, SyntheticMarker marker) {
            this(id, label, language, url, mimeType, timedText);
        }
    }

    public static final class AudioTrack {
        public final long id;
        public final String source;
        public final String label;
        public final String language;

        public AudioTrack(long id, String source, String label, String language) {
            this.id = id;
            this.source = source;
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

        /**
         * Delegates to parse with the same arguments.
         */
        public static AudioTrack of(long id, String source, String attributes, int index) {
            return parse(id, source, attributes, index);
        }

        // Label falls back from the NAME attribute to LANGUAGE, then to a numbered "Audio" label.
        public static AudioTrack parse(long id, String source, String attributes, int index) {
            String[] candidates = new String[3];
            String language = CastManager.attributeValue(attributes, "LANGUAGE");
            candidates[0] = CastManager.attributeValue(attributes, "NAME");
            candidates[1] = language;
            candidates[2] = "Audio " + index;
            String label = CastManager.join(candidates);
            return new AudioTrack(id, source, label, language);
        }
    }

    public interface ResultCallback {
        void onResult(boolean success);

        void onError(Throwable error);
    }

    /**
     * Holds the activity weakly, so the handler does not keep a finished activity alive. UI paths
     * re-check the reference and isFinishing before touching views.
     */
    public static final class CastPlaybackHandler extends RemoteMediaClient.Callback implements RemoteMediaClient.ProgressListener,
            SessionManagerListener {
        @Nullable
        public CastContext castContext;
        @Nullable
        public RemoteMediaClient remoteClient;
        @Nullable
        public CastSession castSession;
        @Nullable
        public CastControls mediaInfoSource;
        @Nullable
        public PlaybackControls audioDialog;
        @Nullable
        public h96 loadJob;
        @Nullable
        public h96 audioLoad;
        @Nullable
        public h96 loadSubscription;
        public boolean expanded;
        public final WeakReference<AppCompatActivity> activityRef;
        public final CardView cardView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView deviceView;
        public final TextView detailView;
        public final ProgressBar progressBar;
        public final ImageButton expandButton;
        public final ImageButton forwardButton;
        public final ImageButton audioButton;
        public final ImageButton externalSubsButton;
        public final ImageButton stopButton;
        public final ImageButton nextButton;
        public final ImageButton closeButton;

        /**
         * Cancels the load held in loadSubscription and closes any open audio dialog.
         */
        private void disposeSubscriptions() {
            this.disposeQualityLoad();
            if (this.audioDialog != null) {
                this.audioDialog.dismiss();
                this.audioDialog = null;
            }

        }

        private void refreshUi() {
            AppCompatActivity current = this.activityRef.get();
            // Nothing is touched once the activity has been collected or is finishing.
            if (current != null && !current.isFinishing()) {
                // The controls show only when the session is connected and the client has both
                // MediaInfo and MediaStatus. In every other case media-specific state is released.
                boolean visible = this.castSession != null && this.castSession.isConnected() && this.remoteClient != null && this.remoteClient.getMediaInfo() != null && this.remoteClient.getMediaStatus() != null;
                this.setControlsVisible(visible);
                if (!visible) {
                    this.releaseMediaState();
                } else {
                    MediaInfo mediaInfo = this.remoteClient.getMediaInfo();
                    MediaMetadata metadata = mediaInfo != null ? mediaInfo.getMetadata() : null;
                    MediaStatus mediaStatus = this.remoteClient.getMediaStatus();
                    String title = metadata != null ? CastManager.join(new String[]{metadata.getString("com.google.android.gms.cast.metadata.TITLE"), current.getString(StringIds.mcr_casting)}) : current.getString(StringIds.mcr_casting);
                    String status = this.buildStatusText(current, metadata, mediaInfo, mediaStatus);
                    String device = this.castSession.getCastDevice() != null ? this.castSession.getCastDevice().getFriendlyName() : current.getString(StringIds.mcr_default_device);
                    this.titleView.setText(title);
                    this.subtitleView.setText(status);
                    this.subtitleView.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
                    this.deviceView.setText(current.getString(StringIds.mcr_connected_device, device));
                    // Stream type 2 is STREAM_TYPE_LIVE in the Cast SDK. Live media shows the live
                    // indicator instead of a progress bar.
                    if (mediaInfo != null && mediaInfo.getStreamType() == 2) {
                        this.detailView.setVisibility(View.VISIBLE);
                        this.detailView.setText(StringIds.mcr_live_indicator);
                        this.progressBar.setVisibility(View.GONE);
                    } else {
                        this.detailView.setVisibility(View.GONE);
                        this.progressBar.setVisibility(View.VISIBLE);
                        this.updateProgress(this.remoteClient.getApproximateStreamPosition(), mediaInfo != null ? mediaInfo.getStreamDuration() : 0L);
                    }

                    this.updatePlayButton();
                    this.updateAudioButton(mediaInfo);
                    this.updateSubtitleButton(mediaInfo);
                    this.updateAudioButton(mediaInfo, this.remoteClient.getMediaStatus());
                    this.updateTracksButton(mediaInfo, this.remoteClient.getMediaStatus());
                    this.loadPosterImage(metadata);
                    this.updateControls(false);
                }
            }

        }

        /**
         * The stream position is saved before the callbacks are unregistered. A failure there is
         * logged, and the client is cleared regardless, so later refreshes never use a detached
         * client.
         */
        private void detachRemoteClient() {
            if (this.remoteClient != null) {
                try {
                    this.saveStreamPosition(true);
                    this.remoteClient.unregisterCallback(this);
                    this.remoteClient.removeProgressListener(this);
                } catch (Exception exception) {
                    zmm.j("ChromecastManager").k(exception, "Unable to detach mini controller remote client");
                }

                this.remoteClient = null;
            }

        }

        /**
         * Called when the controls hide. It cancels the subtitle load and closes the dialog held
         * in mediaInfoSource, so neither outlives the media it was for.
         */
        private void releaseMediaState() {
            this.disposeSubtitleLoad();
            if (this.mediaInfoSource != null) {
                this.mediaInfoSource.dismiss();
                this.mediaInfoSource = null;
            }

        }

        /**
         * Each dispose helper nulls its field after disposing, so a null handle means no load of
         * that kind is in flight.
         */
        private void disposeQualityLoad() {
            if (this.loadSubscription != null) {
                if (!this.loadSubscription.isDisposed()) {
                    this.loadSubscription.dispose();
                }

                this.loadSubscription = null;
            }

        }

        private void disposeAudioLoad() {
            if (this.audioLoad != null) {
                if (!this.audioLoad.isDisposed()) {
                    this.audioLoad.dispose();
                }

                this.audioLoad = null;
            }

        }

        private void disposeSubtitleLoad() {
            if (this.loadJob != null) {
                if (!this.loadJob.isDisposed()) {
                    this.loadJob.dispose();
                }

                this.loadJob = null;
            }

        }

        private void updatePlayButton() {
            AppCompatActivity activity = this.activityRef.get();
            if (activity != null && this.remoteClient != null) {
                int playerState = this.remoteClient.getPlayerState();
                // Player states 2 (PLAYING) and 4 (BUFFERING) show pause. Idle, paused and unknown
                // states show play.
                if (playerState != 2 && playerState != 4) {
                    this.forwardButton.setImageResource(IconIds.ic_play);
                    this.forwardButton.setContentDescription(activity.getString(StringIds.mcr_action_play));
                } else {
                    this.forwardButton.setImageResource(IconIds.ic_pause);
                    this.forwardButton.setContentDescription(activity.getString(StringIds.mcr_action_pause));
                }

                this.forwardButton.setColorFilter(m94.d(activity, ColorIds.controlTint));
            }

        }

        /**
         * Keeps whichever audio track is active now and replaces only the text track. When no
         * audio track is active, no audio id is included.
         */
        private long[] buildTrackIdsKeepingAudio(Long textTrackId) {
            MediaInfo mediaInfo = this.remoteClient != null ? this.remoteClient.getMediaInfo() : null;
            MediaStatus mediaStatus = this.remoteClient != null ? this.remoteClient.getMediaStatus() : null;
            return this.buildTrackIds(this.findActiveAudioTrackId(mediaInfo, mediaStatus), textTrackId);
        }

        // Keeps the active tracks that are neither text nor audio and appends the requested ones.
        private long[] buildTrackIds(Long audioTrackId, Long textTrackId) {
            MediaInfo mediaInfo = this.remoteClient != null ? this.remoteClient.getMediaInfo() : null;
            MediaStatus mediaStatus = this.remoteClient != null ? this.remoteClient.getMediaStatus() : null;
            // Without MediaInfo the active ids cannot be classified, so only the requested ids are
            // sent and other active tracks are dropped.
            if (mediaInfo == null) {
                List<Long> ids = new ArrayList<>();
                if (audioTrackId != null) {
                    ids.add(audioTrackId);
                }
                if (textTrackId != null) {
                    ids.add(textTrackId);
                }
                return this.toLongArray(ids);
            }
            List<Long> ids = new ArrayList<>();
            long[] activeIds = mediaStatus != null ? mediaStatus.getActiveTrackIds() : null;
            if (activeIds != null) {
                for (long id : activeIds) {
                    if (!this.isTextTrack(mediaInfo, id) && !this.isAudioTrack(mediaInfo, id)) {
                        ids.add(id);
                    }
                }
            }
            if (audioTrackId != null) {
                ids.add(audioTrackId);
            }
            if (textTrackId != null) {
                ids.add(textTrackId);
            }
            return this.toLongArray(ids);
        }

        /**
         * Visibility depends only on loaded media and a client. Enabling also needs a known
         * request with at least one quality.
         */
        private void updateAudioButton(@Nullable MediaInfo mediaInfo) {
            MediaRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
            boolean visible = mediaInfo != null && this.remoteClient != null;
            boolean enabled = request != null && !MediaRequest.getQualities(request).isEmpty() && this.remoteClient != null;
            this.audioButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.audioButton.setEnabled(enabled);
            this.audioButton.setAlpha(enabled ? 1.0F : 0.6F);
        }

        /**
         * The button is visible whenever media is loaded, but enabled only for an HLS request with
         * a non-empty URL. The 0.6 alpha marks it as disabled.
         */
        private void updateSubtitleButton(@Nullable MediaInfo mediaInfo) {
            MediaRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
            boolean visible = mediaInfo != null && this.remoteClient != null;
            boolean enabled = request != null && MediaRequest.isHls(request) && !TextUtils.isEmpty(MediaRequest.getHlsUrl(request)) && this.remoteClient != null;
            this.externalSubsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.externalSubsButton.setEnabled(enabled);
            this.externalSubsButton.setAlpha(enabled ? 1.0F : 0.6F);
        }

        /**
         * The next button is enabled whenever a client exists. Its icon and description reflect
         * whether a text track is currently active.
         */
        private void updateTracksButton(@Nullable MediaInfo mediaInfo, @Nullable MediaStatus status) {
            AppCompatActivity activity = this.activityRef.get();
            if (activity != null) {
                boolean hasTracks = this.getSubtitleTracksWithFallback(mediaInfo).isEmpty();
                boolean visible = this.remoteClient != null;
                boolean textEnabled = this.findActiveTextTrackId(mediaInfo, status) != null;
                this.nextButton.setEnabled(visible);
                this.nextButton.setAlpha(visible ? 1.0F : 0.6F);
                if (textEnabled) {
                    this.nextButton.setImageResource(IconIds.ic_subtitles_on);
                    this.nextButton.setContentDescription(activity.getString(StringIds.mcr_tracks_on));
                } else {
                    this.nextButton.setImageResource(IconIds.ic_subtitles_off);
                    this.nextButton.setContentDescription(!hasTracks ? activity.getString(StringIds.mcr_tracks_off) : activity.getString(StringIds.mcr_tracks_none));
                }

            }
        }

        public static void onSubtitleTrackPrepared(CastPlaybackHandler handler, Long trackId, Boolean updateUi) {
            handler.loadJob = null;
            handler.selectSubtitleTrack(trackId, updateUi);
        }

        /**
         * The language is trimmed and appended after " - " only when non-blank. A null or
         * whitespace-only language leaves just the label.
         */
        private String formatTrackLabel(AppCompatActivity activity, CastStreamOption option, int index) {
            String label = CastManager.join(new String[]{CastStreamOption.getLabel(option), activity.getString(StringIds.mcr_track_label) + " " + index});
            String language;
            if (CastStreamOption.getLanguage(option) != null) {
                language = CastStreamOption.getLanguage(option).trim();
            } else {
                language = "";
            }
            return !language.isEmpty() ? label + " - " + language : label;
        }

        /**
         * Returns the first active id that is an audio track, or null when there is no media, no
         * status or no active ids.
         */
        private Long findActiveAudioTrackId(MediaInfo mediaInfo, MediaStatus status) {
            if (mediaInfo != null && status != null && status.getActiveTrackIds() != null) {
                for (long id : status.getActiveTrackIds()) {
                    if (this.isAudioTrack(mediaInfo, id)) {
                        return id;
                    }
                }
            }
            return null;
        }

        public static void onQualityLoadFailed(CastPlaybackHandler handler, AppCompatActivity activity, Throwable error) {
            handler.audioLoad = null;
            zmm.j("ChromecastManager").k(error, "Unable to load Chromecast HLS qualities");
            Toast.makeText(activity, StringIds.mcr_quality_load_failed, Toast.LENGTH_SHORT).show();
        }

        /**
         * Returns the first active id that is a text track, or null on the same missing inputs as
         * the audio lookup.
         */
        private Long findActiveTextTrackId(MediaInfo mediaInfo, MediaStatus status) {
            if (mediaInfo != null && status != null && status.getActiveTrackIds() != null) {
                for (long id : status.getActiveTrackIds()) {
                    if (this.isTextTrack(mediaInfo, id)) {
                        return id;
                    }
                }
            }
            return null;
        }

        /**
         * Type 2 is MediaTrack.TYPE_AUDIO. Null entries are skipped.
         */
        private List getAudioTracks(MediaInfo mediaInfo) {
            List tracks = new ArrayList<>();
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getType() == 2) {
                        tracks.add(track);
                    }
                }
            }
            return tracks;
        }

        /**
         * Uses the receiver's audio tracks first and falls back to the request's audio options
         * only when there are none. The list therefore holds either MediaTrack items or items
         * converted from the options.
         */
        private List getAudioTracksWithFallback(MediaInfo mediaInfo) {
            List tracks = this.getAudioTracks(mediaInfo);
            if (tracks.isEmpty()) {
                MediaRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
                if (request != null && MediaRequest.getAudioOptions(request) != null && !MediaRequest.getAudioOptions(request).isEmpty()) {
                    tracks = CastManager.toAudioTracks(CastManager.getInstance(), MediaRequest.getAudioOptions(request));
                }
            }
            return tracks;
        }

        /**
         * Same fallback order as for audio: the receiver's text tracks first, then the request's
         * subtitle options.
         */
        private List getSubtitleTracksWithFallback(MediaInfo mediaInfo) {
            List tracks = this.getTextTracks(mediaInfo);
            if (tracks.isEmpty()) {
                MediaRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
                if (request != null && MediaRequest.getSubtitleOptions(request) != null && !MediaRequest.getSubtitleOptions(request).isEmpty()) {
                    tracks = CastManager.toSubtitleTracks(CastManager.getInstance(), MediaRequest.getSubtitleOptions(request));
                }
            }
            return tracks;
        }

        public static void onSubtitlePrepareFailed(CastPlaybackHandler handler, AppCompatActivity activity, Throwable error) {
            handler.loadJob = null;
            zmm.j("ChromecastManager").k(error, "Unable to prepare Chromecast subtitle track from mini controls");
            Toast.makeText(activity, StringIds.mcr_no_subtitle_tracks, Toast.LENGTH_SHORT).show();
        }

        /**
         * Type 1 is MediaTrack.TYPE_TEXT. Null entries are skipped.
         */
        private List getTextTracks(MediaInfo mediaInfo) {
            List tracks = new ArrayList<>();
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getType() == 1) {
                        tracks.add(track);
                    }
                }
            }
            return tracks;
        }

        /**
         * Matches on both id and audio type, so an id belonging to a text or video track returns
         * false.
         */
        private boolean isAudioTrack(MediaInfo mediaInfo, long trackId) {
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getId() == trackId && track.getType() == 2) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * A picker is only worth showing for two or more tracks. Null, empty or single lists end
         * with the no-audio-tracks toast.
         */
        public static void onAudioTracksLoaded(CastPlaybackHandler handler, AppCompatActivity activity, List tracks) {
            // The field is cleared because the load has completed. Each completion callback below
            // clears its own handle in the same way.
            handler.loadSubscription = null;
            if (tracks != null && tracks.size() > 1) {
                handler.reloadWithAudioTrack(null);
                RemoteMediaClient client = handler.remoteClient;
                MediaInfo mediaInfo = client != null ? client.getMediaInfo() : null;
                MediaStatus mediaStatus = client != null ? client.getMediaStatus() : null;
                handler.showAudioTrackPicker(tracks, handler.findActiveAudioTrackId(mediaInfo, mediaStatus));
                return;
            }
            Toast.makeText(activity, StringIds.mcr_no_audio_tracks, Toast.LENGTH_SHORT).show();
        }

        private boolean isTextTrack(MediaInfo mediaInfo, long trackId) {
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getId() == trackId && track.getType() == 1) {
                        return true;
                    }
                }
            }
            return false;
        }

        public static void onQualitiesLoaded(CastPlaybackHandler handler, MediaRequest request, List qualities) {
            handler.audioLoad = null;
            handler.showQualityPicker(request, qualities);
        }

        public static void onAudioTracksLoadFailed(CastPlaybackHandler handler, AppCompatActivity activity, Throwable error) {
            handler.loadSubscription = null;
            zmm.j("ChromecastManager").k(error, "Unable to load Chromecast HLS audio tracks");
            Toast.makeText(activity, StringIds.mcr_no_audio_tracks, Toast.LENGTH_SHORT).show();
        }

        /**
         * Tears down through unbind.
         */
        public void destroy() {
            this.unbind();
        }

        /**
         * Any running animation is cancelled first. Otherwise a pending hide could still run its
         * end action and set GONE after the view has been shown again.
         */
        public final void animateVisibility(@NonNull View view, boolean visible, boolean animate) {
            if (!animate) {
                view.animate().cancel();
                view.setAlpha(1.0F);
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else {
                view.animate().cancel();
                if (visible) {
                    // Starts from alpha 0 even if the view was already visible, so a repeated show
                    // fades in again.
                    view.setAlpha(0.0F);
                    view.setVisibility(View.VISIBLE);
                    view.animate().alpha(1.0F).setDuration(160L).setInterpolator(new DecelerateInterpolator()).start();
                } else if (view.getVisibility() == View.VISIBLE) {
                    view.animate().alpha(0.0F).setDuration(120L).withEndAction(() -> {
                        view.setVisibility(View.GONE);
                        // Alpha is reset after hiding so a later show that skips animation does
                        // not leave the view fully transparent.
                        view.setAlpha(1.0F);
                    }).start();
                } else {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1.0F);
                }

            }
        }

        public final void setExpanded(boolean expanded, boolean animate) {
            if (this.expanded != expanded) {
                this.expanded = expanded;
                // Animates only when the card is visible and already laid out. A zero width or
                // height means there is no real start height to animate from, so the controls are
                // just switched instantly.
                if (animate && this.cardView.getVisibility() == View.VISIBLE && this.cardView.getWidth() > 0 && this.cardView.getHeight() > 0) {
                    this.animateExpand(expanded);
                } else {
                    this.updateControls(false);
                }

            }
        }

        /**
         * Captures the current height, applies the new control visibility, then measures the
         * target height. The card is pinned back to the start height before animating so the
         * layout does not jump to the final size on the first frame.
         */
        public final void animateExpand(boolean expanded) {
            this.cardView.animate().cancel();
            final int startHeight = this.cardView.getHeight();
            this.updateControls(true);
            int targetHeight = this.measureHeight();
            ViewGroup.LayoutParams layoutParams = this.cardView.getLayoutParams();
            layoutParams.height = startHeight;
            this.cardView.setLayoutParams(layoutParams);
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{startHeight, targetHeight});
            animator.setDuration(240L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(valueAnimator -> {
                ViewGroup.LayoutParams params = this.cardView.getLayoutParams();
                params.height = (Integer) valueAnimator.getAnimatedValue();
                this.cardView.setLayoutParams(params);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewGroup.LayoutParams params = CastPlaybackHandler.this.cardView.getLayoutParams();
                    // Restores WRAP_CONTENT (-2) once the animation ends, so later content changes
                    // resize the card instead of leaving it at the last animated height.
                    params.height = -2;
                    CastPlaybackHandler.this.cardView.setLayoutParams(params);
                    if (!expanded) {
                        CastPlaybackHandler.onCollapseFinished(CastPlaybackHandler.this);
                    }

                }
            });
            animator.start();
        }

        /**
         * Expanded mode hides the secondary controls. The live indicator appears only when
         * collapsed on a live stream, and the progress bar only when collapsed on non-live media.
         */
        public final void updateControls(boolean animate) {
            MediaInfo mediaInfo = this.remoteClient != null ? this.remoteClient.getMediaInfo() : null;
            MediaRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
            boolean hasAudio = mediaInfo != null && this.remoteClient != null;
            boolean hasExternalSubs = hasAudio && request != null && MediaRequest.isHls(request) && !TextUtils.isEmpty(MediaRequest.getHlsUrl(request));
            boolean showLive = !this.expanded && this.remoteClient != null && mediaInfo != null && mediaInfo.getStreamType() == 2;
            // Read from subtitleView, so refreshUi must set the status text before this runs.
            boolean emptyStatus = TextUtils.isEmpty(this.subtitleView.getText());
            this.expandButton.setRotation(this.expanded ? 180.0F : 0.0F);
            AppCompatActivity activity = this.activityRef.get();
            if (activity != null) {
                this.expandButton.setContentDescription(activity.getString(this.expanded ? StringIds.mcr_action_collapse : StringIds.mcr_action_expand));
            }

            this.animateVisibility(this.closeButton, !this.expanded, animate);
            this.animateVisibility(this.audioButton, !this.expanded && hasAudio, animate);
            this.animateVisibility(this.externalSubsButton, !this.expanded && hasExternalSubs, animate);
            this.animateVisibility(this.nextButton, !this.expanded, animate);
            this.animateVisibility(this.subtitleView, !this.expanded && !emptyStatus, animate);
            this.animateVisibility(this.deviceView, !this.expanded, animate);
            this.animateVisibility(this.detailView, showLive, animate);
            this.animateVisibility(this.progressBar, !this.expanded && !showLive, animate);
        }

        /**
         * A duration of zero or less (unknown) shows no progress and leaves the max unchanged.
         * Otherwise the position is clamped to the duration. For example, position 6,000,000 ms
         * with duration 5,400,000 ms fills the bar.
         */
        private void updateProgress(long progress, long duration) {
            if (duration <= 0L) {
                this.progressBar.setProgress(0);
            } else {
                this.progressBar.setMax((int) duration);
                this.progressBar.setProgress((int) Math.min(progress, duration));
            }

        }

        /**
         * With more than one audio track the picker opens directly. With one or none, an HLS
         * request with a non-empty URL triggers a load of audio tracks from the stream. Otherwise
         * a toast reports that there are no tracks.
         */
        private void chooseAudioTrack() {
            AppCompatActivity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (this.remoteClient != null) {
                    MediaInfo mediaInfo = this.remoteClient.getMediaInfo();
                    MediaStatus mediaStatus = this.remoteClient.getMediaStatus();
                    MediaRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
                    List tracks = this.getAudioTracksWithFallback(mediaInfo);
                    if (tracks.size() > 1) {
                        this.showAudioTrackPicker(tracks, this.findActiveAudioTrackId(mediaInfo, mediaStatus));
                    } else {
                        if (request != null && MediaRequest.isHls(request) && !TextUtils.isEmpty(MediaRequest.getHlsUrl(request))) {
                            Toast.makeText(activity, StringIds.mcr_loading_audio_tracks, Toast.LENGTH_SHORT).show();
                            // Any earlier load held in loadSubscription is disposed before a new
                            // one is stored, so only the latest result reaches the callbacks.
                            this.disposeQualityLoad();
                            this.loadSubscription = Observable.fromCallable(() -> CastManager.loadAudioTracks(CastManager.getInstance(), request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .P(result -> onAudioTracksLoaded(this, activity, (List) result),
                                            throwable -> onAudioTracksLoadFailed(this, activity, (Throwable) throwable));
                        } else {
                            Toast.makeText(activity, StringIds.mcr_no_audio_tracks, Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

        }

        /**
         * Animates only when the card's visibility actually changes. Repeated calls with the same
         * value do nothing.
         */
        public final void setControlsVisible(boolean visible) {
            if (visible) {
                if (this.cardView.getVisibility() != View.VISIBLE) {
                    this.cardView.setAlpha(0.0F);
                    this.cardView.setTranslationY(40.0F);
                    this.cardView.setVisibility(View.VISIBLE);
                    this.cardView.animate().alpha(1.0F).translationY(0.0F).setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();
                }
            } else if (this.cardView.getVisibility() == View.VISIBLE) {
                this.cardView.animate().alpha(0.0F).translationY(40.0F).setDuration(180L).withEndAction(() -> {
                    // Resets alpha and translation after hiding, so the next show starts from the
                    // same known offset of 40 px.
                    this.cardView.setVisibility(View.GONE);
                    this.cardView.setAlpha(1.0F);
                    this.cardView.setTranslationY(0.0F);
                }).start();
            }

        }

        /**
         * The status label comes first, then the active audio label, then the metadata subtitle.
         * Without metadata the result is null, which hides subtitleView in refreshUi.
         */
        public final String buildStatusText(AppCompatActivity activity, MediaMetadata metadata, MediaInfo mediaInfo, MediaStatus status) {
            String statusLabel = this.getStatusLabel(mediaInfo, status);
            if (!TextUtils.isEmpty(statusLabel)) {
                return activity.getString(StringIds.mcr_status_label, statusLabel);
            }
            String audioLabel = this.getActiveAudioLabel(mediaInfo, status);
            if (!TextUtils.isEmpty(audioLabel)) {
                return activity.getString(StringIds.mcr_audio_label, audioLabel);
            }
            if (metadata == null) {
                return null;
            }
            return CastManager.join(new String[]{metadata.getString("com.google.android.gms.cast.metadata.SUBTITLE"), null});
        }

        /**
         * Resolves the active audio id back to its MediaTrack to read the name and language. It
         * returns null when that id is not among the media tracks.
         */
        public final String getActiveAudioLabel(MediaInfo mediaInfo, MediaStatus status) {
            Long audioTrackId = this.findActiveAudioTrackId(mediaInfo, status);
            if (audioTrackId != null && mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getId() == audioTrackId.longValue() && track.getType() == 2) {
                        return CastManager.join(new String[]{track.getName(), track.getLanguage(), null});
                    }
                }
            }
            return null;
        }
    }

}
