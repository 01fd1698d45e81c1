package com.seldetia.ui.player.cast;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.ui.player.cast.queue.ui.QueueListViewActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import unnamed.ApiService;
import unnamed.CastControls;
import unnamed.DebugLog;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.Logger;
import unnamed.PlaybackControls;
import unnamed.PlaybackDialogs;
import unnamed.QueueCache;
import unnamed.ResourceIds5;
import unnamed.WatchHistoryRepository;

public final class CastManager {
    /**
     * Shared zero-length array. It is immutable, so it can be handed out instead of allocating a
     * new empty array.
     */
    public static final long[] EMPTY_LONGS = new long[0];

    public volatile MediaRequest currentRequest;
    public volatile WatchHistoryRepository controller;
    public final ListenerHolder callbacks = new ListenerHolder();

    public static final class SubtitleOption {
        public final String url;
        public final String label;
        public final boolean external;
        public final int bandwidth;

        public SubtitleOption(String url, String label, boolean external, int bandwidth) {
            this.url = url;
            this.label = label;
            this.external = external;
            this.bandwidth = bandwidth;
        }

        public static SubtitleOption external(String url) {
            // An external option gets the largest possible bandwidth, so it is never below a
            // bandwidth parsed from a tag. It also has no label.
            return new SubtitleOption(url, null, true, Integer.MAX_VALUE);
        }

        // Formats a bandwidth in bits per second as "x kbps" or "x.y Mbps".
        public static String formatBitrate(Integer bitrate) {
            // Both the null check and the positive check are needed: a null, zero or negative
            // bandwidth gives null, so callers can leave the bitrate out of a label.
            if (bitrate != null && bitrate.intValue() > 0) {
                // Integer division rounds down, and the floor of 1 keeps very small rates from
                // showing as "0 kbps". For example 800 bps gives "1 kbps" and 999,999 bps gives
                // "999 kbps".
                int kbps = Math.max(1, bitrate.intValue() / 1000);
                // Rates from 1000 kbps up switch to Mbps with one decimal. For example 2,500,000
                // bps gives 2500 kbps, which becomes "2.5 Mbps".
                if (kbps >= 1000) {
                    // Locale.ROOT keeps the decimal separator a dot whatever the device locale is.
                    return String.format(Locale.ROOT, "%.1f Mbps", Float.valueOf(kbps / 1000.0F));
                }
                return kbps + " kbps";
            }
            return null;
        }

        // Turns a "WIDTHxHEIGHT" resolution into "HEIGHTp"; other values are returned unchanged.
        public static String formatResolution(String resolution) {
            if (TextUtils.isEmpty(resolution)) {
                return null;
            }
            // Lowercasing first lets "1920X1080" split the same way as "1920x1080". Both give
            // "1080p".
            String[] parts = resolution.toLowerCase(Locale.ROOT).split("x");
            // Anything that does not split into exactly two parts is returned unchanged, for
            // example "720p" or "auto".
            if (parts.length == 2) {
                try {
                    int height = Integer.parseInt(parts[1].trim());
                    // A zero or negative height, or a height that does not parse, leaves the
                    // original text as it was. So "1920x0" stays "1920x0".
                    if (height > 0) {
                        resolution = height + "p";
                    }
                } catch (NumberFormatException ignored) {}
            }
            return resolution;
        }

        public static SubtitleOption quality(String url, String attributes, int index) {
            String resolution = findTagValue(attributes, "RESOLUTION");
            String name = findTagValue(attributes, "NAME");
            // A BANDWIDTH tag that is missing or does not parse gives a null bitrate. The option's
            // bandwidth is then 0, and the bitrate is left out of the label.
            Integer bitrate = parseInteger(findTagValue(attributes, "BANDWIDTH"), null);
            int bandwidth = bitrate != null ? bitrate.intValue() : 0;
            String joined = join(new String[]{formatResolution(resolution), name, formatBitrate(bitrate)});
            // When resolution, name and bitrate add nothing, the label falls back to the 1-based
            // position, for example "Quality 3".
            String label = TextUtils.isEmpty(joined) ? "Quality " + index : joined;
            return new SubtitleOption(url, label, false, bandwidth);
        }
    }

