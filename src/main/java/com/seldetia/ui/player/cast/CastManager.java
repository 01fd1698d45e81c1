package com.seldetia.ui.player.cast;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.seldetia.data.model.substitles.Opensub;
import com.seldetia.data.model.watchhistory.ContentType;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import org.json.JSONObject;
import unnamed.CastUtils;
import unnamed.ContextUtils;
import unnamed.Logger;
import unnamed.MediaUtils;
import unnamed.PendingRequest;
import unnamed.QueueCache;
import unnamed.ResourceIds;
import unnamed.StreamDefaults;
import unnamed.ViewIds;

public final class CastManager {

    public interface PositionListener {
        void onPosition(long positionMs);
    }

    public static final class CastStreamOption {
        public final String url;
        public final String server;
        public final String language;
        public final String header;
        public final String userAgent;
        public final boolean hls;

        public CastStreamOption(String url,
                                String server,
                                String language,
                                String header,
                                String userAgent,
                                boolean hls) {
            this.url = url;
            this.server = server;
            this.language = language;
            this.header = header;
            this.userAgent = userAgent;
            this.hls = hls;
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

        // Builds a track from an HLS media tag attribute list, falling back to "Audio <index>" for the label.
        public static AudioTrack parse(long id, String key, String attributes, int index) {
            String[] labels = new String[3];
            String language = CastManager.readAttribute(attributes, "LANGUAGE");
            labels[0] = CastManager.readAttribute(attributes, "NAME");
            labels[1] = language;
            labels[2] = "Audio " + index;
            String label = CastManager.firstNonEmpty(labels);
            return new AudioTrack(id, key, label, language);
        }
    }

    public interface ResultCallback {
        void onResult(boolean subtitlesLoaded);

        void onError(Throwable throwable);
    }

    public static final long[] EMPTY_LONGS = new long[0];
    public static final CastManager INSTANCE = new CastManager();
    /**
     * These fields are volatile so a write on one thread is seen by readers on other threads
     * without locking.
     */
    public volatile CastRequest currentRequest;
    public volatile PendingRequest pendingRequest;
    public final CastState castState = new CastState();

    public static boolean isHlsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The MIME lookup is tried first, then a case-insensitive substring check on the URL.
        if ("application/x-mpegURL".equals(MediaUtils.getMimeType(url))) {
            return true;
        }
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        return lowerUrl.contains(".m3u8") || lowerUrl.contains("/hls/") || lowerUrl.contains("master.m3u8")
                || lowerUrl.contains("playlist.m3u8");
    }