    public static final class CastStreamOption {
        public final String id;
        public final String label;
        public final String language;
        public final String url;
        public final String language2;
        public final boolean external;

        public CastStreamOption(String id, String label, String language, String url, String language2, boolean external) {
            this.id = id;
            this.label = label;
            this.language = language;
            this.url = url;
            this.language2 = language2;
            this.external = external;
        }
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

        /**
         * The caller's index is put into the label as "Audio N". The language is kept separately
         * on the track as well as in the label.
         */
        public static AudioTrack create(long id, String key, String options, int index) {
            String lang = findTagValue(options, "LANGUAGE");
            String label = join(new String[]{findTagValue(options, "NAME"), lang, "Audio " + index});
            return new AudioTrack(id, key, label, lang);
        }
    }

    public static final class MediaRequest {
        public final String sourceId;
        public final String url;
        public final String title;
        public final String language;
        public final String mimeType;
        public final String streamFormat;
        public final String subtitleUrl;
        public final boolean isLocal;
        public final boolean isExternal;
        public final List subtitleOptions;
        public final List subtitles;
        public final List audioTracks;
        public final ContentType contentType;
        public final Integer season;
        public final Integer episode;
        public final ApiService api;
        public final String mediaKey;
        public final String episodeKey;
        public final String seriesKey;

        public MediaRequest(Builder builder) {
            this.sourceId = builder.sourceId;
            // The source id is joined onto the url only for external requests. Local requests keep
            // the builder's url as given.
            this.url = join(new String[]{builder.url, builder.isExternal ? builder.sourceId : null});

            this.title = builder.title;
            this.language = builder.language;
            this.mimeType = builder.mimeType;
            this.streamFormat = builder.streamFormat;
            this.subtitleUrl = builder.subtitleUrl;
            this.isLocal = builder.isLocal;
            this.isExternal = builder.isExternal;
            // The lists are copied, so the request never shares them with the builder or the
            // caller, and they are never null. An empty list stands for "none".
            this.subtitleOptions = builder.subtitleOptions != null ? new ArrayList(builder.subtitleOptions) : new ArrayList();
            this.subtitles = builder.subtitles != null ? new ArrayList(builder.subtitles) : new ArrayList();
            this.audioTracks = builder.audioTracks != null ? new ArrayList(builder.audioTracks) : new ArrayList();

            this.contentType = builder.contentType;
            this.season = builder.season;
            this.episode = builder.episode;

            this.api = builder.api;
            this.mediaKey = builder.mediaKey;
            this.episodeKey = builder.episodeKey;
            this.seriesKey = builder.seriesKey;
        }

        /**
         * Always builds an external request. For an external option the stream and the url are
         * both the joined local url; otherwise the option's own url becomes the source id. Audio
         * tracks are carried over.
         */
        public final MediaRequest copyWithSubtitle(SubtitleOption option) {
            String localUrl = join(new String[]{this.url, this.sourceId});
            String streamUrl = option.external ? localUrl : option.url;

            return new Builder()
                    .setSourceId(streamUrl)
                    .withUrl(localUrl)
                    .setTitle(title)
                    .setLanguage(language)
                    .setMimeType(mimeType)
                    .setStreamFormat(streamFormat)
                    .setSubtitleUrl(subtitleUrl)
                    .setLocal(isLocal)
                    .setExternal(true)
                    .withSubtitleOptions(subtitleOptions)
                    .setSubtitles(subtitles)
                    .withAudioTracks(audioTracks)
                    .setContentInfo(contentType, season, episode)
                    .setIdentifiers(api, mediaKey, episodeKey, seriesKey)
                    .build();
        }

        /**
         * Field mapping: option.url goes to streamFormat and option.language2 to subtitleUrl.
         * Audio tracks are not passed on, so the new request starts with an empty audio track
         * list.
         */
        public final MediaRequest copyWithStreamOption(CastStreamOption option) {
            return new Builder()
                    .setSourceId(option.id)
                    .withUrl(option.external ? option.id : null)
                    .setTitle(title)
                    .setLanguage(language)
                    .setMimeType(mimeType)
                    .setStreamFormat(option.url)
                    .setSubtitleUrl(option.language2)
                    .setLocal(isLocal)
                    .setExternal(option.external)
                    .withSubtitleOptions(subtitleOptions)
                    .setSubtitles(subtitles)
                    .setContentInfo(contentType, season, episode)
                    .setIdentifiers(api, mediaKey, episodeKey, seriesKey)
                    .build();
        }

        /**
         * Synchronized because the same request can be reached from async subtitle loading and
         * from the UI. Null entries are skipped and duplicates are not filtered. Returns true only
         * if at least one entry was added.
         */
        public final synchronized boolean addSubtitles(List subtitles) {
            boolean changed = false;
            if (subtitles == null || subtitles.isEmpty()) return false;

            for (Object obj : subtitles) {
                // Every non-null entry must be a MediaSubstitle; any other type throws
                // ClassCastException.
                MediaSubstitle subtitle = (MediaSubstitle) obj;
                if (subtitle != null) {
                    this.subtitles.add(subtitle);
                    changed = true;
                }
            }
            return changed;
        }

        /**
         * Replaces the whole list under the same lock as addSubtitles. Passing null simply clears
         * it.
         */
        public final synchronized void setAudioTracks(List tracks) {
            audioTracks.clear();
            if (tracks != null) {
                audioTracks.addAll(tracks);
            }
        }

        public static final class Builder {
            public String sourceId;
            public String url;
            public String title;
            public String language;
            public String mimeType;
            public String streamFormat;
            public String subtitleUrl;
            public boolean isLocal;
            public boolean isExternal;
            public List subtitleOptions;
            public List subtitles;
            public List audioTracks;
            public ContentType contentType;
            public Integer season;
            public Integer episode;

            public ApiService api;
            public String mediaKey;
            public String episodeKey;
            public String seriesKey;

            public Builder setSourceId(String sourceId) {
                this.sourceId = sourceId;
                return this;
            }

            public Builder setExternal(boolean External) {
                isExternal = External;
                return this;
            }

            public Builder setStreamFormat(String streamFormat) {
                this.streamFormat = streamFormat;
                return this;
            }

            public Builder setSubtitleUrl(String subtitleUrl) {
                this.subtitleUrl = subtitleUrl;
                return this;
            }

            public Builder setLocal(boolean local) {
                isLocal = local;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setLanguage(String language) {
                this.language = language;
                return this;
            }

            public Builder setMimeType(String mimeType) {
                this.mimeType = mimeType;
                return this;
            }

            /**
             * Stores the caller's list as is. build() copies it, so later changes to that list do
             * not reach the request.
             */
            public Builder setSubtitles(List Subtitles) {
                this.subtitles = Subtitles;
                return this;
            }

            public Builder setContentInfo(ContentType contentType, Integer season, Integer episode) {
                this.contentType = contentType;
                this.season = season;
                this.episode = episode;
                return this;
            }

            public Builder setIdentifiers(ApiService api, String movieId, String episodeId, String seriesId) {
                this.api = api;
                this.mediaKey = movieId;
                this.episodeKey = episodeId;
                this.seriesKey = seriesId;
                return this;
            }

            public Builder setSubtitleOptions(List subtitleOptions) {
                this.subtitleOptions = copyStreamList(subtitleOptions);
                return this;
            }

            public Builder setSubtitleOptionsFrom(List list) {
                this.subtitleOptions = toStreamOptions(list);
                return this;
            }

            /**
             * Unlike setSubtitleOptions, the list is copied without conversion. Its elements must
             * already be the type the request expects.
             */
            public final Builder withSubtitleOptions(List subtitleOptions) {
                this.subtitleOptions = subtitleOptions != null ? new ArrayList(subtitleOptions) : null;
                return this;
            }

            public final Builder withAudioTracks(List audioTracks) {
                this.audioTracks = audioTracks != null ? new ArrayList(audioTracks) : null;
                return this;
            }

            public final Builder withUrl(String url) {
                this.url = url;
                return this;
            }

            public MediaRequest build() {
                return new MediaRequest(this);
            }
        }
    }