    /**
     * Returns null for empty, zero, negative or non-numeric input. " 42 " gives 42.
     */
    public static Integer parsePositiveInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            int parsed = Integer.parseInt(value.trim());
            if (parsed > 0) {
                return parsed;
            }
        } catch (NumberFormatException e) {
            // not a number
        }
        return null;
    }

    /**
     * Zero, negative and unparseable input all fall back to the given value.
     */
    public static Integer parsePositiveIntOrDefault(String value, Integer fallback) {
        if (!TextUtils.isEmpty(value)) {
            try {
                int parsed = Integer.parseInt(value.trim());
                return parsed <= 0 ? fallback.intValue() : parsed;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }

    public static Integer episodeTmdbId(Episode episode) {
        if (episode == null) {
            return null;
        }
        // The series TMDB id wins over the episode's own TMDB id.
        return firstPositive(episode.getSerieTmdb(), episode.getTmdbId());
    }

    public static ContentType episodeContentType(Episode episode) {
        // An episode is anime either by its type string or by an isAnime flag equal to 1.
        if (episode != null && ("anime".equals(episode.getType())
                || episode.getIsAnime() != null && episode.getIsAnime().intValue() == 1)) {
            return ContentType.ANIME;
        }
        return ContentType.SERIE;
    }

    public static Integer episodeId(Episode episode) {
        if (episode == null) {
            return null;
        }
        // Ids are tried in this order, and the first positive one is used.
        return firstPositive(episode.getId(), episode.getEpisodeId(), episode.getAnimeEpisodeId());
    }

    public static Integer latestEpisodeTmdbId(LatestEpisodes episodes) {
        if (episodes != null) {
            return firstPositive(episodes.getTmdbId());
        }
        return null;
    }

    public static ContentType latestEpisodeContentType(LatestEpisodes episodes) {
        if (episodes != null && "anime".equals(episodes.getType())) {
            return ContentType.ANIME;
        }
        return ContentType.SERIE;
    }

    public static Integer latestEpisodeId(LatestEpisodes episodes) {
        if (episodes != null) {
            return firstPositive(episodes.getEpisodeId(), episodes.getId());
        }
        return null;
    }

    public static Integer mediaTmdbId(Media media) {
        if (media == null) {
            return null;
        }
        // The first non-blank of id and tmdbId is chosen before parsing. A non-blank id that is
        // not a positive number yields null, even if tmdbId would parse.
        return parsePositiveInt(firstNonEmpty(media.getId(), media.getTmdbId()));
    }

    public static ContentType mediaContentType(Media media) {
        String type = media != null ? media.getType() : null;
        if ("anime".equals(type)) {
            return ContentType.ANIME;
        }
        // Only "anime" and "1" are recognized. Any other type, or a null media, counts as a movie.
        if ("1".equals(type)) {
            return ContentType.SERIE;
        }
        return ContentType.MOVIE;
    }

    public static boolean containsTrack(List<MediaTrack> tracks, long trackId) {
        if (tracks != null && !tracks.isEmpty()) {
            for (MediaTrack track : tracks) {
                if (track != null && track.getId() == trackId) {
                    return true;
                }
            }
        }
        return false;
    }

    // Puts the currently playing link first when it is not already among the streams.
    public static List<EpisodeStream> ensureSelectedStream(List<EpisodeStream> streams,
                                                           String link,
                                                           String header,
                                                           String userAgent,
                                                           boolean hls) {
        // With no link, the input is returned as is, including null entries or null itself.
        // Otherwise the result is always a new list with null entries dropped.
        if (TextUtils.isEmpty(link)) {
            return streams;
        }
        List<EpisodeStream> result = new ArrayList<>();
        boolean found = false;
        if (streams != null) {
            for (EpisodeStream stream : streams) {
                if (stream == null) {
                    continue;
                }
                result.add(stream);
                if (TextUtils.equals(link, stream.getLink())) {
                    found = true;
                }
            }
        }
        if (!found) {
            // The synthetic entry uses id 0. It is marked HLS when the caller says so or when the
            // link itself looks like HLS.
            EpisodeStream selected = new EpisodeStream(0, "Selected", link);
            selected.setHeader(header);
            selected.setUseragent(userAgent);
            selected.setHls(hls || isHlsUrl(link) ? 1 : 0);
            result.add(0, selected);
        }
        return result;
    }

    public static String firstNonEmpty(String... values) {
        if (values == null) {
            return null;
        }
        for (String value : values) {
            // Whitespace-only strings are skipped, but the value returned is not trimmed, so " a "
            // comes back as " a ".
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim())) {
                return value;
            }
        }
        return null;
    }

    public static Integer firstPositive(Integer... values) {
        if (values == null) {
            return null;
        }
        for (Integer value : values) {
            // Zero and negative values are skipped as if absent.
            if (value != null && value.intValue() > 0) {
                return value;
            }
        }
        return null;
    }

    public static String formatTime(long milliseconds) {
        // Clamps to the int range before the cast. Negative values become 0, and anything above
        // Integer.MAX_VALUE is capped so the cast cannot wrap.
        return CastUtils.format((int) Math.max(0L, Math.min(milliseconds, 2147483647L)));
    }

    public static List<CastStreamOption> episodeStreamOptions(List<EpisodeStream> streams) {
        List<CastStreamOption> options = new ArrayList<>();
        if (streams != null) {
            for (EpisodeStream stream : streams) {
                // Streams without a link are dropped. The HLS flag is set by either the stream's
                // flag or the URL's shape.
                if (stream != null && !TextUtils.isEmpty(stream.getLink())) {
                    options.add(new CastStreamOption(stream.getLink(), stream.getServer(), stream.getLang(),
                            stream.getHeader(), stream.getUseragent(),
                            stream.getHls() == 1 || isHlsUrl(stream.getLink())));
                }
            }
        }
        return options;
    }

    public static List<CastStreamOption> mediaStreamOptions(List<MediaStream> streams) {
        List<CastStreamOption> options = new ArrayList<>();
        if (streams != null) {
            for (MediaStream stream : streams) {
                if (stream != null && !TextUtils.isEmpty(stream.getLink())) {
                    options.add(new CastStreamOption(stream.getLink(), stream.getServer(), stream.getLang(),
                            stream.getHeader(), stream.getUseragent(),
                            stream.getHls() == 1 || isHlsUrl(stream.getLink())));
                }
            }
        }
        return options;
    }

    // Reads KEY=value or KEY="value" from an HLS attribute list.
    public static String readAttribute(String attributes, String key) {
        if (!TextUtils.isEmpty(attributes) && !TextUtils.isEmpty(key)) {
            String prefix = key + "=";
            // Only the first occurrence of "KEY=" is read. A quoted value runs to the closing
            // quote and keeps any commas inside it, while an unquoted value stops at the first
            // comma. An unterminated value runs to the end. Example: LANGUAGE="en",NAME="English"
            // with key NAME gives English.
            int index = attributes.indexOf(prefix);
            if (index < 0) {
                return null;
            }
            int start = index + prefix.length();
            boolean quoted = start < attributes.length() && attributes.charAt(start) == '"';
            if (quoted) {
                start++;
            }
            int end;
            for (end = start; end < attributes.length(); end++) {
                char current = attributes.charAt(end);
                if (quoted && current == '"' || !quoted && current == ',') {
                    break;
                }
            }
            return attributes.substring(start, end).trim();
        }
        return null;
    }

    public static CastManager getInstance() {
        return INSTANCE;
    }

    public final void enqueueMedia(Context context,
                                   RemoteMediaClient remoteMediaClient,
                                   CastRequest request,
                                   int action,
                                   long positionMs) {
        MediaInfo mediaInfo = buildMediaInfo(request, true, true);
        String message = null;
        QueueCache queueCache = QueueCache.getInstance(context);
        // The start time is in seconds. For example, positionMs 90500 gives 90.5, and negative
        // positions start at 0.
        MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                .setAutoplay(true)
                .setPreloadTime(20)
                .setStartTime(Math.max(0L, positionMs) / 1000.0)
                .build();

        // While the cache is active and non-empty, the whole queue is reloaded rather than edited
        // in place. Only PLAY_NOW and ADD_TO_QUEUE act here; any other action returns with nothing
        // sent and no toast.
        if (queueCache.isActive() && queueCache.size() > 0) {
            if (action == ViewIds.PLAY_NOW || action == ViewIds.ADD_TO_QUEUE) {
                MediaQueueItem[] queueItems = CastUtils.appendToQueueItems(
                        queueCache.getItems(),
                        mediaQueueItem);
                // The start index equals the old cache size, which is where the appended item
                // lands. With 3 cached items at indices 0 to 2, the new item sits at index 3 and
                // plays at once. This holds for both PLAY_NOW and ADD_TO_QUEUE.
                remoteMediaClient.queueLoad(
                        queueItems,
                        queueCache.size(),
                        MediaStatus.REPEAT_MODE_REPEAT_OFF,
                        null);
            }
            return;
        }

        // An empty cache always gets a fresh one-item queue starting at index 0, whatever the
        // action. No toast is shown.
        if (queueCache.size() == 0) {
            remoteMediaClient.queueLoad(
                    new MediaQueueItem[]{mediaQueueItem},
                    0,
                    MediaStatus.REPEAT_MODE_REPEAT_OFF,
                    null);
            return;
        }

        int currentIndex = queueCache.getCurrentIndex();
        if (action == ViewIds.PLAY_NOW) {
            remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
        } else if (action == ViewIds.PLAY_NEXT) {
            int next = queueCache.nextIndex(currentIndex);
            // When the next index is the last slot, the item is appended. Otherwise it is inserted
            // before the item at next + 1, so it lands right after next. Example: size 5, current
            // 1, next 2 inserts before the item at index 3.
            if (next == queueCache.size() - 1) {
                remoteMediaClient.queueAppendItem(mediaQueueItem, null);
            } else {
                remoteMediaClient.queueInsertItems(
                        new MediaQueueItem[]{mediaQueueItem},
                        queueCache.itemAt(next + 1).getItemId(),
                        null);
            }
            message = context.getString(ResourceIds.queuedNextMessage);
        } else if (action == ViewIds.ADD_TO_QUEUE) {
            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
            message = context.getString(ResourceIds.queuedLastMessage);
        }

        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public final boolean hasCustomHeaders(CastRequest request) {
        // The defaults are the second choice in each pair, so a non-empty StreamDefaults value
        // counts as a custom header even when the request sets none.
        return !TextUtils.isEmpty(firstNonEmpty(CastRequest.getHeader(request), StreamDefaults.HEADER))
                || !TextUtils.isEmpty(firstNonEmpty(CastRequest.getUserAgent(request), StreamDefaults.USER_AGENT));
    }

    public boolean isCastConnected(Context context) {
        Session session = getCastSession(context);
        return session != null && session.isConnected();
    }

    // True when the configured receiver is Google's Default Media Receiver.
    public final boolean isDefaultReceiver(Context context) {
        try {
            return "CC1AD845".equalsIgnoreCase(context.getString(ResourceIds.castReceiverAppId));
        } catch (Exception e) {
            Logger.forTag("ChromecastManager").error(e, "Unable to resolve Cast receiver app id");
            return false;
        }
    }

    // The default receiver cannot send custom headers or reach local-network hosts.
    public final boolean needsStreamProxy(Context context, CastRequest request) {
        // A proxy is only ever needed for the default receiver. Either a custom header or user
        // agent, or a local-network URL, is enough to require it.
        return isDefaultReceiver(context) && (hasCustomHeaders(request) || isLocalNetworkUrl(CastRequest.getUrl(request)));
    }

    // Loopback, .local and private IPv4 ranges (10/8, 172.16/12, 192.168/16).
    public final boolean isLocalNetworkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String host = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            String lowerHost = host.toLowerCase(Locale.ROOT);
            if (!"localhost".equals(lowerHost) && !lowerHost.endsWith(".local") && !lowerHost.startsWith("127.")
                    && !lowerHost.startsWith("10.") && !lowerHost.startsWith("192.168.")) {
                if (lowerHost.startsWith("172.")) {
                    String[] parts = lowerHost.split("\\.");
                    if (parts.length > 1) {
                        int secondOctet;
                        try {
                            secondOctet = Integer.parseInt(parts[1]);
                        } catch (NumberFormatException e) {
                            return false;
                        }
                        return secondOctet >= 16 && secondOctet <= 31;
                    }
                }
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger.forTag("ChromecastManager").error(e, "Unable to inspect cast url host");
            return false;
        }
    }

    public final void addArtwork(MediaMetadata metadata, String artworkUrl) {
        if (TextUtils.isEmpty(artworkUrl)) {
            return;
        }
        try {
            // A bad artwork URL is logged, and the metadata is left without an image.
            metadata.addImage(new WebImage(Uri.parse(artworkUrl)));
        } catch (Exception e) {
            Logger.forTag("ChromecastManager").error(e, "Unable to attach cast artwork");
        }
    }

    public final List<MediaTrack> fetchAudioTracks(CastRequest request) throws IOException {
        if (request != null && CastRequest.isHlsStream(request)
                && !TextUtils.isEmpty(CastRequest.getHlsMasterUrl(request))) {
            String playlist = fetchPlaylistText(request);
            List<AudioTrack> tracks = parseAudioTracks(CastRequest.getHlsMasterUrl(request), playlist);
            if (tracks.isEmpty()) {
                return Collections.emptyList();
            }
            // Parsed tracks are stored on the request before the Cast tracks are built, so their
            // ids line up. An empty parse stores nothing.
            CastRequest.setAudioTracks(request, tracks);
            return buildAudioMediaTracks(tracks);
        }
        return Collections.emptyList();
    }

    public PlayerControls createPlayerControls(AppCompatActivity activity) {
        // Returns null when the current layout has no controls view.
        View view = activity.findViewById(ViewIds.CAST_PLAYER_CONTROLS);
        if (view == null) {
            return null;
        }
        return new PlayerControls(activity, view);
    }

    public final List<TrackOption> fetchStreamVariants(CastRequest request) throws IOException {
        if (request != null && CastRequest.isHlsStream(request)
                && !TextUtils.isEmpty(CastRequest.getHlsMasterUrl(request))) {
            String playlist = fetchPlaylistText(request);
            List<TrackOption> options = parseVariantStreams(CastRequest.getHlsMasterUrl(request), playlist);
            if (options.isEmpty()) {
                return options;
            }

            List<TrackOption> result = new ArrayList<>();
            // The master playlist URL goes in front of the parsed variants. For example, 3
            // variants yield 4 options with the master at index 0. When there are no variants, the
            // master is not added either.
            result.add(TrackOption.fromUrl(CastRequest.getHlsMasterUrl(request)));
            result.addAll(options);
            return result;
        }
        return Collections.emptyList();
    }

    public MiniControls createMiniControls(AppCompatActivity activity) {
        View view = activity.findViewById(ViewIds.CAST_MINI_CONTROLS);
        if (view == null) {
            return null;
        }
        return new MiniControls(activity, view);
    }

    public final boolean matchesMetadata(MediaMetadata metadata, CastRequest request) {
        if (metadata == null) {
            return false;
        }
        String title = metadata.getString("com.google.android.gms.cast.metadata.TITLE");
        String subtitle = metadata.getString("com.google.android.gms.cast.metadata.SUBTITLE");
        // The title must equal the first non-blank of the request's title, subtitle and URL. The
        // subtitle is compared only when the request has one.
        return !TextUtils.isEmpty(title)
                && TextUtils.equals(title, firstNonEmpty(CastRequest.getTitle(request),
                        CastRequest.getSubtitle(request), CastRequest.getUrl(request)))
                && (TextUtils.isEmpty(CastRequest.getSubtitle(request))
                        || TextUtils.equals(subtitle, CastRequest.getSubtitle(request)));
    }

    public final void bindRouteButton(AppCompatActivity activity, MediaRouteButton button) {
        // Posting defers the work until the button is attached and laid out. A missing window
        // token means the view is detached, so nothing is bound.
        button.post(() -> {
            if (button.getWindowToken() == null) {
                return;
            }
            try {
                // The tag marks buttons already wired to the cast framework.
                if ("cast_route_button_bound".equals(button.getTag())) {
                    Logger.forTag("ChromecastManager").debug("bindToolbarRouteButton(): route button already bound");
                    refreshRouteButton(button);
                    return;
                }
                Logger.forTag("ChromecastManager").debug("bindToolbarRouteButton(): binding toolbar route button");
                CastButtonFactory.setUpMediaRouteButton(activity, ContextUtils.getMainExecutor(activity), button)
                        .addOnSuccessListener(result -> {
                            Logger.forTag("ChromecastManager").debug("bindToolbarRouteButton(): toolbar route button bound");
                            // The tag is set only after binding succeeds. A failed bind hides the
                            // button and leaves it untagged, so a later call tries again.
                            button.setTag("cast_route_button_bound");
                            refreshRouteButton(button);
                        }).addOnFailureListener(error -> {
                            Logger.forTag("ChromecastManager").error(error, "Unable to bind toolbar cast route button");
                            button.setVisibility(View.GONE);
                        });
            } catch (Exception e) {
                Logger.forTag("ChromecastManager").error(e, "Unable to bind toolbar cast route button");
                button.setVisibility(View.GONE);
            }
        });
    }

    public final boolean attachSubtitles(CastRequest request, List<Opensub> subtitles) {
        if (request != null && subtitles != null && !subtitles.isEmpty()) {
            List<MediaSubstitle> converted = new ArrayList<>();
            for (Opensub opensub : subtitles) {
                // Each subtitle is converted against the tracks already on the request.
                // Conversions that yield null are dropped.
                MediaSubstitle subtitle = toMediaSubtitle(opensub, CastRequest.getSubtitleTracks(request));
                if (subtitle != null) {
                    converted.add(subtitle);
                }
            }
            // The result is whatever addSubtitleTracks reports. Null or empty input returns false
            // without touching the request.
            return CastRequest.addSubtitleTracks(request, converted);
        }
        return false;
    }

    public final void bindRouteButtons(AppCompatActivity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        List<MediaRouteButton> buttons = new ArrayList<>();
        findRouteButtons(contentView, buttons);
        // The fixed-id button is used only when the tree search found no route buttons.
        if (buttons.isEmpty()) {
            MediaRouteButton button = (MediaRouteButton) activity.findViewById(ViewIds.MEDIA_ROUTE_BUTTON);
            if (button != null) {
                buttons.add(button);
            }
        }
        Logger.forTag("ChromecastManager").debug("bindToolbarRouteButtons(): found %d route button(s)", buttons.size());
        for (MediaRouteButton button : buttons) {
            bindRouteButton(activity, button);
        }
    }

    public final String normalize(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // A whitespace-only value becomes an empty string, not null.
        return value.trim().toLowerCase(Locale.ROOT);
    }

    public final List<MediaTrack> buildAudioMediaTracks(List<AudioTrack> tracks) {
        if (tracks != null && !tracks.isEmpty()) {
            List<MediaTrack> mediaTracks = new ArrayList<>();
            for (AudioTrack track : tracks) {
                if (track == null) {
                    continue;
                }
                try {
                    // A track the builder rejects is logged and skipped, so the other tracks still
                    // go out. The name falls back from label to language to "Audio", and the
                    // language falls back to "und", the ISO 639 code for undetermined.
                    mediaTracks.add(new MediaTrack.Builder(track.id, MediaTrack.TYPE_AUDIO)
                            .setName(firstNonEmpty(track.label, track.language, "Audio"))
                            .setLanguage(firstNonEmpty(track.language, "und")).build());
                } catch (Exception e) {
                    Logger.forTag("ChromecastManager").error(e, "Skipping invalid audio track");
                }
            }
            return mediaTracks;
        }
        return Collections.emptyList();
    }

    public final void openExpandedControls(Context context) {
        Intent intent = new Intent(context, ExpandedControlsActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // Rebuilds a request from the "cast_controls" custom data attached to a loaded MediaInfo.
    public final CastRequest parseCastRequest(MediaInfo mediaInfo) {
        // A request is rebuilt only when the MediaInfo has a content id, custom data and a
        // "cast_controls" object. Otherwise the result is null.
        if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getContentId()) && mediaInfo.getCustomData() != null) {
            JSONObject controls = mediaInfo.getCustomData().optJSONObject("cast_controls");
            if (controls == null) {
                return null;
            }
            MediaMetadata metadata = mediaInfo.getMetadata();
            return CastRequest.Builder.withStreamOptions(CastRequest.Builder.withHlsMasterUrl(new CastRequest.Builder()
                    .setUrl(mediaInfo.getContentId())
                    .setTitle(controls.optString("title",
                            metadata != null ? metadata.getString("com.google.android.gms.cast.metadata.TITLE") : null))
                    .setSubtitle(controls.optString("subtitle",
                            metadata != null ? metadata.getString("com.google.android.gms.cast.metadata.SUBTITLE") : null))
                    .setArtworkUrl(controls.optString("artworkUrl", null))
                    .setHeader(controls.optString("header", null))
                    .setUserAgent(controls.optString("userAgent", null))
                    .setLiveStream(controls.optBoolean("liveStream", mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE))
                    .setHlsStream(controls.optBoolean("hlsStream", false)), controls.optString("hlsMasterUrl", null)),
                    parseStreamOptions(controls.optJSONArray("streamOptions"))).build();
        }
        return null;
    }

    public final InputStream openInputStream(HttpURLConnection connection) throws IOException {
        InputStream inputStream = connection.getInputStream();
        String contentEncoding = connection.getContentEncoding();
        // Decompression is chosen from the Content-Encoding header alone. The caller owns the
        // returned stream and must close it.
        if (contentEncoding != null && contentEncoding.toLowerCase(Locale.ROOT).contains("gzip")) {
            return new GZIPInputStream(inputStream);
        }
        return inputStream;
    }
}