    /**
     * onResult reports completion together with a success flag; onError is for failures that
     * throw.
     */
    public interface ResultCallback {
        void onResult(boolean success);
        void onError(Throwable throwable);
    }

    public interface PositionListener {
        void onPosition(long positionMs);
    }

    /**
     * Holds the activity only through a WeakReference so it does not keep a finished activity
     * alive. Every entry point must re-read it and return early when it is gone.
     */
    public static final class MiniController extends RemoteMediaClient.Callback implements RemoteMediaClient.ProgressListener, SessionManagerListener, SeekBar.OnSeekBarChangeListener {
        public final WeakReference activityRef;
        public final ImageButton skipPreviousButton;
        public final ImageButton rewindButton;
        public final ImageButton stopButton;
        public final ImageButton playPauseButton;
        public final ImageButton forwardButton;
        public final ImageButton skipNextButton;
        public final SeekBar seekBar;
        public final TextView positionText;
        public final TextView durationText;
        public final TextView subtitleText;
        public final TextView artistText;
        public final TextView extraText;
        public CastSession castSession;
        public RemoteMediaClient remoteMediaClient;
        public boolean seeking;
        public boolean sessionActive;
        public long lastPosition;
        public CastControls audioTracks;
        public PlaybackControls trackDialog;
        public Disposable subtitleSubscription;
        public Disposable extraSubscription;
        public Disposable pendingSubscription;

        public final void openQueueList() {
            // The queue check comes first, so no activity is started for an empty queue.
            if (!hasQueue()) return;

            AppCompatActivity activity = (AppCompatActivity) activityRef.get();
            if (activity == null || activity.isFinishing()) return;

            activity.startActivity(new Intent(activity, QueueListViewActivity.class));
        }

        public final void showSubtitleChooser() {
            AppCompatActivity activity = (AppCompatActivity) activityRef.get();
            if (activity == null || activity.isFinishing() || remoteMediaClient == null) return;

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            MediaRequest request = getMediaRequest(CastManager.getInstance(), mediaInfo);
            if (request == null || request.subtitleOptions.isEmpty()) {
                Toast.makeText(activity, ResourceIds5.noStreamsMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            CharSequence[] labels = new CharSequence[request.subtitleOptions.size()];
            for (int index = 0; index < request.subtitleOptions.size(); index++) {
                // Options are numbered from 1 in their labels.
                labels[index] = getServerLabel(activity, (CastStreamOption) request.subtitleOptions.get(index), index + 1);
            }

            PlaybackDialogs.showChoiceDialogById(activity, ResourceIds5.streamChooserTitle, labels, (dialog, which) -> {
                // The index is checked again because the dialog callback runs later, against a
                // request list that is still mutable.
                if (which >= 0 && which < request.subtitleOptions.size()) {
                    switchServer(request, (CastStreamOption) request.subtitleOptions.get(which));
                }
            });
        }

        public final void showAudioTrackDialog() {
            Activity activity = (AppCompatActivity) activityRef.get();
            if (activity == null || activity.isFinishing() || remoteMediaClient == null) return;

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();

            List audioTrackList = getTrackItems(mediaInfo);
            MediaRequest request = getMediaRequest(CastManager.getInstance(), mediaInfo);
            Long activeTrackId = getActiveTrackId(mediaInfo, mediaStatus);
            // Any open dialog is dismissed first, so only one track dialog is ever referenced by
            // audioTracks.
            dismissDialogs();

            audioTracks = new CastControls(activity, audioTrackList, activeTrackId, new CastControls.TrackSelectionListener() {
                @Override
                public void onSelected(Long trackId) {
                    // The field is cleared before the selection is applied, so the identity checks
                    // below ignore this dialog from now on.
                    MiniController.setAudioTracks(MiniController.this, null);
                    MiniController.onTrackDialogClosed(MiniController.this);
                    MiniController.selectTrack(MiniController.this, trackId);
                }

                @Override
                public void onDismissed() {
                    MiniController.setAudioTracks(MiniController.this, null);
                    MiniController.onTrackDialogClosed(MiniController.this);
                }
            });
            audioTracks.show();

            if (request != null && hasExternalSubtitles(CastManager.getInstance(), request)) {
                CastControls dialog = audioTracks;
                dialog.setLoading(true, null);

                subtitleSubscription = loadExternalSubtitles(CastManager.getInstance(), request, new ResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        setSubtitleSubscription(MiniController.this, null);

                        // The identity check drops a result that arrives after this dialog was
                        // dismissed or replaced by a newer one.
                        if (getAudioTracks(MiniController.this) == dialog) {
                            dialog.setLoading(false, null);
                            // The remote client is read again at this point because the session
                            // may have changed while the subtitles were loading.
                            if (success) {
                                dialog.setTracks(toTrackList(CastManager.getInstance(), request.subtitles),
                                        findSelectedTrackId(MiniController.this,
                                                getRemoteMediaClient(MiniController.this) != null ? getRemoteMediaClient(MiniController.this).getMediaInfo() : null,
                                                getRemoteMediaClient(MiniController.this) != null ? getRemoteMediaClient(MiniController.this).getMediaStatus() : null));
                                updateSelectedTracks(MiniController.this,
                                        getRemoteMediaClient(MiniController.this) != null ? getRemoteMediaClient(MiniController.this).getMediaInfo() : null,
                                        getRemoteMediaClient(MiniController.this) != null ? getRemoteMediaClient(MiniController.this).getMediaStatus() : null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setSubtitleSubscription(MiniController.this, null);
                        Logger.forTag("ChromecastManager").error(throwable, "Unable to load external cast subtitles");
                        if (getAudioTracks(MiniController.this) == dialog) {
                            dialog.setLoading(false, null);
                        }
                    }
                });
            }
        }

        public void refresh() {
            updateViews();
        }

        public final void reloadWithAudioTrack(Long trackId) {
            AppCompatActivity activity = (AppCompatActivity) activityRef.get();
            if (activity == null || remoteMediaClient == null) return;

            MediaInfo oldMedia = remoteMediaClient.getMediaInfo();
            MediaRequest oldMediaRequest = getMediaRequest(CastManager.getInstance(), oldMedia);

            if (oldMediaRequest == null || oldMediaRequest.audioTracks == null || oldMediaRequest.audioTracks.isEmpty()) {
                DebugLog.warn("No cast request audio tracks available for reload");
                return;
            }

            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            // States 2 and 4 are PLAYING and BUFFERING in the Cast MediaStatus constants, and a
            // missing status counts as playing. A paused player stays paused after the reload.
            boolean autoplay = mediaStatus == null ||
                    mediaStatus.getPlayerState() == 2 ||
                    mediaStatus.getPlayerState() == 4;
            // The position is captured before load(), so the reloaded media resumes where it was.
            long position = remoteMediaClient.getApproximateStreamPosition();
            // The currently active track is passed along with the new choice, so the reload can
            // keep the other active tracks.
            Long activeTrackId = getActiveTrackId(oldMedia, mediaStatus);
            MediaInfo newMedia = buildMediaInfo(CastManager.getInstance(), oldMediaRequest, true, true);

            remoteMediaClient.load(
                    buildLoadRequest(CastManager.getInstance(), newMedia, oldMediaRequest, position, autoplay, buildAudioTrackIds(trackId, activeTrackId))
            ).setResultCallback(result -> {
                if (!result.getStatus().isSuccess()) {
                    Logger.forTag("ChromecastManager").warn("Unable to reload Chromecast media with audio tracks: %s", result.getStatus().getStatusCode());
                    Toast.makeText(activity, ResourceIds5.reloadFailedMessage, Toast.LENGTH_SHORT).show();
                } else {
                    onMediaReloaded();
                }
            });
        }

        public final void reloadWithSubtitleTrack(Long trackId) {
            AppCompatActivity activity = (AppCompatActivity) activityRef.get();
            if (activity == null || remoteMediaClient == null) return;

            MediaInfo oldMedia = remoteMediaClient.getMediaInfo();
            MediaRequest oldMediaRequest = getMediaRequest(CastManager.getInstance(), oldMedia);

            if (oldMediaRequest == null || oldMediaRequest.subtitles == null || oldMediaRequest.subtitles.isEmpty()) {
                DebugLog.warn("No cast request subtitles available for reload");
                return;
            }

            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            boolean autoplay = mediaStatus == null ||
                    mediaStatus.getPlayerState() == 2 ||
                    mediaStatus.getPlayerState() == 4;

            long position = remoteMediaClient.getApproximateStreamPosition();
            MediaInfo newMedia = buildMediaInfo(CastManager.getInstance(), oldMediaRequest, true, true);
            // Only the chosen subtitle id is sent here. Other active tracks are not carried into
            // this reload.
            long[] selectedSubtitles = buildSubtitleTrackIds(trackId);

            remoteMediaClient.load(
                    buildLoadRequest(CastManager.getInstance(), newMedia, oldMediaRequest, position, autoplay, selectedSubtitles)
            ).setResultCallback(result -> {
                if (!result.getStatus().isSuccess()) {
                    Logger.forTag("ChromecastManager").warn("Unable to reload Chromecast media with subtitle tracks: %s", result.getStatus().getStatusCode());
                    Toast.makeText(activity, ResourceIds5.reloadFailedMessage, Toast.LENGTH_SHORT).show();
                } else {
                    onMediaReloaded();
                }
            });
        }

        // Saves watch progress at most every 30 seconds unless forced; live streams are skipped.
        public final void saveProgress(boolean force) {
            AppCompatActivity activity = (AppCompatActivity) activityRef.get();
            if (activity == null || remoteMediaClient == null) return;

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            // Stream type 2 is STREAM_TYPE_LIVE in the Cast MediaInfo constants.
            if (mediaInfo == null || mediaInfo.getStreamType() == 2) return;

            long currentPosition = System.currentTimeMillis();
            // lastPosition holds the wall-clock time of the last save, not a playback position. It
            // is updated before saving, so a failed save still waits out the full interval.
            if (force || currentPosition - lastPosition >= 30000L) {
                lastPosition = currentPosition;
                saveWatchProgress(CastManager.getInstance(), activity, getMediaRequest(CastManager.getInstance(), mediaInfo), remoteMediaClient.getApproximateStreamPosition(), mediaInfo.getStreamDuration());
            }
        }

        // Uses the receiver's queue when a media status is known, otherwise the local queue cache.
        public final boolean hasQueue() {
            MediaStatus mediaStatus = remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null;
            if (mediaStatus != null) {
                try {
                    // A known status with an empty queue returns false here without consulting the
                    // local cache.
                    List<MediaQueueItem> queueItems = mediaStatus.getQueueItems();
                    return queueItems != null && !queueItems.isEmpty();
                } catch (Exception exception) {
                    // If the receiver's queue cannot be read, the local cache is checked instead.
                    Logger.forTag("ChromecastManager").error(exception, "Unable to inspect remote media queue");
                }
            }

            AppCompatActivity activity = (AppCompatActivity) activityRef.get();
            if (activity == null) return false;

            try {
                return QueueCache.forContext(activity).size() > 0;
            } catch (Exception exception) {
                Logger.forTag("ChromecastManager").error(exception, "Unable to inspect local queue cache");
                return false;
            }
        }
    }
}
