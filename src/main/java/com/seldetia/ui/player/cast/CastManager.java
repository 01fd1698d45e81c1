package com.seldetia.ui.player.cast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import com.bumptech.glide.Glide;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.seldetia.data.model.substitles.Opensub;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.data.model.watchhistory.WatchProgressResponse;
import com.seldetia.data.remote.ApiInterface;
import com.seldetia.ui.player.cast.queue.ui.QueueListViewActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PushbackInputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiService;
import unnamed.AuthRepository;
import unnamed.CastConnectionDialogs;
import unnamed.CastControls;
import unnamed.CastDiscoveryPermissions;
import unnamed.CastUtils;
import unnamed.ColorIds;
import unnamed.ContextUtils;
import unnamed.DeviceIdProvider;
import unnamed.IconIds;
import unnamed.Logger7;
import unnamed.PlaybackControls;
import unnamed.PlaybackDialogs;
import unnamed.QueueDataProvider;
import unnamed.ResourceIds;
import unnamed.ResourceIds5;
import unnamed.ApiServiceModule;
import unnamed.StreamDefaults;
import unnamed.StringIds;
import unnamed.UserSessionStore;
import unnamed.MenuIds;
import unnamed.ViewIds;
import unnamed.ViewIds5;
import unnamed.WatchHistoryRepository;

/**
 * All cast logic lives behind one eagerly created instance. The static helpers further down take
 * that instance as a parameter, so nested controllers and lambdas can reach its methods under the
 * names they call. Instance state is limited to currentRequest, the lazily built historyRepository
 * and subtitleServer, so every screen shares the same request and the same local subtitle server.
 */
public final class CastManager {

    public interface PositionListener {
        void onPosition(long positionMs);
    }

        /**
     * One server of a cast request: its link, server name, language, Referer header, user agent and HLS flag.
     * The accessors keep the names the controllers call (id = link, label = server, external = HLS).
     */
    public static final class CastStreamOption {
        public final String url;
        public final String server;
        public final String language;
        public final String header;
        public final String userAgent;
        /**
         * True when the source flagged HLS or its link looks like HLS, as set by
         * episodeStreamOptions and mediaStreamOptions. withServer copies it into the new request's
         * hlsStream and uses it to decide whether the link also becomes the HLS master URL.
         */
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

        /**
         * The link doubles as the option's id. buildCustomData skips options whose id is empty,
         * parseStreamOptions restores the id from the "mediaUrl" key, and switchServer ignores an
         * option with an empty id.
         */
        public static String getId(CastStreamOption option) {
            return option.url;
        }

        public static String getUrl(CastStreamOption option) {
            return option.url;
        }

        public static String getLabel(CastStreamOption option) {
            return option.server;
        }

        public static String getLanguage(CastStreamOption option) {
            return option.language;
        }

        public static String getHeader(CastStreamOption option) {
            return option.header;
        }

        public static String getUserAgent(CastStreamOption option) {
            return option.userAgent;
        }

        public static boolean isExternal(CastStreamOption option) {
            return option.hls;
        }
    }

        /**
         * An audio rendition read from an #EXT-X-MEDIA tag of an HLS master playlist. id becomes
         * the Cast MediaTrack id, numbered by parseAudioTracks from AUDIO_TRACK_ID_OFFSET. key
         * holds the rendition URL resolved against the playlist. label and language feed the track
         * name and language in buildAudioMediaTracks.
         */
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
         * The label is the first non-blank of NAME, LANGUAGE and a positional fallback. For
         * TYPE=AUDIO,LANGUAGE="es",NAME="Spanish" the label is "Spanish"; without NAME it is "es";
         * with neither, at position 3, it is "Audio 3". language stays null when the tag has no
         * LANGUAGE.
         */
        public static AudioTrack create(long id, String streamUrl, String streamAttributes, int position) {
            String[] labelCandidates = new String[3];
            String language = CastManager.readAttribute(streamAttributes, "LANGUAGE");
            labelCandidates[0] = CastManager.readAttribute(streamAttributes, "NAME");
            labelCandidates[1] = language;
            labelCandidates[2] = "Audio " + position;
            String label = CastManager.firstNonEmpty(labelCandidates);
            return new AudioTrack(id, streamUrl, label, language);
        }

        public static AudioTrack of(long id, String key, String attributes, int index) {
            return create(id, key, attributes, index);
        }

        public static AudioTrack parse(long id, String key, String attributes, int index) {
            return create(id, key, attributes, index);
        }

        public static long getId(AudioTrack track) {
            return track.id;
        }

        public static String getLabel(AudioTrack track) {
            return track.label;
        }

        public static String getLanguage(AudioTrack track) {
            return track.language;
        }
    }

    /**
     * loadExternalSubtitles calls onResult with true when the request's subtitle list is non-empty
     * after the fetch, and that count includes subtitles the request already had. onError receives
     * any failure of the fetch.
     */
    public interface ResultCallback {
        void onResult(boolean subtitlesLoaded);

        void onError(Throwable throwable);
    }

    /**
     * A shared zero-length array that emptyTrackIds and emptyLongs return instead of allocating a
     * new one on each call; with no elements, a caller has nothing in it to change.
     */
    public static final long[] EMPTY_LONGS = new long[0];
    /**
     * Created when the class loads. getInstance returns it, and the nested controllers pass it to
     * the static helpers, so the whole app works on this one object.
     */
    public static final CastManager INSTANCE = new CastManager();
    /**
     * The request most recently cast or switched to. castMedia and castFromView set it before
     * loading, applyRequest swaps it around server and quality switches, and resolveRequest
     * compares it with what the receiver plays and may replace it. volatile makes a write on one
     * thread visible to the next read on another.
     */
    public volatile CastRequest currentRequest;

    /**
     * The MIME type detected from the URL is checked first, then path substrings, all
     * case-insensitively. A URL containing "/HLS/" or ".M3U8" counts as HLS; an empty or null URL
     * never does.
     */
    public static boolean isHlsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if ("application/x-mpegURL".equals(detectMimeType(url))) {
            return true;
        }
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        return lowerUrl.contains(".m3u8") || lowerUrl.contains("/hls/") || lowerUrl.contains("master.m3u8")
                || lowerUrl.contains("playlist.m3u8");
    }

    /**
     * The text is trimmed before parsing, so " 7 " gives 7. Empty text, "0", "-3" and non-numbers
     * all give null, which lets firstPositive and the content-id checks treat them as missing.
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
     * Empty or unparseable text returns fallback unchanged. A parsed value of 0 or less also falls
     * back, and a positive value such as " 12 " returns 12.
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

    /**
     * The series TMDB id wins over the episode's own TMDB id. With serieTmdb 0 and tmdbId 1399 the
     * result is 1399; when neither is positive it is null.
     */
    public static Integer episodeTmdbId(Episode episode) {
        if (episode == null) {
            return null;
        }
        return firstPositive(episode.getSerieTmdb(), episode.getTmdbId());
    }

    /**
     * Anime is recognised either by type "anime" or by the isAnime flag "1". Every other episode,
     * including a null one, counts as a series.
     */
    public static ContentType episodeContentType(Episode episode) {
        if (episode != null && ("anime".equals(episode.getType())
                || "1".equals(episode.getIsAnime()))) {
            return ContentType.ANIME;
        }
        return ContentType.SERIE;
    }

    /**
     * Takes the first positive of the generic id, the episode id and the anime episode id, in that
     * order; null when none is positive.
     */
    public static Integer episodeId(Episode episode) {
        if (episode == null) {
            return null;
        }
        return firstPositive(episode.getId(), episode.getEpisodeId(), episode.getAnimeEpisodeId());
    }

    /**
     * Reads only the TMDB id field; a missing, zero or negative id gives null.
     */
    public static Integer latestEpisodeTmdbId(LatestEpisodes episodes) {
        if (episodes != null) {
            return firstPositive(episodes.getTmdbId());
        }
        return null;
    }

    /**
     * Only type "anime" gives ANIME; unlike episodeContentType, there is no separate anime flag to
     * consult.
     */
    public static ContentType latestEpisodeContentType(LatestEpisodes episodes) {
        if (episodes != null && "anime".equals(episodes.getType())) {
            return ContentType.ANIME;
        }
        return ContentType.SERIE;
    }

    /**
     * Prefers the episode id over the generic id, which is the reverse of the order episodeId uses
     * for Episode.
     */
    public static Integer latestEpisodeId(LatestEpisodes episodes) {
        if (episodes != null) {
            return firstPositive(episodes.getEpisodeId(), episodes.getId());
        }
        return null;
    }

    /**
     * Takes the first non-blank of id and tmdbId and parses only that one. If id is "abc", tmdbId
     * is never tried and the result is null; if id is empty and tmdbId is "603", the result is
     * 603.
     */
    public static Integer mediaTmdbId(Media media) {
        if (media == null) {
            return null;
        }
        return parsePositiveInt(firstNonEmpty(media.getId(), media.getTmdbId()));
    }

    /**
     * Type "anime" gives ANIME and "1" gives SERIE. Anything else, including a null media, gives
     * MOVIE.
     */
    public static ContentType mediaContentType(Media media) {
        String type = media != null ? media.getType() : null;
        if ("anime".equals(type)) {
            return ContentType.ANIME;
        }
        if ("1".equals(type)) {
            return ContentType.SERIE;
        }
        return ContentType.MOVIE;
    }

    /**
     * Scans the list linearly by Cast track id. Null or empty lists and null entries never match.
     */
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
        if (TextUtils.isEmpty(link)) {
            return streams;
        }
        // A new list is built instead of editing streams. Null entries are dropped, so the result
        // can be shorter than the input even when the link is found.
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
            // The added entry gets id 0 and server label "Selected" and carries the caller's
            // header, user agent and HLS flag, so it can be cast like any listed server.
            EpisodeStream selected = new EpisodeStream(0, "Selected", link);
            selected.setHeader(header);
            selected.setUseragent(userAgent);
            selected.setHls(hls || isHlsUrl(link) ? 1 : 0);
            result.add(0, selected);
        }
        return result;
    }

    /**
     * A value counts only when it has non-whitespace content, but it is returned untrimmed: for
     * ("", "  ", " a ") the result is " a ". A null array or all-blank values give null.
     */
    public static String firstNonEmpty(String... values) {
        if (values == null) {
            return null;
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim())) {
                return value;
            }
        }
        return null;
    }

    /**
     * Returns the first non-null value above zero; for (null, 0, 5, 7) that is 5.
     */
    public static Integer firstPositive(Integer... values) {
        if (values == null) {
            return null;
        }
        for (Integer value : values) {
            if (value != null && value.intValue() > 0) {
                return value;
            }
        }
        return null;
    }

    /**
     * The value is clamped to the int range before narrowing. A negative value formats as 0, and a
     * value above Integer.MAX_VALUE formats as Integer.MAX_VALUE instead of wrapping to a negative
     * number.
     */
    public static String formatTime(long milliseconds) {
        return CastUtils.formatDuration((int) Math.max(0L, Math.min(milliseconds, 2147483647L)));
    }

    /**
     * Only streams with a link are kept. The HLS flag is true when the stream says hls == 1 or the
     * link looks like HLS; mediaStreamOptions below applies the same rule to MediaStream.
     */
    public static List<CastStreamOption> episodeStreamOptions(List<EpisodeStream> streams) {
        List<CastStreamOption> options = new ArrayList<>();
        if (streams != null) {
            for (EpisodeStream stream : streams) {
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
            int index = attributes.indexOf(prefix);
            if (index < 0) {
                return null;
            }
            int start = index + prefix.length();
            // A value that starts with a quote runs to the next quote and may contain commas,
            // while an unquoted value ends at the next comma. For TYPE=AUDIO,NAME="English,
            // US",DEFAULT=YES, NAME gives "English, US" and TYPE gives "AUDIO". A missing closing
            // quote reads to the end of the string.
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

    /**
     * Adds one request to the receiver's queue according to the menu action. The item autoplays,
     * is preloaded 20 seconds before the previous item ends, and starts at positionMs converted to
     * seconds, so 90500 ms becomes 90.5. Which queue call is made depends on the local
     * QueueDataProvider cache: active and non-empty, empty, or holding items while not active.
     */
    public final void enqueueMedia(Context context,
                                   RemoteMediaClient remoteMediaClient,
                                   CastRequest request,
                                   int action,
                                   long positionMs) {
        // Tracks and custom data are always included here. castMedia, by contrast, adds tracks
        // only when the request has subtitles.
        MediaInfo mediaInfo = buildMediaInfo(request, true, true);
        String message = null;
        QueueDataProvider queueCache = QueueDataProvider.getInstance(context);
        MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                .setAutoplay(true)
                .setPreloadTime(20)
                .setStartTime(Math.max(0L, positionMs) / 1000.0)
                .build();

        // With an active, non-empty cache, the whole queue is reloaded together with the new item.
        // The cache's size is passed as the start index, so with 3 cached items playback starts at
        // index 3. Other actions, such as play next, change nothing in this branch.
        if (queueCache.isActive() && queueCache.size() > 0) {
            if (action == MenuIds.playNow || action == MenuIds.addToQueue) {
                MediaQueueItem[] queueItems = CastUtils.appendToQueueItems(
                        queueCache.getItems(),
                        mediaQueueItem);
                remoteMediaClient.queueLoad(
                        queueItems,
                        queueCache.size(),
                        MediaStatus.REPEAT_MODE_REPEAT_OFF,
                        null);
            }
            return;
        }

        // An empty cache means nothing is queued yet, so the item is loaded as a one-item queue
        // starting at index 0, whatever the action.
        if (queueCache.size() == 0) {
            remoteMediaClient.queueLoad(
                    new MediaQueueItem[]{mediaQueueItem},
                    0,
                    MediaStatus.REPEAT_MODE_REPEAT_OFF,
                    null);
            return;
        }

        // The remaining case is a non-empty cache that is not active. The item is inserted or
        // appended relative to the cache's current index.
        int currentIndex = queueCache.getCurrentIndex();
        if (action == MenuIds.playNow) {
            remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
        } else if (action == MenuIds.playNext) {
            // For play next, the item goes right after the next item. With next = 1 in a queue of
            // 4, it is inserted before the item at index 2; when next is already the last index,
            // it is simply appended.
            int next = queueCache.nextIndex(currentIndex);
            if (next == queueCache.size() - 1) {
                remoteMediaClient.queueAppendItem(mediaQueueItem, null);
            } else {
                remoteMediaClient.queueInsertItems(
                        new MediaQueueItem[]{mediaQueueItem},
                        queueCache.itemAt(next + 1).getItemId(),
                        null);
            }
            message = context.getString(ResourceIds.queuedNextMessage);
        } else if (action == MenuIds.addToQueue) {
            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
            message = context.getString(ResourceIds.queuedLastMessage);
        }

        // Only play next and add to queue set a message, so play now shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * StreamDefaults count as headers too. When those defaults are non-empty, the result is true
     * even for a request that sets neither a header nor a user agent.
     */
    public final boolean hasCustomHeaders(CastRequest request) {
        return !TextUtils.isEmpty(firstNonEmpty(CastRequest.getHeader(request), StreamDefaults.HEADER))
                || !TextUtils.isEmpty(firstNonEmpty(CastRequest.getUserAgent(request), StreamDefaults.USER_AGENT));
    }

    /**
     * getCastSession returns null when the Cast framework cannot be reached, and that counts as
     * not connected.
     */
    public boolean isCastConnected(Context context) {
        Session session = getCastSession(context);
        return session != null && session.isConnected();
    }

    // True when the configured receiver is Google's Default Media Receiver.
    public final boolean isDefaultReceiver(Context context) {
        try {
            // Any failure reading the app id resource is logged and treated as a custom receiver,
            // so needsStreamProxy then returns false.
            return "CC1AD845".equalsIgnoreCase(context.getString(ResourceIds.castReceiverAppId));
        } catch (Exception e) {
            Logger7.forTag("ChromecastManager").error(e, "Unable to resolve Cast receiver app id");
            return false;
        }
    }

    // The default receiver cannot send custom headers or reach local-network hosts.
    public final boolean needsStreamProxy(Context context, CastRequest request) {
        return isDefaultReceiver(context) && (hasCustomHeaders(request) || isLocalNetworkUrl(CastRequest.getUrl(request)));
    }

    // Loopback, .local and private IPv4 ranges (10/8, 172.16/12, 192.168/16).
    public final boolean isLocalNetworkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // Only the host is examined, so a URL without one, such as a bare path, is not local.
            // Comparisons run on the lower-cased host, so "LOCALHOST" and "Box.Local" both match.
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
            Logger7.forTag("ChromecastManager").error(e, "Unable to inspect cast url host");
            return false;
        }
    }

    public final void addArtwork(MediaMetadata metadata, String artworkUrl) {
        // Artwork is optional. An empty URL adds no image and a failing one is only logged, so the
        // media still loads.
        if (TextUtils.isEmpty(artworkUrl)) {
            return;
        }
        try {
            metadata.addImage(new WebImage(Uri.parse(artworkUrl)));
        } catch (Exception e) {
            Logger7.forTag("ChromecastManager").error(e, "Unable to attach cast artwork");
        }
    }

    /**
     * This is a blocking network call, so callers run it on an I/O thread. Only HLS requests with
     * a master URL are read. When renditions are found, they replace the request's audio tracks
     * through setAudioTracks and are returned as Cast audio tracks; otherwise the request is left
     * untouched and an empty list is returned.
     */
    public final List<MediaTrack> fetchAudioTracks(CastRequest request) throws IOException {
        if (request != null && CastRequest.isHlsStream(request)
                && !TextUtils.isEmpty(CastRequest.getHlsMasterUrl(request))) {
            String playlist = fetchPlaylistText(request);
            List<AudioTrack> tracks = parseAudioTracks(CastRequest.getHlsMasterUrl(request), playlist);
            if (tracks.isEmpty()) {
                return Collections.emptyList();
            }
            CastRequest.setAudioTracks(request, tracks);
            return buildAudioMediaTracks(tracks);
        }
        return Collections.emptyList();
    }

    public ExpandedController createPlayerControls(AppCompatActivity activity) {
        // A screen whose layout has no expanded-controls view gets null, so callers must check
        // before using the controller.
        View view = activity.findViewById(ViewIds.CAST_PLAYER_CONTROLS);
        if (view == null) {
            return null;
        }
        return new ExpandedController(activity, view);
    }

    /**
     * Has the same preconditions and blocking fetch as fetchAudioTracks. Variants come back sorted
     * by bandwidth, highest first, with the master playlist prepended as the auto entry. When the
     * playlist lists no variants, the empty list is returned without an auto entry.
     */
    public final List<TrackOption> fetchStreamVariants(CastRequest request) throws IOException {
        if (request != null && CastRequest.isHlsStream(request)
                && !TextUtils.isEmpty(CastRequest.getHlsMasterUrl(request))) {
            String playlist = fetchPlaylistText(request);
            List<TrackOption> options = parseVariantStreams(CastRequest.getHlsMasterUrl(request), playlist);
            if (options.isEmpty()) {
                return options;
            }

            List<TrackOption> result = new ArrayList<>();
            result.add(TrackOption.fromUrl(CastRequest.getHlsMasterUrl(request)));
            result.addAll(options);
            return result;
        }
        return Collections.emptyList();
    }

    public CastPlaybackHandler createMiniControls(AppCompatActivity activity) {
        // Null when the layout lacks the mini-controls card; attach then skips binding.
        View view = activity.findViewById(ViewIds.CAST_MINI_CONTROLS);
        if (view == null) {
            return null;
        }
        return new CastPlaybackHandler(activity, view);
    }

    /**
     * Decides whether the receiver's metadata describes this request. The title must be non-empty
     * and equal what buildMediaInfo puts there (title, else subtitle, else URL). The subtitle is
     * compared only when the request has one, so a request without a subtitle matches on title
     * alone.
     */
    public final boolean matchesMetadata(MediaMetadata metadata, CastRequest request) {
        if (metadata == null) {
            return false;
        }
        String title = metadata.getString("com.google.android.gms.cast.metadata.TITLE");
        String subtitle = metadata.getString("com.google.android.gms.cast.metadata.SUBTITLE");
        return !TextUtils.isEmpty(title)
                && TextUtils.equals(title, firstNonEmpty(CastRequest.getTitle(request),
                        CastRequest.getSubtitle(request), CastRequest.getUrl(request)))
                && (TextUtils.isEmpty(CastRequest.getSubtitle(request))
                        || TextUtils.equals(subtitle, CastRequest.getSubtitle(request)));
    }

    public final void bindRouteButton(AppCompatActivity activity, MediaRouteButton button) {
        // Posting defers the work until after the button has been laid out. A button no longer
        // attached to a window at that point is skipped.
        button.post(() -> {
            if (button.getWindowToken() == null) {
                return;
            }
            try {
                // The tag marks buttons already wired to the cast framework.
                if ("cast_route_button_bound".equals(button.getTag())) {
                    Logger7.forTag("ChromecastManager").debug("bindToolbarRouteButton(): route button already bound");
                    refreshRouteButton(button);
                    return;
                }
                Logger7.forTag("ChromecastManager").debug("bindToolbarRouteButton(): binding toolbar route button");
                // This overload returns a Task. The tag is set only on success, so a button that
                // failed to bind is tried again on the next call, while an already bound button is
                // just shown.
                CastButtonFactory.setUpMediaRouteButton(activity, ContextCompat.getMainExecutor(activity), button)
                        .addOnSuccessListener(result -> {
                            Logger7.forTag("ChromecastManager").debug("bindToolbarRouteButton(): toolbar route button bound");
                            button.setTag("cast_route_button_bound");
                            refreshRouteButton(button);
                        }).addOnFailureListener(error -> {
                            Logger7.forTag("ChromecastManager").error(error, "Unable to bind toolbar cast route button");
                            button.setVisibility(View.GONE);
                        });
            } catch (Exception e) {
                Logger7.forTag("ChromecastManager").error(e, "Unable to bind toolbar cast route button");
                button.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Converts each result, skipping unsupported formats and entries that repeat a link or
     * language already in the request, then appends the rest in one step. Returns true only when
     * at least one subtitle was added, which fetchMediaList reports through FetchCallback.
     */
    public final boolean attachSubtitles(CastRequest request, List<Opensub> subtitles) {
        if (request != null && subtitles != null && !subtitles.isEmpty()) {
            List<MediaSubstitle> converted = new ArrayList<>();
            for (Opensub opensub : subtitles) {
                MediaSubstitle subtitle = toMediaSubtitle(opensub, CastRequest.getSubtitleTracks(request));
                if (subtitle != null) {
                    converted.add(subtitle);
                }
            }
            return CastRequest.addSubtitleTracks(request, converted);
        }
        return false;
    }

    /**
     * Walks the whole content view for route buttons. Only when none is found does it fall back to
     * the single MEDIA_ROUTE_BUTTON view, so a screen with several buttons gets every one of them
     * bound.
     */
    public final void bindRouteButtons(AppCompatActivity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        List<MediaRouteButton> buttons = new ArrayList<>();
        findRouteButtons(contentView, buttons);
        if (buttons.isEmpty()) {
            MediaRouteButton button = activity.findViewById(ViewIds.MEDIA_ROUTE_BUTTON);
            if (button != null) {
                buttons.add(button);
            }
        }
        Logger7.forTag("ChromecastManager").debug("bindToolbarRouteButtons(): found %d route button(s)", buttons.size());
        for (MediaRouteButton button : buttons) {
            bindRouteButton(activity, button);
        }
    }

    /**
     * Gives the trimmed, lower-cased form used to compare subtitle languages, so "EN " and "en"
     * are equal. Empty or null input gives null, which containsSubtitle treats as no language.
     */
    public final String normalize(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Turns parsed renditions into Cast audio tracks with the same ids, so an id chosen in a
     * dialog can be sent back as an active track. The name falls back from label to language to
     * "Audio", and the language falls back to "und". A track the builder rejects is logged and
     * skipped.
     */
    public final List<MediaTrack> buildAudioMediaTracks(List<AudioTrack> tracks) {
        if (tracks != null && !tracks.isEmpty()) {
            List<MediaTrack> mediaTracks = new ArrayList<>();
            for (AudioTrack track : tracks) {
                if (track == null) {
                    continue;
                }
                try {
                    mediaTracks.add(new MediaTrack.Builder(track.id, MediaTrack.TYPE_AUDIO)
                            .setName(firstNonEmpty(track.label, track.language, "Audio"))
                            .setLanguage(firstNonEmpty(track.language, "und")).build());
                } catch (Exception e) {
                    Logger7.forTag("ChromecastManager").error(e, "Skipping invalid audio track");
                }
            }
            return mediaTracks;
        }
        return Collections.emptyList();
    }

    public final void openExpandedControls(Context context) {
        // Starting an activity from a non-activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. An activity context starts it in the current task.
        Intent intent = new Intent(context, ExpandedControlsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // Rebuilds a request from the "cast_controls" custom data attached to a loaded MediaInfo.
    public final CastRequest parseCastRequest(MediaInfo mediaInfo) {
        // Only media loaded with this class's custom data carry a "cast_controls" object. Any
        // other media, or one without a content id, yields null.
        if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getContentId()) && mediaInfo.getCustomData() != null) {
            JSONObject controls = mediaInfo.getCustomData().optJSONObject("cast_controls");
            if (controls == null) {
                return null;
            }
            MediaMetadata metadata = mediaInfo.getMetadata();
            // Values from the custom data win, and the metadata title and subtitle fill in when
            // those keys are missing. Because JSONObject.put with a null value removes the key,
            // fields that were null when written come back as these fallbacks. originalUrl is not
            // restored, so the rebuilt request's original URL is the content id, and pinned is
            // false.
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

    /**
     * Wraps the stream in GZIPInputStream when the server reports gzip content encoding, matching
     * the "gzip, deflate" Accept-Encoding that fetchPlaylist sends. Other encodings are returned
     * as they are.
     */
    public final InputStream openInputStream(HttpURLConnection connection) throws IOException {
        InputStream inputStream = connection.getInputStream();
        String contentEncoding = connection.getContentEncoding();
        if (contentEncoding != null && contentEncoding.toLowerCase(Locale.ROOT).contains("gzip")) {
            return new GZIPInputStream(inputStream);
        }
        return inputStream;
    }

    private static final String TAG = "ChromecastManager";
    /**
     * Subtitle track ids start at 1, in line with the 1-based index that subtitleAtIndex counts. A
     * selected text track id can therefore be mapped back to its MediaSubstitle.
     */
    private static final long SUBTITLE_TRACK_ID_OFFSET = 1L;
    /**
     * Audio track ids start at 10,000, so they do not overlap the subtitle ids counted from 1
     * while a request has fewer than 9,999 subtitles.
     */
    private static final long AUDIO_TRACK_ID_OFFSET = 10_000L;
    /**
     * Used for both the connect and read timeouts of the playlist fetch, so a stalled server fails
     * after about ten seconds per phase.
     */
    private static final int PLAYLIST_TIMEOUT_MS = 10_000;

    /**
     * The JSON travels with the media to the receiver. "headers" holds the Referer and User-Agent,
     * falling back to StreamDefaults, plus fixed headers. "cast_controls" holds the request fields
     * parseCastRequest needs to rebuild the request later. On a JSONException, whatever was built
     * so far is returned.
     */
    public final JSONObject buildCustomData(CastRequest request) {
        JSONObject customData = new JSONObject();
        JSONObject headers = new JSONObject();
        try {
            String referer =
                    firstNonEmpty(CastRequest.getHeader(request), StreamDefaults.HEADER);
            String userAgent =
                    firstNonEmpty(CastRequest.getUserAgent(request), StreamDefaults.USER_AGENT);
            if (!TextUtils.isEmpty(referer)) {
                headers.put("Referer", referer);
            }
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put("User-Agent", userAgent);
            }
            headers.put("x-request-x", "com.seldetia");
            headers.put("Accept-Encoding", "gzip, deflate");
            if (headers.length() > 0) {
                customData.put("headers", headers);
            }
            JSONObject castControls = new JSONObject();
            castControls.put("mediaUrl", CastRequest.getMediaUrl(request));
            castControls.put("hlsMasterUrl", CastRequest.getHlsMasterUrl(request));
            castControls.put("title", CastRequest.getTitle(request));
            castControls.put("subtitle", CastRequest.getSubtitle(request));
            castControls.put("artworkUrl", CastRequest.getArtworkUrl(request));
            castControls.put("header", CastRequest.getHeader(request));
            castControls.put("userAgent", CastRequest.getUserAgent(request));
            castControls.put("liveStream", CastRequest.isLiveStream(request));
            castControls.put("hlsStream", CastRequest.isHlsStream(request));
            // Options without an id are left out, so a rebuilt request never lists a server with
            // no link.
            JSONArray streamOptionsArray = new JSONArray();
            for (CastStreamOption option : (List<CastStreamOption>) CastRequest.getStreamOptions(request)) {
                if (option == null || TextUtils.isEmpty(CastStreamOption.getId(option))) {
                    continue;
                }
                JSONObject optionJson = new JSONObject();
                // Each key written here is the key parseStreamOptions reads back into the same
                // constructor slot: mediaUrl to id, header to header, userAgent to userAgent and
                // hlsStream to external. That keeps an option intact through a round trip via
                // customData, so change both places together.
                optionJson.put("mediaUrl", CastStreamOption.getId(option));
                optionJson.put("serverName", CastStreamOption.getLabel(option));
                optionJson.put("language", CastStreamOption.getLanguage(option));
                optionJson.put("header", CastStreamOption.getHeader(option));
                optionJson.put("userAgent", CastStreamOption.getUserAgent(option));
                optionJson.put("hlsStream", CastStreamOption.isExternal(option));
                streamOptionsArray.put(optionJson);
            }
            castControls.put("streamOptions", streamOptionsArray);
            customData.put("cast_controls", castControls);
            return customData;
        } catch (JSONException error) {
            Logger7.forTag(TAG).error(error, "Unable to create cast customData");
            return customData;
        }
    }

    /**
     * Scans the master playlist line by line for #EXT-X-MEDIA tags with TYPE=AUDIO and a URI; tags
     * without a URI are skipped. Ids start at AUDIO_TRACK_ID_OFFSET and advance only when a track
     * is kept, so the kept ids are consecutive.
     */
    public final List parseAudioTracks(String playlistUrl, String playlist) {
        if (!TextUtils.isEmpty(playlist) && playlist.contains("#EXT-X-MEDIA")) {
            List<AudioTrack> audioTracks = new ArrayList<>();
            String[] lines = playlist.split("\\r?\\n");
            long trackId = AUDIO_TRACK_ID_OFFSET;
            for (String line : lines) {
                String attributes = "";
                String trimmed = line != null ? line.trim() : "";
                if (trimmed.startsWith("#EXT-X-MEDIA")) {
                    int colonIndex = trimmed.indexOf(':');
                    if (colonIndex >= 0) {
                        attributes = trimmed.substring(colonIndex + 1);
                    }
                    if ("AUDIO".equalsIgnoreCase(parseAttribute(attributes, "TYPE"))) {
                        String uri = parseAttribute(attributes, "URI");
                        if (!TextUtils.isEmpty(uri)) {
                            try {
                                // The URI is resolved against the playlist URL, so a relative
                                // "audio/en.m3u8" points to the master's directory. A malformed
                                // URL throws, and the tag is logged and skipped.
                                AudioTrack audioTrack = AudioTrack.create(
                                        trackId,
                                        new URL(new URL(playlistUrl), uri).toString(),
                                        attributes,
                                        audioTracks.size() + 1);
                                // Duplicates are judged by language and label rather than URL, so
                                // a second rendition with the same name and language is dropped
                                // even if its URI differs.
                                if (!containsAudioTrack(audioTracks, audioTrack)) {
                                    audioTracks.add(audioTrack);
                                    trackId += 1L;
                                }
                            } catch (Exception error) {
                                Logger7.forTag(TAG).warn(error, "Skipping invalid HLS audio track");
                            }
                        }
                    }
                }
            }
            return audioTracks;
        }
        return Collections.emptyList();
    }

    /**
     * The HLS decision travels in buildEpisodeRequest's liveStream parameter, which that method
     * uses only for the HLS flag, so the resulting request's liveStream stays false.
     */
    public CastRequest createEpisodeRequest(
            @Nullable Episode episode,
            @Nullable String showTitle,
            @Nullable String seasonNumber,
            String selectedLink,
            @Nullable EpisodeStream selectedStream,
            @Nullable ApiService apiService) {
        return buildEpisodeRequest(
                episode,
                showTitle,
                seasonNumber,
                selectedLink,
                selectedStream != null ? selectedStream.getHeader() : null,
                selectedStream != null ? selectedStream.getUseragent() : null,
                (selectedStream != null && selectedStream.getHls() == 1)
                        || isHlsUrl(selectedLink),
                apiService);
    }

    /**
     * Each #EXT-X-STREAM-INF tag is paired with the next non-comment line, which is its URI. Blank
     * lines and other tags in between are skipped, and a URI line without a preceding tag is
     * ignored.
     */
    public final List parseVideoVariants(String playlistUrl, String playlist) {
        if (!TextUtils.isEmpty(playlist) && playlist.contains("#EXT-X-STREAM-INF")) {
            List<TrackOption> variants = new ArrayList<>();
            String[] lines = playlist.split("\\r?\\n");
            // Attributes of the last #EXT-X-STREAM-INF tag, waiting for its URI line
            String pendingAttributes = null;
            for (String line : lines) {
                String trimmed = line != null ? line.trim() : "";
                if (!trimmed.isEmpty()) {
                    if (trimmed.startsWith("#EXT-X-STREAM-INF")) {
                        int colonIndex = trimmed.indexOf(':');
                        if (colonIndex >= 0) {
                            pendingAttributes = trimmed.substring(colonIndex + 1);
                        } else {
                            pendingAttributes = "";
                        }
                    } else if (pendingAttributes != null && !trimmed.startsWith("#")) {
                        try {
                            // The variant URL is resolved against the playlist URL and numbered by
                            // its position among the kept variants. That number becomes the
                            // "Quality N" label when the tag offers nothing better.
                            TrackOption variant = TrackOption.create(
                                    new URL(new URL(playlistUrl), trimmed).toString(),
                                    pendingAttributes,
                                    variants.size() + 1);
                            // A variant repeating an already kept URL is dropped. Either way, the
                            // pending tag is consumed below, so one tag never claims two URIs.
                            if (!containsVariant(variants, TrackOption.getId(variant))) {
                                variants.add(variant);
                            }
                        } catch (Exception error) {
                            Logger7.forTag(TAG).warn(error, "Skipping invalid HLS variant URL");
                        }
                        pendingAttributes = null;
                    }
                }
            }
            // Sorted by bandwidth, highest first; variants without BANDWIDTH have 0 and sink to
            // the end. List.sort is stable, so equal bandwidths keep playlist order.
            variants.sort((first, second) ->
                    Integer.compare(TrackOption.getBandwidth(second), TrackOption.getBandwidth(first)));
            return variants;
        }
        return Collections.emptyList();
    }

    /**
     * Builds the request for one episode: the link to cast, a title from show, season and episode,
     * and the selected link followed by the episode's other servers as options. It also carries
     * the episode's subtitles, series or anime content info for watch history, and the IMDb id,
     * episode and season for the external subtitle lookup. The season given by the caller is
     * preferred over the episode's own.
     */
    public CastRequest buildEpisodeRequest(
            @Nullable Episode episode,
            @Nullable String showTitle,
            @Nullable String seasonNumber,
            String selectedLink,
            @Nullable String headers,
            @Nullable String userAgent,
            boolean liveStream,
            @Nullable ApiService apiService) {
        // HLS here covers both the caller's flag and an HLS-looking URL.
        boolean hlsStream = liveStream || isHlsUrl(selectedLink);
        return new CastRequest.Builder()
                .setMediaUrl(selectedLink)
                .setTitle(
                        buildEpisodeTitle(
                                showTitle,
                                seasonNumber,
                                episode != null ? episode.getEpisodeNumber() : null,
                                episode != null ? episode.getName() : null))
                .setSubtitle(episode != null ? episode.getName() : null)
                .setArtworkUrl(episode != null ? episode.getStillPath() : null)
                .setHeader(headers)
                .setUserAgent(userAgent)
                .setHlsStream(hlsStream)
                .setContentInfo(
                        episodeContentType(episode), episodeSeasonNumber(episode), episodeNumberOf(episode))
                .setStreamOptions(
                        buildStreamOptions(
                                episode != null ? episode.getVideos() : null,
                                selectedLink,
                                headers,
                                userAgent,
                                hlsStream))
                .setSubtitles(episode != null ? episode.getSubstitles() : null)
                .setTrackingInfo(
                        apiService,
                        firstNonEmpty(
                                episode != null ? episode.getImdbExternalId() : null,
                                episode != null ? episode.getAnimeImdbExternalId() : null),
                        episode != null ? episode.getEpisodeNumber() : null,
                        firstNonEmpty(
                                seasonNumber, episode != null ? episode.getSeasonNumber() : null))
                .build();
    }

    public final String buildEpisodeTitle(
            String showTitle, String seasonNumber, String episodeNumber, String episodeName) {
        // The "0" pads one digit only. Season "1" with episode "5" gives "S01E5", and season "12"
        // gives "S12E5". With showTitle "Show" and name "Pilot" the result is "Show : S01E5 :
        // Pilot".
        String episodeCode = (firstNonEmpty(seasonNumber, "0").length() < 2 ? "S0" : "S") + firstNonEmpty(seasonNumber, "0") + "E" + firstNonEmpty(episodeNumber, "0");
        if (TextUtils.isEmpty(showTitle)) {
            return episodeCode + " : " + firstNonEmpty(episodeName, "Episode");
        }
        return showTitle + " : " + episodeCode + " : " + firstNonEmpty(episodeName, "Episode");
    }

    /**
     * Accepts only results with a download link, a format and an encoding, where the format is
     * srt, vtt or webvtt; "ass" or "sub" give null. A result is also rejected when the request
     * already has a subtitle with the same link or the same normalized language.
     */
    @Nullable
    public final MediaSubstitle convertOpensub(@Nullable Opensub opensub, List existingSubtitles) {
        if (opensub != null && !TextUtils.isEmpty(opensub.getSubDownloadLink())
                && !TextUtils.isEmpty(opensub.getSubFormat()) && !TextUtils.isEmpty(opensub.getSubEncoding())) {
            // The format check ignores case and surrounding spaces, so " SRT " passes as "srt".
            String format = opensub.getSubFormat().trim().toLowerCase(Locale.ROOT);
            if (!"srt".equals(format) && !"vtt".equals(format) && !"webvtt".equals(format)) {
                return null;
            }
            // The language key is the ISO 639 code, or the language name when there is no code.
            if (containsSubtitle(existingSubtitles, opensub.getSubDownloadLink(),
                    firstNonEmpty(opensub.getISO639(), opensub.getLanguageName()))) {
                return null;
            }
            // link and sourceLink both start as the download link. downloadSubtitle later swaps
            // link for the local server URL while sourceLink keeps the original. The
            // "opensubtitles" server name makes isCompressedSubtitle route the file through the
            // local server.
            MediaSubstitle subtitle = new MediaSubstitle();
            subtitle.setName(firstNonEmpty(opensub.getLanguageName(), opensub.getSubFileName(), "Subtitle"));
            subtitle.setServer("opensubtitles");
            subtitle.setLink(opensub.getSubDownloadLink());
            subtitle.setSourceLink(opensub.getSubDownloadLink());
            // The language falls back from ISO code to language name and then to "en".
            subtitle.setLang(firstNonEmpty(opensub.getISO639(), opensub.getLanguageName(), "en"));
            subtitle.setType(format);
            subtitle.setFileName(opensub.getSubFileName());
            subtitle.setEncoding(opensub.getSubEncoding());
            subtitle.setZip(0);
            return subtitle;
        }
        return null;
    }

    public final boolean downloadSubtitle(
            Context appContext, @Nullable CastRequest request, @Nullable Long track)
            throws IOException {
        // Looks up the subtitle by its 1-based track id, asks the local server for a playable
        // WebVTT URL and, when that differs from the current link, stores it and marks the type
        // "vtt". Returns true only when the link changed, which tells the controllers to reload
        // the media so the receiver sees the new track URL. Blocking; it runs on an I/O thread
        // through prepareSubtitleTrack.
        if (request == null || track == null) {
            return false;
        }
        MediaSubstitle subtitle =
                getSubtitleByIndex(CastRequest.getSubtitles(request), track);
        // Plain WebVTT that is not compressed needs no conversion, so nothing is changed and false
        // is returned.
        if (!isUsableSubtitle(subtitle)) {
            return false;
        }
        String playableLink = subtitleServer.getSubtitleUrl(appContext.getApplicationContext(), subtitle);
        // An empty link means the server produced none, and an equal link means nothing changed;
        // neither case needs a reload.
        if (TextUtils.isEmpty(playableLink) || TextUtils.equals(playableLink, subtitle.getLink())) {
            return false;
        }
        // link now points at the local server while sourceLink keeps the original, so a later call
        // sees an already converted subtitle and returns false.
        subtitle.setLink(playableLink);
        // The converted file is WebVTT, so the text track is sent as text/vtt.
        subtitle.setType("vtt");
        return true;
    }

    /**
     * Passes no server list, so buildLatestRequest falls back to a server made from the episode's
     * own link.
     */
    public CastRequest createLatestRequest(
            @Nullable LatestEpisodes latestEpisode,
            String selectedLink,
            @Nullable ApiService apiService) {
        return createLatestRequestWithTracks(latestEpisode, selectedLink, null, apiService);
    }

    /**
     * Reverses the stream-option part of buildCustomData. An entry without "mediaUrl" is skipped,
     * missing strings become null, and a missing "hlsStream" means false.
     */
    public final List parseStreamOptions(@Nullable JSONArray optionsArray) {
        List<CastStreamOption> options = new ArrayList<>();
        if (optionsArray != null) {
            for (int index = 0; index < optionsArray.length(); index++) {
                JSONObject optionJson = optionsArray.optJSONObject(index);
                if (optionJson != null && !TextUtils.isEmpty(optionJson.optString("mediaUrl", null))) {
                    options.add(new CastStreamOption(
                            optionJson.optString("mediaUrl", null),
                            optionJson.optString("serverName", null),
                            optionJson.optString("language", null),
                            optionJson.optString("header", null),
                            optionJson.optString("userAgent", null),
                            optionJson.optBoolean("hlsStream", false)));
                }
            }
        }
        return options;
    }

    /**
     * Builds the request for an entry of the latest-episodes list. The media URL is the selected
     * link or, failing that, the episode's own link. The server list is the given streams or, when
     * none are given, one server built from the episode. The first server counts as active when no
     * stream is selected.
     */
    public CastRequest buildLatestRequest(
            @Nullable LatestEpisodes latestEpisode,
            @Nullable String selectedLink,
            @Nullable EpisodeStream selectedStream,
            @Nullable List streams,
            @Nullable ApiService apiService) {
        // The show title is the episode's name field, then the series name.
        String showTitle =
                firstNonEmpty(
                        latestEpisode != null ? latestEpisode.getName() : null,
                        latestEpisode != null ? latestEpisode.getSerieName() : null);
        String episodeNumber =
                latestEpisode != null && latestEpisode.getEpisodeNumber() != null
                        ? String.valueOf(latestEpisode.getEpisodeNumber())
                        : null;
        String mediaUrl = firstNonEmpty(selectedLink, latestEpisode != null ? latestEpisode.getLink() : null);
        List servers;
        // The given list is used when it has entries, or when the episode has no link to build a
        // server from; in that last case servers can be null or empty.
        if (streams != null && !streams.isEmpty()
                || latestEpisode == null
                || TextUtils.isEmpty(latestEpisode.getLink())) {
            servers = streams;
        } else {
            // No server list given: fall back to the episode's own link
            EpisodeStream fallbackServer = new EpisodeStream(
                    latestEpisodeNumber(latestEpisode), latestEpisode.getServer(), latestEpisode.getLink());
            fallbackServer.setLang(latestEpisode.getLang());
            fallbackServer.setHeader(latestEpisode.getHeader());
            fallbackServer.setUseragent(latestEpisode.getUseragent());
            fallbackServer.setHls(latestEpisode.getHls() != null ? latestEpisode.getHls().intValue() : 0);
            servers = new ArrayList<>();
            servers.add(fallbackServer);
        }
        // Without a selected stream, the first server counts as active, and its header, user agent
        // and HLS flag drive the request.
        EpisodeStream activeServer =
                selectedStream == null && servers != null && !servers.isEmpty()
                        ? (EpisodeStream) servers.get(0)
                        : selectedStream;
        // Any one HLS signal marks the request HLS: the active server, the episode itself or the
        // URL.
        boolean liveStream =
                (activeServer != null && activeServer.getHls() == 1)
                        || (latestEpisode != null
                        && latestEpisode.getHls() != null
                        && latestEpisode.getHls().intValue() == 1)
                        || isHlsUrl(mediaUrl);
        // The options start with mediaUrl and carry the active server's header and user agent, or
        // the episode's own when there is no active server.
        List streamOptions =
                buildStreamOptions(
                        servers,
                        mediaUrl,
                        activeServer != null
                                ? activeServer.getHeader()
                                : latestEpisode != null ? latestEpisode.getHeader() : null,
                        activeServer != null
                                ? activeServer.getUseragent()
                                : latestEpisode != null
                                        ? latestEpisode.getUseragent()
                                        : null,
                        liveStream);
        return new CastRequest.Builder()
                .setMediaUrl(mediaUrl)
                .setTitle(
                        buildEpisodeTitle(
                                showTitle,
                                latestEpisode != null && latestEpisode.getSeasonNumber() != null
                                        ? String.valueOf(latestEpisode.getSeasonNumber())
                                        : null,
                                episodeNumber,
                                latestEpisode != null ? latestEpisode.getEpisodeName() : null))
                .setSubtitle(latestEpisode != null ? latestEpisode.getEpisodeName() : null)
                .setArtworkUrl(
                        firstNonEmpty(
                                latestEpisode != null ? latestEpisode.getStillPath() : null,
                                latestEpisode != null ? latestEpisode.getPosterPath() : null))
                .setHeader(
                        firstNonEmpty(
                                activeServer != null ? activeServer.getHeader() : null,
                                latestEpisode != null ? latestEpisode.getHeader() : null))
                .setUserAgent(
                        firstNonEmpty(
                                activeServer != null ? activeServer.getUseragent() : null,
                                latestEpisode != null ? latestEpisode.getUseragent() : null))
                .setHlsStream(liveStream)
                .setContentInfo(
                        latestContentType(latestEpisode),
                        latestSeasonNumber(latestEpisode),
                        latestEpisodeNumber(latestEpisode))
                .setStreamOptions(streamOptions)
                .setTrackingInfo(
                        apiService,
                        latestEpisode != null ? latestEpisode.getImdbExternalId() : null,
                        episodeNumber,
                        latestEpisode != null && latestEpisode.getSeasonNumber() != null
                                ? String.valueOf(latestEpisode.getSeasonNumber())
                                : null)
                .build();
    }

    /**
     * Downloads the HLS master playlist with the request's Referer and User-Agent, or the
     * StreamDefaults values, so a host that checks them answers as it would for the receiver. The
     * body is read as UTF-8. The connection is closed in finally even when reading fails.
     */
    public final String fetchPlaylist(CastRequest request) throws IOException {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(CastRequest.getHlsMasterUrl(request)).openConnection();
        connection.setConnectTimeout(PLAYLIST_TIMEOUT_MS);
        connection.setReadTimeout(PLAYLIST_TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        String referer =
                firstNonEmpty(CastRequest.getHeader(request), StreamDefaults.HEADER);
        String userAgent =
                firstNonEmpty(CastRequest.getUserAgent(request), StreamDefaults.USER_AGENT);
        if (!TextUtils.isEmpty(referer)) {
            connection.setRequestProperty("Referer", referer);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
        // openInputStream unwraps gzip when the server reports it, since the request advertises
        // gzip.
        try (InputStream stream = openInputStream(connection);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            while (true) {
                int read = reader.read(buffer);
                if (read == -1) {
                    break;
                }
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * selectedStream is null here, so buildLatestRequest takes the first entry of streams as the
     * active server.
     */
    public CastRequest createLatestRequestWithTracks(
            @Nullable LatestEpisodes latestEpisode,
            String selectedLink,
            @Nullable List streams,
            @Nullable ApiService apiService) {
        return buildLatestRequest(latestEpisode, selectedLink, null, streams, apiService);
    }

    /**
     * An HLS request is always sent as application/x-mpegURL, even when its URL has no .m3u8;
     * otherwise the type is guessed from the URL.
     */
    public final String getMimeType(CastRequest request) {
        if (CastRequest.isHlsStream(request)) {
            return "application/x-mpegURL";
        }
        return detectMimeType(CastRequest.getMediaUrl(request));
    }

    /**
     * Starts at 0 with autoplay and no preselected tracks. castMedia's retries go through this
     * method via buildSimpleLoadRequest.
     */
    public final MediaLoadRequestData buildLoadRequest(
            MediaInfo mediaInfo, CastRequest request) {
        return buildLoadRequestData(mediaInfo, request, 0L, true, null);
    }

    /**
     * Negative positions are raised to 0. With activeTracks null, no active-track list is sent.
     * Custom data is built again here, so the load request carries the same headers and
     * cast_controls as the MediaInfo.
     */
    public final MediaLoadRequestData buildLoadRequestData(
            MediaInfo mediaInfo,
            CastRequest request,
            long playPositionMs,
            boolean autoPlay,
            @Nullable long[] activeTracks) {
        MediaLoadRequestData.Builder loadBuilder =
                new MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaInfo)
                        .setAutoplay(autoPlay)
                        .setCurrentTime(Math.max(0L, playPositionMs));
        JSONObject customData = buildCustomData(request);
        if (customData.length() > 0) {
            loadBuilder.setCustomData(customData);
        }
        if (activeTracks != null) {
            loadBuilder.setActiveTrackIds(activeTracks);
        }
        return loadBuilder.build();
    }

    /**
     * Every request is described as MEDIA_TYPE_MOVIE. The title falls back to the subtitle and
     * then the URL, so it is never empty while the URL is set. Tracks are listed audio first, then
     * subtitles, with ids taken from the two offsets.
     */
    public final MediaInfo buildMediaInfo(
            CastRequest request, boolean includeTracks, boolean includeCustomData) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(
                MediaMetadata.KEY_TITLE,
                firstNonEmpty(
                        CastRequest.getTitle(request),
                        CastRequest.getSubtitle(request),
                        CastRequest.getMediaUrl(request)));
        // A live request without a subtitle shows "Live"; a non-live request without one gets no
        // subtitle line at all.
        String detail = firstNonEmpty(
                CastRequest.getSubtitle(request), CastRequest.isLiveStream(request) ? "Live" : null);
        if (!TextUtils.isEmpty(detail)) {
            metadata.putString(MediaMetadata.KEY_SUBTITLE, detail);
        }
        addArtwork(metadata, CastRequest.getArtworkUrl(request));

        MediaInfo.Builder infoBuilder =
                new MediaInfo.Builder(CastRequest.getMediaUrl(request))
                        .setMetadata(metadata)
                        .setContentType(getMimeType(request))
                        .setStreamType(getStreamType(request));
        if (includeCustomData) {
            JSONObject customData = buildCustomData(request);
            if (customData.length() > 0) {
                infoBuilder.setCustomData(customData);
            }
        }
        if (includeTracks) {
            List<MediaTrack> allTracks = new ArrayList<>();
            allTracks.addAll(buildAudioTracks(CastRequest.getAudioTracks(request)));
            allTracks.addAll(buildSubtitleTracks(CastRequest.getSubtitles(request)));
            if (!allTracks.isEmpty()) {
                infoBuilder.setMediaTracks(allTracks);
            }
        }
        return infoBuilder.build();
    }

    /**
     * The HLS test here uses only detectMimeType, and its result is passed on as liveStream. An
     * .m3u8 stream therefore becomes a live request with STREAM_TYPE_LIVE and, through the
     * CastRequest constructor, its own HLS master URL.
     */
    public CastRequest createMediaRequestFromStream(
            @Nullable Media media,
            String streamUrl,
            @Nullable MediaStream mediaStream,
            @Nullable ApiService apiService) {
        return buildMediaRequest(
                media,
                streamUrl,
                mediaStream != null ? mediaStream.getHeader() : null,
                mediaStream != null ? mediaStream.getUseragent() : null,
                (mediaStream != null && mediaStream.getHls() == 1)
                        || "application/x-mpegURL".equals(detectMimeType(streamUrl)),
                apiService);
    }

    /**
     * Without an ApiService the request cannot fetch external subtitles, since canFetchSubtitles
     * needs one.
     */
    public CastRequest createMediaRequest(
            @Nullable Media media,
            String streamUrl,
            @Nullable String headers,
            @Nullable String userAgent,
            boolean liveStream) {
        return buildMediaRequest(media, streamUrl, headers, userAgent, liveStream, null);
    }

    /**
     * Builds a request for a movie or show from Media. Servers come from media.getVideos through
     * setVideos, and the content id comes from mediaTmdbId. No episode number is set, so
     * hasValidContentInfo rejects a SERIE-typed media and watch history is skipped for it.
     */
    public CastRequest buildMediaRequest(
            @Nullable Media media,
            String streamUrl,
            @Nullable String headers,
            @Nullable String userAgent,
            boolean liveStream,
            @Nullable ApiService apiService) {
        return new CastRequest.Builder()
                .setMediaUrl(streamUrl)
                .setTitle(getMediaTitle(media))
                .setSubtitle(getMediaSubtitle(media))
                .setArtworkUrl(getMediaArtwork(media))
                .setHeader(headers)
                .setUserAgent(userAgent)
                .setLiveStream(liveStream)
                .setContentInfo(mediaContentType(media), mediaContentId(media), null)
                .setVideos(media != null ? media.getVideos() : null)
                .setSubtitles(media != null ? media.getSubtitleList() : null)
                .setTrackingInfo(apiService, media != null ? media.getImdbExternalId() : null, null, null)
                .build();
    }

    /**
     * A subtitle without a link is skipped without using an id. Ids are assigned before building,
     * so a subtitle the builder rejects still uses up its id. Either way, the n-th subtitle with a
     * link gets id n, which subtitleAtIndex relies on.
     */
    public final List buildSubtitleTracks(@Nullable List subtitleTracks) {
        if (subtitleTracks == null || subtitleTracks.isEmpty()) {
            return Collections.emptyList();
        }
        long trackId = SUBTITLE_TRACK_ID_OFFSET;
        List<MediaTrack> mediaTracks = new ArrayList<>();
        for (MediaSubstitle subtitleTrack : (List<MediaSubstitle>) subtitleTracks) {
            if (subtitleTrack == null || TextUtils.isEmpty(subtitleTrack.getLink())) {
                continue;
            }
            try {
                mediaTracks.add(
                        new MediaTrack.Builder(trackId++, MediaTrack.TYPE_TEXT)
                                .setName(
                                        firstNonEmpty(
                                                subtitleTrack.getName(), subtitleTrack.getLang(), "Subtitle"))
                                .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                                .setContentId(subtitleTrack.getLink())
                                .setLanguage(
                                        firstNonEmpty(subtitleTrack.getLang(), subtitleTrack.getName(), "en"))
                                .setContentType(getSubtitleMimeType(subtitleTrack.getType()))
                                .build());
            } catch (Exception error) {
                Logger7.forTag(TAG).warn(error, "Skipping invalid subtitle track");
            }
        }
        return mediaTracks;
    }

    @Nullable
    public final String getMediaArtwork(@Nullable Media media) {
        if (media == null) {
            return null;
        }
        return firstNonEmpty(media.getPosterPath(), media.getBackdropPath());
    }

    /**
     * External subtitles need both an ApiService and an IMDb id; a blank IMDb id disables them.
     */
    public final boolean canFetchSubtitles(@Nullable CastRequest request) {
        return request != null
                && CastRequest.getApiService(request) != null
                && !TextUtils.isEmpty(CastRequest.getImdbId(request));
    }

    /**
     * Watch history needs a content type and key. Series and anime also need a positive episode
     * number, and an anime whose key equals its number is refused. A movie with key 550 and no
     * number passes; a series with number 0 fails; an anime with key 12 and number 12 fails.
     */
    public final boolean hasValidContentInfo(@Nullable CastRequest request) {
        boolean valid = false;
        if (request != null
                && CastRequest.getContentType(request) != null
                && CastRequest.getContentKey(request) != null
                && (CastRequest.getContentType(request) != ContentType.SERIE
                && CastRequest.getContentType(request) != ContentType.ANIME
                || CastRequest.getNumber(request) != null && CastRequest.getNumber(request).intValue() > 0)) {
            if (CastRequest.getContentType(request) == ContentType.ANIME
                    && CastRequest.getContentKey(request).equals(CastRequest.getNumber(request))) {
                return false;
            }
            valid = true;
        }
        return valid;
    }
    /**
     * Stored positions of 5 seconds or less are ignored, so items that were barely started play
     * from the beginning.
     */
    private static final long RESUME_SKIP_SECONDS = 5L;
    /**
     * Built on first use by getHistoryRepository and reused afterwards. volatile, so a repository
     * built on one thread is seen by readers on another.
     */
    public volatile WatchHistoryRepository historyRepository;

    /**
     * loadResumePosition reports through this callback, passing 0 whenever there is nothing to
     * resume or the lookup fails.
     */
    public interface ResumePositionCallback
    {
        void onPositionResolved(long positionMs);
    }

    public interface FetchCallback
    {
        void onComplete(boolean result);

        void onError(Throwable error);
    }

    /**
     * Loads a request straight away. It checks for a playable URL and a connected session with a
     * remote client, looks up the resume position, then loads the media with autoplay. On failure
     * it tries once more without tracks if the request has subtitles, otherwise on the first other
     * server, and otherwise shows an error toast.
     */
    public void castMedia(Context context, CastRequest request)
    {
        if (request == null || TextUtils.isEmpty(CastRequest.getVideoUrl(request)))
        {
            Toast.makeText(context, StringIds.msg_cast_no_playable_source, Toast.LENGTH_SHORT).show();
            return;
        }

        // Set before the session checks, so even a failed attempt becomes the request the
        // controllers resolve against.
        this.currentRequest = request;

        CastSession castSession = getCastSession(context);
        if (castSession == null || !castSession.isConnected())
        {
            Toast.makeText(context, StringIds.msg_cast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null)
        {
            Toast.makeText(context, StringIds.msg_cast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        // Tracks go into the first load only when the request has subtitles; in that case the
        // audio tracks are included as well.
        boolean hasSubtitles = CastRequest.getSubtitles(request) != null && !CastRequest.getSubtitles(request).isEmpty();

        // The load runs inside the callback, after the history lookup. The position comes from
        // watch history when history applies and is 0 otherwise.
        loadResumePosition(context, request, position ->
        {
            MediaInfo mediaInfo = buildMediaInfo(request, hasSubtitles, true);
            MediaLoadRequestData loadRequestData = buildLoadRequestData(mediaInfo, request, position, true, null);

            remoteMediaClient.load(loadRequestData).setResultCallback(result ->
            {
                if (result.getStatus().isSuccess())
                {
                    // The device's friendly name, or a generic label when the session reports no
                    // device.
                    String deviceName = castSession.getCastDevice() != null
                            ? castSession.getCastDevice().getFriendlyName()
                            : context.getString(StringIds.cast_devices);
                    Toast.makeText(context, context.getString(StringIds.msg_casting_to, deviceName), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Logger7.tag(TAG).warn("Cast load failed with status %s", result.getStatus().getStatusCode());
                    // Retry without subtitle tracks first, then with the fallback source
                    if (hasSubtitles)
                    {
                        // The retry drops tracks but keeps custom data, and starts at 0 with
                        // autoplay. When subtitles were present, the fallback server is not tried.
                        loadRemoteMedia(context, remoteMediaClient, request, false, true);
                    }
                    else if (hasFallbackSource(request))
                    {
                        // The fallback becomes the current request before loading, so the
                        // controllers resolve the receiver's new content against it.
                        CastRequest fallback = fallbackRequest(request);
                        currentRequest = fallback;
                        loadRemoteMedia(context, remoteMediaClient, fallback, false, true);
                    }
                    else
                    {
                        showLoadError(context, request);
                    }
                }
            });
        });
    }

    /**
     * The media's genre name wins; otherwise the first genre with a non-blank name is used.
     * getMediaSubtitle uses this as the cast subtitle line.
     */
    public final String resolveGenre(Media media)
    {
        if (media == null)
        {
            return null;
        }
        if (!TextUtils.isEmpty(media.getGenreName()))
        {
            return media.getGenreName();
        }
        List genres = media.getGenres();
        if (genres != null)
        {
            for (Genre genre : (List<Genre>) genres)
            {
                if (genre != null && !TextUtils.isEmpty(genre.getName()))
                {
                    return genre.getName();
                }
            }
        }
        return null;
    }

    /**
     * Runs the same validation as castMedia but, instead of loading at once, shows the queue
     * options dialog with the cache's detached flag and size. The chosen value is passed to
     * enqueueMedia as the action once the resume position is known.
     */
    public void castFromView(Context context, CastRequest request, View anchorView)
    {
        if (request == null || TextUtils.isEmpty(CastRequest.getVideoUrl(request)))
        {
            Toast.makeText(context, StringIds.msg_cast_no_playable_source, Toast.LENGTH_SHORT).show();
            return;
        }

        this.currentRequest = request;

        CastSession castSession = getCastSession(context);
        if (castSession == null || !castSession.isConnected())
        {
            Toast.makeText(context, StringIds.msg_cast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null)
        {
            Toast.makeText(context, StringIds.msg_cast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        QueueDataProvider queueCache = QueueDataProvider.getInstance(context);
        PlaybackDialogs.showServerOptionsDialog(
                context,
                queueCache.isDetached(),
                queueCache.size(),
                serverIndex -> loadResumePosition(context, request, position -> enqueueMedia(context, remoteMediaClient, request, serverIndex, position))
        );
    }

    public final String resolveTitle(Media media)
    {
        // Uses the title, then the name, then the literal "Movie", so a cast movie always has a
        // title.
        return firstNonEmpty(media != null ? media.getTitle() : null, media != null ? media.getName() : null, "Movie");
    }

    /**
     * A depth-first search that collects every MediaRouteButton with the media_route_button id,
     * including ones inside nested groups. A null view adds nothing.
     */
    public final void collectRouteButtons(View view, List buttons)
    {
        if (view != null)
        {
            if (view.getId() == ViewIds.media_route_button && view instanceof MediaRouteButton)
            {
                buttons.add((MediaRouteButton) view);
            }
            if (view instanceof ViewGroup)
            {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++)
                {
                    collectRouteButtons(group.getChildAt(i), buttons);
                }
            }
        }
    }

    /**
     * Live requests use STREAM_TYPE_LIVE and everything else STREAM_TYPE_BUFFERED. The controllers
     * hide progress and skip history saves for media the receiver reports as live.
     */
    public final int resolveStreamType(CastRequest request)
    {
        if (CastRequest.isLive(request))
        {
            return MediaInfo.STREAM_TYPE_LIVE;
        }
        return MediaInfo.STREAM_TYPE_BUFFERED;
    }

    /**
     * True when some server option's URL equals url exactly. resolveRequest uses it to accept
     * receiver content that is one of this request's servers.
     */
    public final boolean containsSourceUrl(List sources, String url)
    {
        if (sources != null && !TextUtils.isEmpty(url))
        {
            for (CastStreamOption option : (List<CastStreamOption>) sources)
            {
                if (option != null && TextUtils.equals(url, CastStreamOption.getUrl(option)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The original source is preferred, so after downloadSubtitle replaces link with the local
     * server URL, later downloads still read from the original file.
     */
    public final String resolveSubtitleUrl(MediaSubstitle substitle)
    {
        if (substitle == null)
        {
            return null;
        }
        return firstNonEmpty(substitle.getSourceLink(), substitle.getLink());
    }

    /**
     * The duplicate test for parsed audio renditions: same language and same label, with null
     * equal to null. URLs are not compared.
     */
    public final boolean containsAudioTrack(List tracks, AudioTrack track)
    {
        for (AudioTrack existing : (List<AudioTrack>) tracks)
        {
            if (existing != null && track != null
                    && TextUtils.equals(AudioTrack.getLanguage(existing), AudioTrack.getLanguage(track))
                    && TextUtils.equals(AudioTrack.getLabel(existing), AudioTrack.getLabel(track)))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a subtitle format to the content type sent with the Cast text track. "ass" and "ssa"
     * become text/x-ass, "srt" becomes application/x-subrip and "ttml" becomes
     * application/ttml+xml; an empty or any other value becomes text/vtt.
     */
    public final String subtitleMimeType(String format)
    {
        if (TextUtils.isEmpty(format))
        {
            return "text/vtt";
        }
        String normalized = format.toLowerCase(Locale.ROOT).trim();
        switch (normalized)
        {
            case "ass":
            case "ssa":
                return "text/x-ass";
            case "srt":
                return "application/x-subrip";
            case "ttml":
                return "application/ttml+xml";
            default:
                return "text/vtt";
        }
    }

    /**
     * Compares the decimal form of each track id with id, so "10001" matches track 10001. The list
     * must not be null.
     */
    public final boolean containsTrack(List tracks, String id)
    {
        for (MediaTrack track : (List<MediaTrack>) tracks)
        {
            if (track != null && TextUtils.equals(String.valueOf(track.getId()), id))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Works out where playback should start. When the request names no content for history, or no
     * repository can be built, it reports 0 at once. Otherwise it asks the repository and turns a
     * stored position above RESUME_SKIP_SECONDS into milliseconds: 42 stored seconds give 42000,
     * while 4 give 0. Errors also give 0.
     */
    public final void loadResumePosition(Context context, CastRequest request, ResumePositionCallback callback)
    {
        if (!isHistoryEnabled(request))
        {
            callback.onPositionResolved(0L);
            return;
        }
        WatchHistoryRepository repository = getHistoryRepository(context);
        if (repository == null)
        {
            callback.onPositionResolved(0L);
            return;
        }
        repository.getWatchHistory(CastRequest.getHistoryType(request), CastRequest.getHistoryId(request), historyEpisodeId(request), new WatchHistoryRepository.WatchHistoryCallback()
        {
            @Override
            public void onError(String message)
            {
                callback.onPositionResolved(0L);
            }

            @Override
            public void onSuccess(WatchHistory history)
            {
                // The stored position is in whole seconds and must exceed RESUME_SKIP_SECONDS to
                // count.
                if (history != null && history.getCurrent_position() > RESUME_SKIP_SECONDS)
                {
                    callback.onPositionResolved(history.getCurrent_position() * 1000L);
                    return;
                }
                callback.onPositionResolved(0L);
            }
        });
    }

    /**
     * A subtitle counts as present when its link equals link, or its normalized language equals
     * the normalized language; either match alone is enough. An external result in a language the
     * request already has is therefore skipped.
     */
    public final boolean containsSubtitle(List subtitles, String link, String language)
    {
        if (subtitles != null && !subtitles.isEmpty())
        {
            String normalizedLanguage = normalizeLanguage(language);
            for (MediaSubstitle substitle : (List<MediaSubstitle>) subtitles)
            {
                if (substitle == null)
                {
                    continue;
                }
                if (!TextUtils.isEmpty(link) && TextUtils.equals(link, substitle.getLink()))
                {
                    return true;
                }
                if (!TextUtils.isEmpty(normalizedLanguage) && TextUtils.equals(normalizedLanguage, normalizeLanguage(substitle.getLang())))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads without the resume position, since buildSimpleLoadRequest starts at 0 with autoplay.
     * withSubtitles controls whether tracks are included, and useFallback is passed as
     * includeCustomData. A failure shows the error toast without further retries.
     */
    public final void loadRemoteMedia(Context context, RemoteMediaClient client, CastRequest request, boolean withSubtitles, boolean useFallback)
    {
        client.load(buildSimpleLoadRequest(buildMediaInfo(request, withSubtitles, useFallback), request)).setResultCallback(result ->
        {
            if (result.getStatus().isSuccess())
            {
                Toast.makeText(context, StringIds.msg_cast_started, Toast.LENGTH_SHORT).show();
                return;
            }
            showLoadError(context, request);
        });
    }

    /**
     * Saves only when history applies, more than 5 seconds have played and the duration is known.
     * Values are sent in whole seconds, so 125400 ms and 2700000 ms become 125 and 2700. A failed
     * save is only logged.
     */
    public final void saveWatchProgress(Context context, CastRequest request, long positionMs, long durationMs)
    {
        if (isHistoryEnabled(request) && positionMs > 5000L && durationMs > 0L)
        {
            WatchHistoryRepository repository = getHistoryRepository(context);
            if (repository != null)
            {
                repository.saveProgress(CastRequest.getHistoryType(request), CastRequest.getHistoryId(request), CastRequest.getHistoryEpisodeId(request),
                        (int) (positionMs / 1000L), (int) (durationMs / 1000L), new WatchHistoryRepository.ProgressCallback()
                {
                    @Override
                    public void onError(String message)
                    {
                        Logger7.tag(TAG).debug("Unable to save cast watch progress: %s", message);
                    }

                    @Override
                    public void onSuccess(WatchProgressResponse response)
                    {
                    }
                });
            }
        }
    }

    /**
     * Requests the permissions cast discovery needs and binds every route button on the screen. It
     * then wires the toolbar cast button, if the layout has one, to open the route dialog, and
     * matches its visibility to device availability.
     */
    public void setupCastButton(AppCompatActivity activity)
    {
        Logger7.tag(TAG).debug("setupToolbarCastControls(): activity=%s", activity.getClass().getSimpleName());
        CastDiscoveryPermissions.requestCastPermissions(activity);
        bindRouteButtons(activity);
        View castButton = activity.findViewById(ViewIds.toolbar_cast_button);
        if (castButton != null)
        {
            castButton.setOnClickListener(v -> openCastDialog(activity));
            updateCastButtonVisibility(activity);
        }
    }

    /**
     * Returns null without subscribing when the request cannot fetch subtitles, so callers must
     * handle a null Disposable. The lookup runs on the I/O scheduler, and the result reaches the
     * callback on the main thread after attachSubtitles has added the subtitles.
     */
    public final Disposable fetchMediaList(CastRequest request, FetchCallback callback)
    {
        if (!canFetchMedia(request))
        {
            return null;
        }
        // Episodes are looked up by show and episode, everything else by media id alone
        return (!TextUtils.isEmpty(CastRequest.getShowId(request)) && !TextUtils.isEmpty(CastRequest.getEpisodeId(request))
                ? CastRequest.getRepository(request).getEpisodeSubsByImdb(CastRequest.getShowId(request), CastRequest.getMediaId(request), CastRequest.getEpisodeId(request))
                : CastRequest.getRepository(request).getMovieSubsByImdb(CastRequest.getMediaId(request)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleMediaList(this, request, callback, (List) result),
                        error -> handleMediaListError(callback, (Throwable) error));
    }

    /**
     * Decides whether a subtitle must go through the local server because of its source. It
     * returns false once link and sourceLink differ, since that means downloadSubtitle already
     * replaced the link. It returns true for the "opensubtitles" server or a URL ending in .gz.
     */
    public final boolean isCompressedSubtitle(MediaSubstitle substitle)
    {
        if (substitle == null)
        {
            return false;
        }
        String url = resolveSubtitleUrl(substitle);
        if (TextUtils.isEmpty(url))
        {
            return false;
        }
        if (!TextUtils.isEmpty(substitle.getSourceLink())
                && !TextUtils.equals(substitle.getLink(), substitle.getSourceLink()))
        {
            return false;
        }
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        return "opensubtitles".equalsIgnoreCase(substitle.getServer()) || lowerUrl.endsWith(".gz");
    }

    public final MediaSubstitle subtitleAtIndex(List subtitles, long index)
    {
        // index is 1-based and only counts subtitles that have a link
        if (subtitles != null && !subtitles.isEmpty() && index >= 1L)
        {
            // With subtitles [A with link, B without, C with link], index 1 returns A and index 2
            // returns C. Index 0, a null list or an index past the end return null.
            long current = 1L;
            for (MediaSubstitle substitle : (List<MediaSubstitle>) subtitles)
            {
                if (substitle != null && !TextUtils.isEmpty(substitle.getLink()))
                {
                    if (current == index)
                    {
                        return substitle;
                    }
                    current += 1L;
                }
            }
        }
        return null;
    }

    public final void showLoadError(Context context, CastRequest request)
    {
        // A request the default receiver needs a proxy for gets the unsupported-format message;
        // any other failure gets the no-playable-source message.
        Toast.makeText(context, context.getString(isFormatUnsupported(context, request) ? StringIds.msg_cast_unsupported_format : StringIds.msg_cast_no_playable_source), Toast.LENGTH_LONG).show();
    }

    /**
     * Also shows a hidden parent, so a button inside a collapsed container becomes reachable.
     */
    public final void showRouteButton(MediaRouteButton button)
    {
        button.setVisibility(View.VISIBLE);
        View parent;
        if (button.getParent() instanceof View)
        {
            parent = (View) button.getParent();
        }
        else
        {
            parent = null;
        }
        if (parent != null && parent.getVisibility() != View.VISIBLE)
        {
            parent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Alpha 0, together with GONE and disabled, keeps the button from showing or taking clicks
     * when no cast device is available.
     */
    public void updateCastButtonVisibility(AppCompatActivity activity)
    {
        View castButton = activity.findViewById(ViewIds.toolbar_cast_button);
        if (castButton == null)
        {
            return;
        }
        boolean available = isCastAvailable(activity);
        castButton.setVisibility(available ? View.VISIBLE : View.GONE);
        castButton.setEnabled(available);
        castButton.setAlpha(available ? 1.0F : 0.0F);
    }

    /**
     * Any exception from the framework lookup is logged and reported as no session, so callers
     * only need to handle null.
     */
    public CastSession getCastSession(Context context)
    {
        try
        {
            SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
            return sessionManager.getCurrentCastSession();
        }
        catch (Exception e)
        {
            Logger7.tag(TAG).error(e, "Unable to resolve current cast session");
            return null;
        }
    }

    /**
     * Works out which request matches what the receiver plays. If the receiver's content equals
     * the current request's URL, original URL, one of its servers or its metadata, the current
     * request is kept. Otherwise a request rebuilt from the media's custom data replaces it. When
     * nothing can be rebuilt, the current request is still returned if it has servers or is
     * pinned, and null otherwise.
     */
    public final CastRequest resolveRequest(MediaInfo info)
    {
        CastRequest request = this.currentRequest;
        if (request != null && !TextUtils.isEmpty(CastRequest.getVideoUrl(request)))
        {
            if (info != null && !TextUtils.isEmpty(info.getContentId()))
            {
                String contentId = info.getContentId();
                // The session plays something else than the current request: try to rebuild it from the media info
                if (!TextUtils.equals(contentId, CastRequest.getVideoUrl(request)) && !TextUtils.equals(contentId, CastRequest.getOriginalUrl(request))
                        && !containsSourceUrl(CastRequest.getSources(request), contentId) && !matchesMetadata(info.getMetadata(), request))
                {
                    CastRequest parsedRequest = requestFromMediaInfo(info);
                    if (parsedRequest != null)
                    {
                        this.currentRequest = parsedRequest;
                        return parsedRequest;
                    }
                    if (CastRequest.getSources(request).isEmpty() && !CastRequest.isPinned(request))
                    {
                        return null;
                    }
                }
            }
            // Also reached when the receiver reports no media or no content id, so the current
            // request is used while media loads.
            return request;
        }
        CastRequest parsedRequest = requestFromMediaInfo(info);
        if (parsedRequest != null)
        {
            this.currentRequest = parsedRequest;
        }
        return parsedRequest;
    }

    public final WatchHistoryRepository getHistoryRepository(Context context)
    {
        WatchHistoryRepository repository = historyRepository;
        if (repository != null)
        {
            return repository;
        }
        try
        {
            // Built on the same "Preferences" store the rest of the app reads. A failure is logged
            // and returns null, and since nothing is cached then, the next call tries again.
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            AuthRepository authRepository = new AuthRepository(sharedPreferences, sharedPreferences.edit());
            DeviceIdProvider deviceIdProvider = new DeviceIdProvider(context.getApplicationContext(), authRepository);
            UserSessionStore sessionStore = new UserSessionStore(sharedPreferences);
            ApiInterface apiInterface = ApiServiceModule.provideApiService();
            return historyRepository = new WatchHistoryRepository(apiInterface, deviceIdProvider, null, sessionStore, sharedPreferences);
        }
        catch (Exception e)
        {
            Logger7.tag(TAG).error(e, "Unable to initialize cast watch history repository");
            return null;
        }
    }
    /**
     * One subtitle server per manager, so every controller shares its socket and its cache of
     * converted files.
     */
    public final DefaultCastSubtitleServer subtitleServer = new DefaultCastSubtitleServer();

    public interface LoadCallback {
        void onLoaded(boolean success);

        void onError(Throwable error);
    }

    /**
     * Keeps one local HTTP bridge for Cast subtitles.
     *
     * Cached subtitles are converted to WebVTT and exposed through host:port/subtitle/{id}.
     */
    public static final class DefaultCastSubtitleServer {
        /**
         * Null until startServer succeeds. startServer checks it to decide whether a new socket is
         * needed, and acceptLoop stops once it is closed or null.
         */
        public volatile ServerSocket serverSocket;
        /**
         * The device's LAN address, which goes into subtitle URLs; the socket itself listens on
         * every interface.
         */
        public volatile String host;
        public volatile int port;
        /**
         * Both maps point at the same entries. entriesBySource lets getSubtitleUrl reuse a
         * conversion for the same source URL, and entriesById lets handleClient find the file for
         * a requested id.
         */
        public final Map<String, CachedSubtitle> entriesBySource = new ConcurrentHashMap<>();
        public final Map<String, CachedSubtitle> entriesById = new ConcurrentHashMap<>();
        /**
         * A single daemon thread runs acceptLoop, so the server thread never keeps the runtime
         * from exiting.
         */
        public final ExecutorService acceptExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "CastSubtitleServer-Accept");
            thread.setDaemon(true);
            return thread;
        });
        /**
         * Each accepted connection is served on its own daemon thread from a cached pool, so a
         * slow client does not block new connections.
         */
        public final ExecutorService clientExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "CastSubtitleServer-Client");
            thread.setDaemon(true);
            return thread;
        });

        /**
         * Returns the URL the receiver can fetch for a subtitle, converting the file to WebVTT on
         * first use. It is blocking: it starts the server if needed, then downloads and writes the
         * file. It returns null when the source URL is empty and throws when no LAN address can be
         * found. Repeated calls for the same source reuse the cached file while it exists.
         */
        public String getSubtitleUrl(Context context, MediaSubstitle subtitle) throws IOException {
            String sourceUrl = join(new String[]{subtitle.getSourceLink(), subtitle.getLink()});
            if (TextUtils.isEmpty(sourceUrl)) {
                Logger7.warn("Missing subtitle source url");
                return null;
            }

            startServer();

            CachedSubtitle existing = entriesBySource.get(sourceUrl);
            if (existing != null && CachedSubtitle.getFile(existing).exists()) {
                return buildUrl(CachedSubtitle.getId(existing));
            }

            // The id is the MD5 of the source URL, so the same source always maps to the same id
            // and file name.
            String id = md5(sourceUrl);
            File vttFile = cacheSubtitle(context, subtitle, id, sourceUrl);
            CachedSubtitle cached = new CachedSubtitle(id, vttFile);
            entriesBySource.put(sourceUrl, cached);
            entriesById.put(id, cached);
            return buildUrl(id);
        }

        /**
         * synchronized, so concurrent callers open at most one socket. Port 0 lets the system pick
         * a free port, and backlog 0 uses the default queue length. Without a LAN address it
         * throws before opening anything.
         */
        public final synchronized void startServer() throws IOException {
            if (serverSocket != null && !serverSocket.isClosed()) {
                return;
            }

            String localAddress = findLocalAddress();
            if (TextUtils.isEmpty(localAddress)) {
                throw new IOException("Unable to resolve local network address for cast subtitles");
            }

            ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("0.0.0.0"));
            serverSocket = socket;
            host = localAddress;
            port = socket.getLocalPort();

            // acceptLoop reads serverSocket, so it is started only after that field has been set.
            acceptExecutor.execute(this::acceptLoop);
        }

        /**
         * Blocks in accept and hands each connection to clientExecutor. An IOException on a closed
         * socket ends the loop; any other error is logged and accepting continues.
         */
        public final void acceptLoop() {
            while (true) {
                ServerSocket socket = serverSocket;
                if (socket == null || socket.isClosed()) {
                    return;
                }
                try {
                    Socket client = socket.accept();
                    clientExecutor.execute(() -> handleClient(client));
                } catch (IOException e) {
                    if (socket.isClosed()) {
                        return;
                    }
                    Logger7.tag("ChromecastManager").warn(e, "Unable to accept local cast subtitle connection");
                }
            }
        }

        /**
         * Serves one request and closes the connection. It reads the request line, skips the
         * headers and answers 400 for a malformed line, 405 for methods other than GET and HEAD,
         * 404 for unknown ids or missing files, and otherwise the WebVTT file. ASCII is enough for
         * the request line and headers.
         */
        public final void handleClient(Socket socket) {
            try (Socket clientSocket = socket;
                 BufferedReader reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream(), StandardCharsets.US_ASCII));
                 OutputStream outputStream = clientSocket.getOutputStream()) {
                // An empty request line, including a connection closed before sending anything,
                // gets no response.
                String requestLine = reader.readLine();
                if (TextUtils.isEmpty(requestLine)) {
                    return;
                }

                // Skip the request headers up to the blank line.
                String header;
                do {
                    header = reader.readLine();
                } while (header != null && !header.isEmpty());

                // For "GET /subtitle/abc HTTP/1.1", the method is GET and the path is
                // /subtitle/abc.
                String[] parts = requestLine.split(" ");
                if (parts.length < 2) {
                    writeResponse(outputStream, "400 Bad Request", "Bad Request");
                    return;
                }

                String method = parts[0];
                String requestPath = parts[1];
                if (!"GET".equalsIgnoreCase(method) && !"HEAD".equalsIgnoreCase(method)) {
                    writeResponse(outputStream, "405 Method Not Allowed", "Method Not Allowed");
                    return;
                }

                String id = parseSubtitleId(requestPath);
                CachedSubtitle cached = id == null ? null : entriesById.get(id);
                if (cached == null || !CachedSubtitle.getFile(cached).exists()) {
                    writeResponse(outputStream, "404 Not Found", "Subtitle Not Found");
                    return;
                }

                // HEAD gets the same headers, including the file length, without the body.
                writeSubtitleFile(outputStream, CachedSubtitle.getFile(cached), "HEAD".equalsIgnoreCase(method));
            } catch (IOException e) {
                Logger7.tag("ChromecastManager").warn(e, "Unable to serve local cast subtitle request");
            }
        }

        /**
         * Returns the part after "/subtitle/" with any query string removed, so
         * "/subtitle/abc?t=1" gives "abc". Other paths give null, and "/subtitle/" alone gives an
         * empty id that matches no entry.
         */
        public final String parseSubtitleId(String requestPath) {
            if (TextUtils.isEmpty(requestPath) || !requestPath.startsWith("/subtitle/")) {
                return null;
            }
            String rawId = requestPath.substring("/subtitle/".length());
            int queryIndex = rawId.indexOf('?');
            if (queryIndex >= 0) {
                rawId = rawId.substring(0, queryIndex);
            }
            return rawId;
        }

        /**
         * Writes the converted subtitle into a cast_subtitles folder under the app cache. The file
         * name joins a sanitized base name and the id, so a subtitle file named "My Sub (en).srt"
         * with id abc becomes "My_Sub__en_-abc.vtt". An existing non-empty file is reused without
         * downloading.
         */
        public final File cacheSubtitle(Context context,
                                        MediaSubstitle subtitle,
                                        String id,
                                        String sourceUrl) throws IOException {
            File cacheDirectory = new File(context.getCacheDir(), "cast_subtitles");
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                Logger7.warn("Unable to create cast subtitle cache directory");
                return null;
            }

            String baseName = sanitizeFileName(join(new String[]{subtitle.getFileName(), subtitle.getName(), "subtitle"}));
            File vttFile = new File(cacheDirectory, stripExtension(baseName) + "-" + id + ".vtt");
            if (vttFile.exists() && vttFile.length() > 0) {
                return vttFile;
            }

            String source = download(sourceUrl, subtitle.getEncoding());
            String output = toWebVtt(source, subtitle.getType());
            // The file is written as UTF-8, which is the charset writeSubtitleFile announces.
            try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(vttFile), StandardCharsets.UTF_8))) {
                writer.write(output);
            }
            return vttFile;
        }

        /**
         * A blocking GET with 15-second timeouts that follows redirects and asks for identity
         * encoding. openResponseStream still unwraps gzip by its magic bytes, which covers .gz
         * files. The text is decoded with the subtitle's declared encoding, and a leading BOM is
         * removed.
         */
        public final String download(String sourceUrl, String encodingHint) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(sourceUrl).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", "TemporaryUserAgent");
            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("Accept-Encoding", "identity");
            try (InputStream inputStream = openResponseStream(connection);
                 BufferedReader reader = new BufferedReader(
                         new InputStreamReader(inputStream, parseCharset(encodingHint)))) {
                StringBuilder builder = new StringBuilder();
                char[] buffer = new char[4096];
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
                return stripBom(builder.toString());
            } finally {
                connection.disconnect();
            }
        }

        public final InputStream openResponseStream(HttpURLConnection connection) throws IOException {
            // Status codes of 400 and above are logged and thrown as IOException, so cacheSubtitle
            // writes nothing for a failed download.
            int status = connection.getResponseCode();
            if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
                Logger7.warn("Subtitle download failed with response code ", status);
                throw new IOException("Subtitle download failed with response code " + status);
            }

            // Peek at the first two bytes to detect a gzip stream.
            PushbackInputStream inputStream = new PushbackInputStream(connection.getInputStream(), 2);
            int firstByte = inputStream.read();
            int secondByte = inputStream.read();
            // The second byte is pushed back before the first because PushbackInputStream returns
            // pushed-back bytes last in, first out, which restores the original order. A stream
            // shorter than two bytes pushes back only what was read.
            if (secondByte != -1) {
                inputStream.unread(secondByte);
            }
            if (firstByte != -1) {
                inputStream.unread(firstByte);
            }
            // 0x1f 0x8b starts every gzip stream, so gzip files are decoded whatever the
            // Content-Encoding header says.
            return firstByte == 0x1f && secondByte == 0x8b
                    ? new GZIPInputStream(inputStream)
                    : inputStream;
        }

        /**
         * WebVTT input only gets a "WEBVTT" header added when it lacks one. Any other type,
         * including an empty one, is treated as SRT: cue numbers before timing lines are dropped,
         * and commas on timing lines become dots. "1\n00:00:01,000 --> 00:00:02,500\nHi" becomes
         * "WEBVTT\n\n00:00:01.000 --> 00:00:02.500\nHi\n".
         */
        public final String toWebVtt(String rawSubtitleContent, String subtitleType) {
            String subtitleContent = normalizeNewlines(stripBom(rawSubtitleContent));
            String type = TextUtils.isEmpty(subtitleType) ? "srt" : subtitleType.trim().toLowerCase(Locale.ROOT);
            if ("vtt".equals(type) || "webvtt".equals(type)) {
                return subtitleContent.startsWith("WEBVTT") ? subtitleContent : "WEBVTT\n\n" + subtitleContent;
            }

            // The -1 limit keeps trailing empty strings, so blank lines that separate cues
            // survive.
            String[] lines = subtitleContent.split("\n", -1);
            StringBuilder builder = new StringBuilder("WEBVTT\n\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                // Drop SRT cue numbers that precede a timing line.
                if (line.matches("\\d+") && i + 1 < lines.length && lines[i + 1].contains("-->")) {
                    continue;
                }
                if (line.contains("-->")) {
                    line = line.replace(',', '.');
                }
                builder.append(line).append('\n');
            }
            return builder.toString();
        }

        /**
         * Content-Length comes from the file size, so the body must be exactly the file's bytes.
         * Connection: close matches handleClient closing the socket after one response.
         * Access-Control-Allow-Origin lets a page from another origin, such as the receiver's,
         * read the file.
         */
        public final void writeSubtitleFile(OutputStream outputStream, File file, boolean headOnly) throws IOException {
            outputStream.write((
                    "HTTP/1.1 200 OK\r\n"
                            + "Content-Type: text/vtt; charset=UTF-8\r\n"
                            + "Content-Length: " + file.length() + "\r\n"
                            + "Cache-Control: no-store\r\n"
                            + "Access-Control-Allow-Origin: *\r\n"
                            + "Connection: close\r\n"
                            + "\r\n"
            ).getBytes(StandardCharsets.US_ASCII));
            if (headOnly) {
                outputStream.flush();
                return;
            }

            try (InputStream inputStream = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            }
            outputStream.flush();
        }

        /**
         * A small plain-text error reply. Its length is counted in UTF-8 bytes rather than
         * characters, so it matches the body sent.
         */
        public final void writeResponse(OutputStream outputStream, String status, String body) throws IOException {
            byte[] bodyBytes = body.getBytes(StandardCharsets.UTF_8);
            outputStream.write((
                    "HTTP/1.1 " + status + "\r\n"
                            + "Content-Type: text/plain; charset=UTF-8\r\n"
                            + "Content-Length: " + bodyBytes.length + "\r\n"
                            + "Connection: close\r\n"
                            + "\r\n"
            ).getBytes(StandardCharsets.US_ASCII));
            outputStream.write(bodyBytes);
            outputStream.flush();
        }

        /**
         * Returns the first site-local IPv4 address (10/8, 172.16/12, 192.168/16) found on an
         * interface that is up and not loopback. Without one, it returns the first other
         * non-loopback IPv4 address seen, and null when there is none or the interfaces cannot be
         * read.
         */
        public final String findLocalAddress() {
            String fallback = null;
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces != null && interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = interfaces.nextElement();
                    if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                        continue;
                    }

                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        if (!(address instanceof Inet4Address) || address.isLoopbackAddress()) {
                            continue;
                        }
                        if (address.isSiteLocalAddress()) {
                            return address.getHostAddress();
                        }
                        if (fallback == null) {
                            fallback = address.getHostAddress();
                        }
                    }
                }
            } catch (Exception e) {
                Logger7.tag("ChromecastManager").warn(e, "Unable to resolve device address for cast subtitles");
            }
            return fallback;
        }

        /**
         * Turns a subtitle encoding label into a Charset. "UTF-8 with BOM" is reduced to "UTF-8".
         * Anything containing UTF-8 or ASCII maps to those charsets, other names go to
         * Charset.forName, and empty or unknown names fall back to UTF-8.
         */
        public final Charset parseCharset(String encoding) {
            if (TextUtils.isEmpty(encoding)) {
                return StandardCharsets.UTF_8;
            }

            String value = encoding.trim();
            value = value.replace("with BOM", "")
                    .replace("WITH BOM", "")
                    .replace("bom", "")
                    .trim();

            if (value.toUpperCase(Locale.ROOT).contains("UTF-8")) {
                return StandardCharsets.UTF_8;
            }

            if (value.toUpperCase(Locale.ROOT).contains("ASCII")) {
                return StandardCharsets.US_ASCII;
            }

            try {
                return Charset.forName(value);
            } catch (Exception e) {
                return StandardCharsets.UTF_8;
            }
        }

        /**
         * startServer sets host and port together, so null here means the server has not started.
         */
        public final String buildUrl(String id) {
            if (TextUtils.isEmpty(host) || port <= 0) {
                Logger7.warn("Cast subtitle server is not ready");
                return null;
            }
            return "http://" + host + ":" + port + "/subtitle/" + id;
        }

        /**
         * A dot at position 0 is not treated as an extension, so ".hidden" stays whole, while
         * "name.en.srt" becomes "name.en".
         */
        public final String stripExtension(String fileName) {
            int index = fileName.lastIndexOf('.');
            return index > 0 ? fileName.substring(0, index) : fileName;
        }

        /**
         * Keeps letters, digits, dot, underscore and dash, and replaces every other character with
         * an underscore.
         */
        public final String sanitizeFileName(String name) {
            if (TextUtils.isEmpty(name)) {
                name = "subtitle";
            }
            return name.trim().replaceAll("[^a-zA-Z0-9._-]", "_");
        }

        /**
         * Windows line ends are replaced first, then lone carriage returns, so "a\r\nb\rc" becomes
         * "a\nb\nc" without doubled newlines.
         */
        public final String normalizeNewlines(String value) {
            return value.replace("\r\n", "\n").replace('\r', '\n');
        }

        /**
         * Removes one leading U+FEFF, which would otherwise sit before "WEBVTT" and fail the
         * startsWith check in toWebVtt.
         */
        public final String stripBom(String value) {
            if (value.startsWith("\uFEFF")) {
                return value.substring(1);
            }
            return value;
        }

        /**
         * Returns the lower-case hex of the MD5 digest, 32 characters for any input. If MD5 is
         * unavailable, the hex of String.hashCode is used instead.
         */
        public final String md5(String value) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = digest.digest(value.getBytes(StandardCharsets.UTF_8));
                StringBuilder builder = new StringBuilder(bytes.length * 2);
                for (byte item : bytes) {
                    builder.append(String.format(Locale.US, "%02x", item));
                }
                return builder.toString();
            } catch (Exception e) {
                return Integer.toHexString(value.hashCode());
            }
        }

        /**
         * Pairs an id with its converted file; both server maps hold the same instance.
         */
        public static final class CachedSubtitle {
            public final String id;
            public final File file;

            public CachedSubtitle(String id, File file) {
                this.id = id;
                this.file = file;
            }

            public static File getFile(CachedSubtitle subtitle) {
                return subtitle.file;
            }

            public static String getId(CachedSubtitle subtitle) {
                return subtitle.id;
            }
        }
    }

    /**
     * Drives the mini cast card of a screen. bind registers it as session listener and attaches
     * the session's RemoteMediaClient, whose status callbacks and once-a-second progress updates
     * refresh the card. The card slides in only while a connected session has media info and
     * status. Buttons open dialogs that reload the media at the current position with a different
     * server, quality or track, and progress is saved to watch history at throttled intervals and
     * on detach.
     */
    public static final class CastPlaybackHandler extends RemoteMediaClient.Callback implements ActivityController,
            RemoteMediaClient.ProgressListener, SessionManagerListener {
        public final WeakReference<android.app.Activity> activity;

        public final CardView cardView;
        public final TextView titleView;

        public final ImageView posterImage;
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
         * The HLS audio-track load started by chooseAudioTrack.
         */
        @Nullable
        public Disposable loadSubscription;
        /**
         * Subtitle work tied to the subtitle dialog: the external-subtitle fetch it starts and the
         * preparation of a chosen track.
         */
        @Nullable
        public Disposable loadJob;
        /**
         * The external-subtitle fetch started by the external subtitles button.
         */
        @Nullable
        public Disposable audioLoad;
        /**
         * The open subtitle dialog, if any. Result callbacks compare against it so they can ignore
         * results meant for a dialog already closed.
         */
        @Nullable
        public CastControls mediaInfoSource;
        /**
         * The open audio track dialog, if any.
         */
        @Nullable
        public PlaybackControls audioDialog;

        /**
         * Guards bind and dispose against running twice.
         */
        public boolean bound;

        /**
         * Whether the card is expanded; while it is, updateControls hides the secondary buttons
         * and views.
         */
        public boolean expanded;
        @Nullable
        public CastContext castContext;
        @Nullable
        public CastSession castSession;
        @Nullable
        public RemoteMediaClient remoteClient;
        /**
         * Wall-clock time of the last history save, used to limit saves to one per
         * MIN_POSITION_SYNC_INTERVAL_MS.
         */
        public long lastSyncTime;

        /**
         * Starts the card hidden, with any running animation cancelled and alpha and translation
         * reset, so the first refreshUi slides it in from a known state.
         */
        public CastPlaybackHandler(AppCompatActivity activity, View view) {
            this.activity = new WeakReference<>(activity);
            this.activityRef = new WeakReference<>(activity);
            cardView = (CardView) view;
            cardView.animate().cancel();
            cardView.setAlpha(1.0F);
            cardView.setTranslationY(0.0F);
            cardView.setVisibility(View.GONE);
            posterImage = cardView.findViewById(ViewIds5.castPoster);
            titleView = cardView.findViewById(ViewIds5.castTitle);
            subtitleView = cardView.findViewById(ViewIds5.castSubtitle);
            deviceView = cardView.findViewById(ViewIds5.castDevice);
            detailView = cardView.findViewById(ViewIds5.castDetail);
            progressBar = cardView.findViewById(ViewIds5.castProgress);
            expandButton = cardView.findViewById(ViewIds5.castExpand);
            forwardButton = cardView.findViewById(ViewIds5.castForward);
            audioButton = cardView.findViewById(ViewIds5.castAudio);
            externalSubsButton = cardView.findViewById(ViewIds5.castExternalSubs);
            stopButton = cardView.findViewById(ViewIds5.castStop);
            nextButton = cardView.findViewById(ViewIds5.castNext);
            closeButton = cardView.findViewById(ViewIds5.castClose);
            playPauseButton = cardView.findViewById(ViewIds5.castPlayPause);
            serverButton = cardView.findViewById(ViewIds5.castServer);
            subtitleButton = cardView.findViewById(ViewIds5.castSubtitles);
            setupControls();
        }

        /**
         * These static bridges let the anonymous listeners and Rx callbacks reach the handler's
         * private state and methods.
         */
        public static RemoteMediaClient getRemoteClient(CastPlaybackHandler handler) {
            return handler.remoteClient;
        }
        public final WeakReference<AppCompatActivity> activityRef;
        public final ImageButton playPauseButton;
        public final ImageButton serverButton;
        public final ImageButton subtitleButton;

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
         * A null session means it ended. Open dialogs and pending loads are cancelled before the
         * client is detached, and detaching also saves the final position.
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
            // There is nothing to show without a live activity and a client.
            if (activity == null || activity.isFinishing() || remoteClient == null) return;

            // The track list falls back to the request's subtitles when the receiver's media has
            // no text tracks, so subtitles not yet loaded as tracks can still be picked.
            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            List trackList = getSubtitleTracksWithFallback(mediaInfo);
            CastRequest castRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            Long activeTrackId = findActiveTextTrackId(mediaInfo, mediaStatus);

            // Closes a previous subtitle dialog and cancels its load before the new dialog opens.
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

            // When the request can fetch external subtitles, the dialog shows a loading state
            // during the fetch, and the results replace its list if it is still the open dialog.
            if (castRequest != null && CastManager.hasExternalSubtitles(CastManager.getInstance(), castRequest)) {
                CastControls control = mediaInfoSource;
                control.setLoading(true, null);
                loadJob = CastManager.loadExternalSubtitles(CastManager.getInstance(), castRequest,
                        new ResultCallback() {
                    @Override
                    public void onResult(boolean hasSubtitles) {
                        CastPlaybackHandler handler = CastPlaybackHandler.this;
                        setTrackLoadSubscription(handler, null);
                        // Results are applied only if this is still the open dialog; a dialog
                        // closed or replaced in the meantime is left alone.
                        if (getSubtitleDialog(handler) == control) {
                            control.setLoading(false, null);
                            if (hasSubtitles) {
                                List subtitleTracks = CastManager.toTrackList(CastManager.getInstance(),
                                        CastRequest.getSubtitles(castRequest));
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

        /**
         * Replaces any open audio dialog; the chosen track id goes to applyAudioTrack.
         */
        private void showAudioDialog(List currentTracks, Long activeTrackId) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) return;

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

        /**
         * A track the receiver's media already lists is switched with setActiveMediaTracks,
         * keeping the active subtitle. A track it does not list, taken from the request's parsed
         * renditions, needs a reload so the media carries it. A null id goes the
         * setActiveMediaTracks way.
         */
        private void applyAudioTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;
            try {
                MediaInfo mediaInfo = remoteClient.getMediaInfo();
                List audioTracks = getAudioTracks(mediaInfo);
                if (trackId != null && !CastManager.containsTrack(audioTracks, trackId)) {
                    reloadWithAudioTrack(trackId);
                } else {
                    long[] activeTrackIds = buildTrackIdList(
                            trackId,
                            findActiveTextTrackId(mediaInfo, remoteClient.getMediaStatus()));
                    remoteClient.setActiveMediaTracks(activeTrackIds);
                }
                Toast.makeText(activity, ResourceIds5.audioTrackSelected, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Logger7.tag(TAG).error(e, "Unable to apply Chromecast audio track from mini controls");
                Toast.makeText(activity, ResourceIds5.castActionFailed, Toast.LENGTH_SHORT).show();
            }
            refreshUi();
        }

        /**
         * Reloads the current request with all its tracks at the current position, then activates
         * the given audio track next to the active subtitle. When the request has no parsed audio
         * tracks, nothing happens.
         */
        private void reloadWithAudioTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            CastRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            if (mediaRequest == null || CastRequest.getAudioTracks(mediaRequest) == null
                    || CastRequest.getAudioTracks(mediaRequest).isEmpty()) {
                Logger7.log("No cast request audio tracks available for reload");
                return;
            }

            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            // Resume playback after the reload only when the receiver was playing or buffering.
            boolean playWhenReady = mediaStatus == null
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
            long startPosition = remoteClient.getApproximateStreamPosition();
            Long activeSubtitleTrackId = findActiveTextTrackId(mediaInfo, mediaStatus);
            MediaInfo reloadMediaInfo = CastManager.buildMediaInfo(CastManager.getInstance(), mediaRequest, true, true);

            // The position from getApproximateStreamPosition is in milliseconds, which
            // buildLoadRequestData passes on as the current time.
            remoteClient.load(CastManager.buildLoadRequest(
                            CastManager.getInstance(),
                            reloadMediaInfo,
                            mediaRequest,
                            startPosition,
                            playWhenReady,
                            buildTrackIdList(trackId, activeSubtitleTrackId)))
                    .setResultCallback(result -> {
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

        /**
         * Prepares the chosen subtitle on an I/O thread, converting it through the local server
         * when needed, then applies it on the main thread. The Boolean result tells
         * selectSubtitleTrack whether the media must be reloaded.
         */
        private void loadTrackSelection(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            CastRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            disposeSubtitleLoad();

            loadJob = Observable.fromCallable(() -> CastManager.prepareSubtitleTrack(CastManager.getInstance(),
                            activity.getApplicationContext(), mediaRequest, trackId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(success -> onSubtitleTrackPrepared(this, trackId, success),
                                    error -> onSubtitlePrepareFailed(this, activity, error));
        }

        /**
         * Reloads when forced, when the id is not a text track of the current media, or when the
         * media has no text tracks at all. Otherwise it only switches active tracks, keeping the
         * active audio track. A null id turns subtitles off.
         */
        private void selectSubtitleTrack(Long trackId, boolean forceReload) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;

            List textTracks = getTextTracks(remoteClient.getMediaInfo());
            try {
                if (forceReload || (trackId != null && !CastManager.containsTrack(textTracks, trackId))) {
                    reloadWithSubtitleTrack(trackId);
                } else if (!textTracks.isEmpty()) {
                    remoteClient.setActiveMediaTracks(singleTrackIds(trackId));
                } else {
                    reloadWithSubtitleTrack(trackId);
                }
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

        /**
         * Reloads with all tracks at the current position so a new or re-pointed subtitle URL
         * reaches the receiver, then activates the chosen text track next to the active audio
         * track.
         */
        private void reloadWithSubtitleTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;
            if (remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            CastRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            if (mediaRequest == null || CastRequest.getSubtitles(mediaRequest) == null
                    || CastRequest.getSubtitles(mediaRequest).isEmpty()) {
                Logger7.log("No cast request subtitles available for reload");
                return;
            }

            MediaStatus mediaStatus = remoteClient.getMediaStatus();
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

        /**
         * Fetches external subtitles for the current request on an I/O thread and opens the
         * subtitle dialog once some exist. The request needs an ApiService and an IMDb id, which
         * getSubtitleBaseUrl returns.
         */
        private void startExternalSubtitleLoad() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            CastRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            if (mediaRequest == null
                    || !CastRequest.isExternalSubtitlesEnabled(mediaRequest)
                    || TextUtils.isEmpty(CastRequest.getSubtitleBaseUrl(mediaRequest))) {
                Toast.makeText(activity, ResourceIds5.optionUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity, ResourceIds5.loadingSubtitles, Toast.LENGTH_SHORT).show();
            disposeAudioLoad();
            audioLoad = Observable.fromCallable(() -> CastManager.fetchSubtitles(CastManager.getInstance(), mediaRequest))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tracks -> onExternalSubtitlesLoaded(this, mediaRequest, tracks),
                            error -> onExternalSubtitlesFailed(this, activity, error));
        }

        /**
         * Unboxes each id; a null or empty list returns the shared empty array.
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

        /**
         * Lists the request's servers as labels and switches to the one chosen.
         */
        private void showServerPicker() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            CastRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            if (mediaRequest == null || CastRequest.getServers(mediaRequest).isEmpty()) {
                Toast.makeText(activity, ResourceIds5.noServersAvailable, Toast.LENGTH_SHORT).show();
                return;
            }

            CharSequence[] labels = new CharSequence[CastRequest.getServers(mediaRequest).size()];
            // Labels are numbered from 1, in list order.
            for (int i = 0; i < CastRequest.getServers(mediaRequest).size(); i++) {
                labels[i] = formatTrackLabel(activity,
                        (CastStreamOption) CastRequest.getServers(mediaRequest).get(i), i + 1);
            }
            PlaybackDialogs.showChoiceDialogById(
                    activity,
                    ResourceIds5.selectServer,
                    labels,
                    (dialog, which) -> {
                        // A negative or out-of-range choice is ignored.
                        if (which >= 0 && which < CastRequest.getServers(mediaRequest).size()) {
                            switchServer(mediaRequest,
                                    (CastStreamOption) CastRequest.getServers(mediaRequest).get(which));
                        }
                    });
        }

        /**
         * A picker over quality variants, where the auto entry shows the localized auto label.
         * With one option or fewer there is nothing to pick.
         */
        private void showAudioTrackPicker(CastRequest mediaRequest, List streams) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteClient == null) return;

            if (streams == null || streams.size() <= 1) {
                Toast.makeText(activity, ResourceIds5.optionUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            CharSequence[] labels = new CharSequence[streams.size()];
            for (int i = 0; i < streams.size(); i++) {
                TrackOption option = (TrackOption) streams.get(i);
                labels[i] = TrackOption.isAuto(option)
                        ? activity.getString(ResourceIds5.qualityAuto)
                        : TrackOption.getLabel(option);
            }
            PlaybackDialogs.showChoiceDialogById(
                    activity,
                    ResourceIds5.selectQuality,
                    labels,
                    (dialog, which) -> {
                        if (which >= 0 && which < streams.size()) {
                            switchQuality(mediaRequest, (TrackOption) streams.get(which));
                        }
                    });
        }

        /**
         * Reloads the chosen HLS variant at the current position, keeping play or pause, and makes
         * the pinned request current first. On failure the previous request is restored.
         */
        private void switchQuality(CastRequest mediaRequest, TrackOption option) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || remoteClient == null || option == null
                    || TextUtils.isEmpty(TrackOption.getUrl(option))) {
                return;
            }

            CastRequest updatedRequest = CastRequest.withQuality(mediaRequest, option);
            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            boolean playWhenReady = mediaStatus == null
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
            long startPosition = remoteClient.getApproximateStreamPosition();
            boolean hasTracks = !CastRequest.getSubtitles(updatedRequest).isEmpty();
            MediaInfo reloadMediaInfo = CastManager.buildMediaInfo(CastManager.getInstance(), updatedRequest,
                    hasTracks, true);
            // The new request is made current before the load, so status callbacks during the load
            // resolve the receiver's new content against it.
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

        /**
         * Follows the same reload pattern as switchQuality, using the chosen server's link,
         * headers and HLS flag.
         */
        private void switchServer(CastRequest currentRequest, CastStreamOption option) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || remoteClient == null || TextUtils.isEmpty(CastStreamOption.getId(option))) {
                return;
            }

            CastRequest updatedRequest = CastRequest.withServer(currentRequest, option);
            MediaStatus mediaStatus = remoteClient.getMediaStatus();
            boolean playWhenReady = mediaStatus == null
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
            long startPosition = remoteClient.getApproximateStreamPosition();
            boolean hasTracks = !CastRequest.getSubtitles(updatedRequest).isEmpty();
            MediaInfo reloadMediaInfo = CastManager.buildMediaInfo(CastManager.getInstance(), updatedRequest,
                    hasTracks, true);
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

        /**
         * Skips live media and, unless forced, saves at most once per
         * MIN_POSITION_SYNC_INTERVAL_MS. saveWatchPosition ignores a null request.
         */
        private void saveStreamPosition(boolean force) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || remoteClient == null) return;

            MediaInfo mediaInfo = remoteClient.getMediaInfo();
            if (mediaInfo == null || mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
                return;
            }

            long now = System.currentTimeMillis();
            // With the last save at t = 100000 ms, a callback at t = 120000 is skipped and one at
            // t = 130000 saves.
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

        /**
         * Shows the first metadata image with Glide, or clears the poster so the previous item's
         * image does not remain.
         */
        private void loadPoster(MediaMetadata metadata) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) return;

            if (metadata != null && metadata.hasImages() && !metadata.getImages().isEmpty()) {
                Glide.with(activity).load(metadata.getImages().get(0).getUrl())
                        .into(posterImage);
                return;
            }
            posterImage.setImageDrawable(null);
        }

        /**
         * Moving to a new client first detaches the old one, which saves its final position and
         * removes both listeners. The new client then reports progress every 1000 ms.
         */
        private void setRemoteClient(RemoteMediaClient client) {
            if (remoteClient != client) {
                detachRemoteClient();
                remoteClient = client;
                if (client != null) {
                    client.registerCallback(this);
                    remoteClient.addProgressListener(this, 1000L);
                }
            }
        }

        /**
         * Enabled with a client and either two or more audio tracks or a request that can fetch
         * external subtitles. The content description tells whether an audio track is active.
         */
        private void updateAudioButton(MediaInfo mediaInfo, MediaStatus mediaStatus) {
            Context context = activityRef.get();
            if (context == null) return;

            CastRequest mediaRequest = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
            List audioTracks = getAudioTracksWithFallback(mediaInfo);
            boolean visible = mediaInfo != null && remoteClient != null;
            boolean enabled = true;
            if (remoteClient == null || audioTracks.size() <= 1
                    && (mediaRequest == null
                    || !CastRequest.isExternalSubtitlesEnabled(mediaRequest)
                    || TextUtils.isEmpty(CastRequest.getSubtitleBaseUrl(mediaRequest)))) {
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
            // Tapping the card collapses it when expanded, and otherwise opens the expanded
            // controls screen.
            View.OnClickListener cardListener = view -> {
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

                // Paused, idle or unknown states start playback; playing or buffering pause it.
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
                // Passing true also stops playback on the receiver as the session ends.
                CastContext context = castContext;
                if (context != null) {
                    context.getSessionManager().endCurrentSession(true);
                }
            });
        }

        /**
         * Cancels the audio-track load and closes the audio dialog; subtitle work is cancelled
         * separately by releaseMediaState.
         */
        private void disposeSubscriptions() {
            this.disposeQualityLoad();
            if (this.audioDialog != null) {
                this.audioDialog.dismiss();
                this.audioDialog = null;
            }

        }

        /**
         * The card is shown only for a connected session whose client has both media info and
         * status; otherwise it hides and closes the subtitle dialog. When shown, title, status,
         * device, progress and every button are refreshed from the receiver's state.
         */
        private void refreshUi() {
            AppCompatActivity current = this.activityRef.get();
            if (current != null && !current.isFinishing()) {
                // Media status is required as well as media info, so the card stays hidden until
                // the receiver has reported a status.
                boolean visible = this.castSession != null && this.castSession.isConnected() && this.remoteClient != null && this.remoteClient.getMediaInfo() != null && this.remoteClient.getMediaStatus() != null;
                this.setControlsVisible(visible);
                if (!visible) {
                    this.releaseMediaState();
                } else {
                    MediaInfo mediaInfo = this.remoteClient.getMediaInfo();
                    MediaMetadata metadata = mediaInfo != null ? mediaInfo.getMetadata() : null;
                    MediaStatus mediaStatus = this.remoteClient.getMediaStatus();
                    // join returns the first non-empty value, so the receiver's title is shown, or
                    // the casting label when there is none.
                    String title = metadata != null ? CastManager.join(new String[]{metadata.getString("com.google.android.gms.cast.metadata.TITLE"), current.getString(StringIds.mcr_casting)}) : current.getString(StringIds.mcr_casting);
                    String status = this.buildStatusText(current, metadata, mediaInfo, mediaStatus);
                    String device = this.castSession.getCastDevice() != null ? this.castSession.getCastDevice().getFriendlyName() : current.getString(StringIds.mcr_default_device);
                    this.titleView.setText(title);
                    this.subtitleView.setText(status);
                    this.subtitleView.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
                    this.deviceView.setText(current.getString(StringIds.mcr_connected_device, device));
                    // Live media shows the live indicator instead of a progress bar.
                    if (mediaInfo != null && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
                        this.detailView.setVisibility(View.VISIBLE);
                        this.detailView.setText(StringIds.mcr_live_indicator);
                        this.progressBar.setVisibility(View.GONE);
                    } else {
                        this.detailView.setVisibility(View.GONE);
                        this.progressBar.setVisibility(View.VISIBLE);
                        this.updateProgress(this.remoteClient.getApproximateStreamPosition(), mediaInfo != null ? mediaInfo.getStreamDuration() : 0L);
                    }

                    this.updatePlayButton();
                    // updateAudioButton runs twice. The two-argument version runs last, so its
                    // visibility, enabled state and alpha are what audioButton ends up with.
                    this.updateAudioButton(mediaInfo);
                    this.updateSubtitleButton(mediaInfo);
                    this.updateAudioButton(mediaInfo, this.remoteClient.getMediaStatus());
                    this.updateTracksButton(mediaInfo, this.remoteClient.getMediaStatus());
                    this.loadPosterImage(metadata);
                    this.updateControls(false);
                }
            }

        }

        private void detachRemoteClient() {
            if (this.remoteClient != null) {
                try {
                    // The position is saved before the listeners are removed, while the client can
                    // still report it.
                    this.saveStreamPosition(true);
                    this.remoteClient.unregisterCallback(this);
                    this.remoteClient.removeProgressListener(this);
                } catch (Exception exception) {
                    Logger7.tag("ChromecastManager").error(exception, "Unable to detach mini controller remote client");
                }

                this.remoteClient = null;
            }

        }

        /**
         * Cancels subtitle work and closes the subtitle dialog.
         */
        private void releaseMediaState() {
            this.disposeSubtitleLoad();
            if (this.mediaInfoSource != null) {
                this.mediaInfoSource.dismiss();
                this.mediaInfoSource = null;
            }

        }

        /**
         * Each dispose helper disposes its subscription if it is still running and clears the
         * field, so calling it again does nothing.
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
                // Playing and buffering show pause. Idle, paused and unknown states show play.
                if (playerState != MediaStatus.PLAYER_STATE_PLAYING && playerState != MediaStatus.PLAYER_STATE_BUFFERING) {
                    this.playPauseButton.setImageResource(IconIds.ic_play);
                    this.playPauseButton.setContentDescription(activity.getString(StringIds.mcr_action_play));
                } else {
                    this.playPauseButton.setImageResource(IconIds.ic_pause);
                    this.playPauseButton.setContentDescription(activity.getString(StringIds.mcr_action_pause));
                }

                this.playPauseButton.setColorFilter(ContextCompat.getColor(activity, ColorIds.controlTint));
            }

        }

        /**
         * Builds a text-track selection that keeps whichever audio track is active now.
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
            if (mediaInfo == null) {
                // Without media info, the active ids cannot be sorted by kind, so only the chosen
                // ids are sent.
                List<Long> ids = new ArrayList<>();
                if (audioTrackId != null) {
                    ids.add(audioTrackId);
                }
                if (textTrackId != null) {
                    ids.add(textTrackId);
                }
                return this.toLongArray(ids);
            }
            // With active ids [50, 10001, 2], where 10001 is audio and 2 is text, a request for
            // audio 10002 without text gives [50, 10002].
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
         * Enabled when the request has quality variants. refreshUi then runs the two-argument
         * updateAudioButton, which sets this button again.
         */
        private void updateAudioButton(@Nullable MediaInfo mediaInfo) {
            CastRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
            boolean visible = mediaInfo != null && this.remoteClient != null;
            boolean enabled = request != null && !CastRequest.getQualities(request).isEmpty() && this.remoteClient != null;
            this.audioButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.audioButton.setEnabled(enabled);
            this.audioButton.setAlpha(enabled ? 1.0F : 0.6F);
        }

        /**
         * The external subtitles button is enabled only for HLS requests with a master URL.
         */
        private void updateSubtitleButton(@Nullable MediaInfo mediaInfo) {
            CastRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
            boolean visible = mediaInfo != null && this.remoteClient != null;
            boolean enabled = request != null && CastRequest.isHls(request) && !TextUtils.isEmpty(CastRequest.getHlsUrl(request)) && this.remoteClient != null;
            this.externalSubsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.externalSubsButton.setEnabled(enabled);
            this.externalSubsButton.setAlpha(enabled ? 1.0F : 0.6F);
        }

        /**
         * hasTracks is true when no subtitle tracks are found. When none is active, the
         * description is mcr_tracks_none in that case and mcr_tracks_off otherwise. nextButton's
         * icon shows whether a text track is active.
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

        /**
         * The Boolean from prepareSubtitleTrack becomes forceReload, so a subtitle re-pointed to
         * the local server is loaded again.
         */
        public static void onSubtitleTrackPrepared(CastPlaybackHandler handler, Long trackId, Boolean updateUi) {
            handler.loadJob = null;
            handler.selectSubtitleTrack(trackId, updateUi);
        }

        /**
         * join picks the server name or, when that is blank, the track label with the position. A
         * server "Alpha" with language " en " gives "Alpha - en"; a third server without name or
         * language gives the track label followed by " 3".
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
         * Returns the first active id that is an audio track of the media; null when the media,
         * status or active list is missing.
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
            Logger7.tag("ChromecastManager").error(error, "Unable to load Chromecast HLS qualities");
            Toast.makeText(activity, StringIds.mcr_quality_load_failed, Toast.LENGTH_SHORT).show();
        }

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
         * Null entries are skipped.
         */
        private List getAudioTracks(MediaInfo mediaInfo) {
            List tracks = new ArrayList<>();
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getType() == MediaTrack.TYPE_AUDIO) {
                        tracks.add(track);
                    }
                }
            }
            return tracks;
        }

        /**
         * When the receiver's media lists no audio tracks, the request's parsed renditions are
         * turned into tracks with the same ids.
         */
        private List getAudioTracksWithFallback(MediaInfo mediaInfo) {
            List tracks = this.getAudioTracks(mediaInfo);
            if (tracks.isEmpty()) {
                CastRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
                if (request != null && CastRequest.getAudioOptions(request) != null && !CastRequest.getAudioOptions(request).isEmpty()) {
                    tracks = CastManager.toAudioTracks(CastManager.getInstance(), CastRequest.getAudioOptions(request));
                }
            }
            return tracks;
        }

        /**
         * The same fallback for text tracks, which are numbered from 1 like the tracks
         * buildMediaInfo sends.
         */
        private List getSubtitleTracksWithFallback(MediaInfo mediaInfo) {
            List tracks = this.getTextTracks(mediaInfo);
            if (tracks.isEmpty()) {
                CastRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
                if (request != null && CastRequest.getSubtitleOptions(request) != null && !CastRequest.getSubtitleOptions(request).isEmpty()) {
                    tracks = CastManager.toSubtitleTracks(CastManager.getInstance(), CastRequest.getSubtitleOptions(request));
                }
            }
            return tracks;
        }

        public static void onSubtitlePrepareFailed(CastPlaybackHandler handler, AppCompatActivity activity, Throwable error) {
            handler.loadJob = null;
            Logger7.tag("ChromecastManager").error(error, "Unable to prepare Chromecast subtitle track from mini controls");
            Toast.makeText(activity, StringIds.mcr_no_subtitle_tracks, Toast.LENGTH_SHORT).show();
        }

        /**
         * Null entries are skipped.
         */
        private List getTextTracks(MediaInfo mediaInfo) {
            List tracks = new ArrayList<>();
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getType() == MediaTrack.TYPE_TEXT) {
                        tracks.add(track);
                    }
                }
            }
            return tracks;
        }

        /**
         * An id counts only when it belongs to an audio track of this media, since ids of other
         * kinds can be active at the same time.
         */
        private boolean isAudioTrack(MediaInfo mediaInfo, long trackId) {
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getId() == trackId && track.getType() == MediaTrack.TYPE_AUDIO) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * With more than one rendition, the media is first reloaded so it carries the new tracks.
         * The dialog then opens showing the audio track that was active before that reload.
         */
        public static void onAudioTracksLoaded(CastPlaybackHandler handler, AppCompatActivity activity, List tracks) {
            handler.loadSubscription = null;
            if (tracks != null && tracks.size() > 1) {
                handler.reloadWithAudioTrack(null);
                RemoteMediaClient client = handler.remoteClient;
                MediaInfo mediaInfo = client != null ? client.getMediaInfo() : null;
                MediaStatus mediaStatus = client != null ? client.getMediaStatus() : null;
                handler.showAudioDialog(tracks, handler.findActiveAudioTrackId(mediaInfo, mediaStatus));
                return;
            }
            Toast.makeText(activity, StringIds.mcr_no_audio_tracks, Toast.LENGTH_SHORT).show();
        }

        private boolean isTextTrack(MediaInfo mediaInfo, long trackId) {
            if (mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getId() == trackId && track.getType() == MediaTrack.TYPE_TEXT) {
                        return true;
                    }
                }
            }
            return false;
        }

        public static void onQualitiesLoaded(CastPlaybackHandler handler, CastRequest request, List qualities) {
            handler.audioLoad = null;
            handler.showQualityPicker(request, qualities);
        }

        public static void onAudioTracksLoadFailed(CastPlaybackHandler handler, AppCompatActivity activity, Throwable error) {
            handler.loadSubscription = null;
            Logger7.tag("ChromecastManager").error(error, "Unable to load Chromecast HLS audio tracks");
            Toast.makeText(activity, StringIds.mcr_no_audio_tracks, Toast.LENGTH_SHORT).show();
        }

        public void destroy() {
            this.unbind();
        }

        /**
         * Without animation the view is set at once. With animation, showing fades in from 0 over
         * 160 ms, and hiding fades out over 120 ms before going GONE with alpha restored; a view
         * already hidden just stays GONE.
         */
        public final void animateVisibility(@NonNull View view, boolean visible, boolean animate) {
            if (!animate) {
                view.animate().cancel();
                view.setAlpha(1.0F);
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else {
                view.animate().cancel();
                if (visible) {
                    view.setAlpha(0.0F);
                    view.setVisibility(View.VISIBLE);
                    view.animate().alpha(1.0F).setDuration(160L).setInterpolator(new DecelerateInterpolator()).start();
                } else if (view.getVisibility() == View.VISIBLE) {
                    view.animate().alpha(0.0F).setDuration(120L).withEndAction(() -> {
                        view.setVisibility(View.GONE);
                        view.setAlpha(1.0F);
                    }).start();
                } else {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1.0F);
                }

            }
        }

        /**
         * Setting the same state again does nothing. Only a visible, laid-out card animates;
         * otherwise the controls are switched directly.
         */
        public final void setExpanded(boolean expanded, boolean animate) {
            if (this.expanded != expanded) {
                this.expanded = expanded;
                // A card that is hidden or not laid out yet has no height to animate from.
                if (animate && this.cardView.getVisibility() == View.VISIBLE && this.cardView.getWidth() > 0 && this.cardView.getHeight() > 0) {
                    this.animateExpand(expanded);
                } else {
                    this.updateControls(false);
                }

            }
        }

        /**
         * The controls are switched first so measureHeight sees the new layout. The height is then
         * pinned to its start value and animated to the target over 240 ms.
         */
        public final void animateExpand(boolean expanded) {
            this.cardView.animate().cancel();
            final int startHeight = this.cardView.getHeight();
            this.updateControls(true);
            int targetHeight = this.measureHeight();
            ViewGroup.LayoutParams layoutParams = this.cardView.getLayoutParams();
            layoutParams.height = startHeight;
            this.cardView.setLayoutParams(layoutParams);
            // The animator interpolates pixel heights, and each frame writes the value into the
            // layout params, which triggers a new layout.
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
                    // Restores WRAP_CONTENT once the animation ends, so later content changes
                    // resize the card instead of leaving it at the last animated height.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    CastPlaybackHandler.this.cardView.setLayoutParams(params);
                    // After collapsing, refreshUi sets the views again from the receiver's state.
                    if (!expanded) {
                        CastPlaybackHandler.onCollapseFinished(CastPlaybackHandler.this);
                    }

                }
            });
            animator.start();
        }

        /**
         * Shows or hides the secondary views according to expanded state, media and stream type.
         * Expanded hides close, audio, external subtitles, tracks, status, device and progress.
         * Live media shows the live detail instead of progress.
         */
        public final void updateControls(boolean animate) {
            MediaInfo mediaInfo = this.remoteClient != null ? this.remoteClient.getMediaInfo() : null;
            CastRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
            boolean hasAudio = mediaInfo != null && this.remoteClient != null;
            boolean hasExternalSubs = hasAudio && request != null && CastRequest.isHls(request) && !TextUtils.isEmpty(CastRequest.getHlsUrl(request));
            boolean showLive = !this.expanded && this.remoteClient != null && mediaInfo != null && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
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
         * A duration of 0 or less only resets the bar; otherwise the bar's max is the duration and
         * progress is capped at it.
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
         * With several audio tracks the dialog opens directly. For an HLS request with a master
         * URL, the tracks are first read from the playlist on an I/O thread; otherwise a toast
         * says there are none.
         */
        private void chooseAudioTrack() {
            AppCompatActivity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (this.remoteClient != null) {
                    MediaInfo mediaInfo = this.remoteClient.getMediaInfo();
                    MediaStatus mediaStatus = this.remoteClient.getMediaStatus();
                    CastRequest request = CastManager.requestOf(CastManager.getInstance(), mediaInfo);
                    List tracks = this.getAudioTracksWithFallback(mediaInfo);
                    if (tracks.size() > 1) {
                        this.showAudioDialog(tracks, this.findActiveAudioTrackId(mediaInfo, mediaStatus));
                    } else {
                        if (request != null && CastRequest.isHls(request) && !TextUtils.isEmpty(CastRequest.getHlsUrl(request))) {
                            Toast.makeText(activity, StringIds.mcr_loading_audio_tracks, Toast.LENGTH_SHORT).show();
                            this.disposeQualityLoad();
                            // The blocking playlist read runs on the I/O scheduler, and the
                            // main-thread handler receives the Cast audio tracks.
                            this.loadSubscription = Observable.fromCallable(() -> CastManager.loadAudioTracks(CastManager.getInstance(), request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> onAudioTracksLoaded(this, activity, result),
                                            throwable -> onAudioTracksLoadFailed(this, activity, throwable));
                        } else {
                            Toast.makeText(activity, StringIds.mcr_no_audio_tracks, Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

        }

        /**
         * Slides the card up 40 px while fading it in over 220 ms, or down and out over 180 ms.
         * The end action resets alpha and translation so the next show starts clean. Calls that
         * would not change visibility do nothing.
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
                    this.cardView.setVisibility(View.GONE);
                    this.cardView.setAlpha(1.0F);
                    this.cardView.setTranslationY(0.0F);
                }).start();
            }

        }

        /**
         * Prefers the active subtitle label, then the active audio label, then the metadata
         * subtitle; null when there is none.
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
         * Returns the name of the active audio track, or its language when it has no name.
         */
        public final String getActiveAudioLabel(MediaInfo mediaInfo, MediaStatus status) {
            Long audioTrackId = this.findActiveAudioTrackId(mediaInfo, status);
            if (audioTrackId != null && mediaInfo != null && mediaInfo.getMediaTracks() != null) {
                for (MediaTrack track : mediaInfo.getMediaTracks()) {
                    if (track != null && track.getId() == audioTrackId.longValue() && track.getType() == MediaTrack.TYPE_AUDIO) {
                        return CastManager.join(new String[]{track.getName(), track.getLanguage(), null});
                    }
                }
            }
            return null;
        }

        /** Returns the label of the active text track, or null when none is active. */
        public final String findActiveSubtitleLabel(MediaInfo info, MediaStatus status) {
            Long activeId = findActiveTextTrackId(info, status);
            if (activeId != null && info != null && info.getMediaTracks() != null) {
                for (MediaTrack track : info.getMediaTracks()) {
                    // Only subtitle tracks can match the active id.
                    if (track != null && track.getId() == activeId.longValue() && track.getType() == MediaTrack.TYPE_TEXT) {
                        return CastManager.join(new String[]{track.getName(), track.getLanguage(), null});
                    }
                }
            }
            return null;
        }

        /** Height of the card, measured at its current width when it has not been laid out yet. */
        public final int measureCardHeight() {
            int width = cardView.getWidth();
            if (width <= 0) {
                return cardView.getHeight();
            }
            // The card is measured at its fixed width with whatever height its content needs.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            cardView.measure(widthSpec, heightSpec);
            return cardView.getMeasuredHeight();
        }

        /**
         * Registers for session events and takes the current session. On failure it logs and hides
         * the card, leaving bound false so a later bind can try again.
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
                // Takes the session that may already be running, so the card appears without
                // waiting for a callback.
                updateSession(castContext.getSessionManager().getCurrentCastSession());
                bound = true;
            } catch (Exception e) {
                Logger7.tag("ChromecastManager").error(e, "Unable to bind mini cast controller");
                setControlsVisible(false);
            }
        }

        /**
         * Undoes bind: it stops session events, saves the position, detaches the client and
         * cancels dialogs and loads. onPause runs it, so no callbacks reach a paused screen.
         */
        public void dispose() {
            if (!bound) {
                return;
            }
            if (castContext != null) {
                try {
                    castContext.getSessionManager().removeSessionManagerListener(this, CastSession.class);
                } catch (Exception e) {
                    Logger7.tag("ChromecastManager").error(e, "Unable to remove mini controller session listener");
                }
            }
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

        /**
         * The client calls this every second. The bar moves only while visible, and the save
         * inside is throttled.
         */
        @Override
        public void onProgressUpdated(final long progressMs, final long durationMs) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                updateProgress(progressMs, durationMs);
            }
            saveStreamPosition(false);
        }

        /**
         * The session callbacks below cast to CastSession, which matches the CastSession.class the
         * listener was registered for.
         */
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

        /**
         * A started or resumed session becomes the handler's session, attaching its client; an
         * ended session passes null instead.
         */
        public void handleSessionStarted(@NonNull CastSession session, @NonNull String sessionId) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showConnectedDialog(activity, session);
            }
            updateSession(session);
        }

        /**
         * Start and resume failures show an error and hide the card, but keep the current session
         * and client.
         */
        public void handleSessionStartFailed(@NonNull CastSession session, int error) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showErrorDialog(activity);
            }
            setControlsVisible(false);
        }

        public void handleSessionEnding(@NonNull CastSession session) {
        }

        public void handleSessionEnded(@NonNull CastSession session, int error) {
            final AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.dismissDialog(activity);
            }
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
            setControlsVisible(false);
        }

        public void handleSessionSuspended(@NonNull CastSession session, int reason) {
            refreshUi();
        }

        // ---- Names the other handler code and the screens call ----

        public static void onExternalSubtitlesLoaded(CastPlaybackHandler handler, CastRequest request, List subtitles) {
            // Opens the subtitle dialog only when the fetch returned something; an empty result
            // ends without a message.
            handler.audioLoad = null;
            if (subtitles != null && !subtitles.isEmpty()) {
                handler.showSubtitleDialog();
            }
        }

        public static void onExternalSubtitlesFailed(CastPlaybackHandler handler, AppCompatActivity activity, Throwable error) {
            handler.audioLoad = null;
            Logger7.tag(TAG).error(error, "Unable to load external cast subtitles");
            Toast.makeText(activity, ResourceIds5.castActionFailed, Toast.LENGTH_SHORT).show();
        }

        public static void onCollapseFinished(CastPlaybackHandler handler) {
            handler.refreshUi();
        }

        private void setupControls() {
            setupClickListeners();
        }

        private void updateTrackDisplay(MediaInfo mediaInfo, MediaStatus mediaStatus) {
            updateTracksButton(mediaInfo, mediaStatus);
            updateAudioButton(mediaInfo, mediaStatus);
        }

        private long[] buildTrackIdList(Long audioTrackId, Long textTrackId) {
            return buildTrackIds(audioTrackId, textTrackId);
        }

        private long[] singleTrackIds(Long textTrackId) {
            return buildTrackIdsKeepingAudio(textTrackId);
        }

        private void loadPosterImage(MediaMetadata metadata) {
            loadPoster(metadata);
        }

        private void showQualityPicker(CastRequest request, List qualities) {
            showAudioTrackPicker(request, qualities);
        }

        private int measureHeight() {
            return measureCardHeight();
        }

        private String getStatusLabel(MediaInfo mediaInfo, MediaStatus status) {
            return findActiveSubtitleLabel(mediaInfo, status);
        }

        // The screens' lifecycle calls.
        public void unbind() {
            dispose();
        }

        public void refreshControls() {
            refreshUi();
        }

        /**
         * The ActivityController entry points: onResume binds, while onPause and release dispose.
         */
        public void onResume() {
            bind();
        }

        public void onPause() {
            dispose();
        }

        public void release() {
            destroy();
        }
    }
    /**
     * 30 seconds between throttled history saves in the mini card.
     */
    private static final long MIN_POSITION_SYNC_INTERVAL_MS = 30000L;

    public interface PositionCallback {
        void onPosition(long position);
    }

    /**
     * Drives the full-screen expanded controls. start registers for session events and attaches
     * the current client, finishing the activity when no connected session exists. refreshUi fills
     * title, device, artwork, buttons and seek bar from the receiver, and finishes the activity
     * once the session or client is gone. Track, server and quality changes use the same
     * reload-at-current-position pattern as the mini card.
     */
    public static final class ExpandedController extends RemoteMediaClient.Callback
            implements RemoteMediaClient.ProgressListener,
            SessionManagerListener,
            SeekBar.OnSeekBarChangeListener {
        /**
         * Holds the fetch started by loadExternalSubtitles; onSubtitleLoaded and
         * onSubtitleLoadFailed clear it.
         */
        public Disposable qualitiesSubscription;
        public Disposable audioTracksSubscription;

        public CastContext castContext;
        public RemoteMediaClient remoteMediaClient;
        public CastSession castSession;
        public boolean busy;
        /**
         * True while the user drags the seek bar; progress updates then leave the bar alone.
         */
        public boolean seeking;
        /**
         * Wall-clock time of the last history save; saveProgress compares against it.
         */
        public long lastPosition;
        public CastControls castControls;
        public PlaybackControls trackDialog;
        public Disposable subtitleSubscription;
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

        /**
         * Looks up every view once and wires the listeners. castSession is still null during
         * construction, so initButtons skips refreshUi and start fills the views.
         */
        public ExpandedController(final AppCompatActivity activity, final View card) {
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
            seekBar.setOnSeekBarChangeListener(this);
            initListeners();
            initButtons();
        }

        public static void onSubtitlePrepared(ExpandedController controller, Long trackId, Boolean reloaded) {
            controller.subtitleSubscription = null;
            controller.applySubtitleTrack(trackId, reloaded);
        }

        public static void onAudioTracksFailed(ExpandedController controller, AppCompatActivity activity, Throwable error) {
            controller.audioTracksSubscription = null;
            Logger7.tag("ChromecastManager").error(error, "Unable to load Chromecast HLS audio tracks");
            Toast.makeText(activity, ResourceIds5.cast_audio_tracks_unavailable, Toast.LENGTH_SHORT).show();
        }

        public static void onSubtitlePrepareFailed(ExpandedController controller, AppCompatActivity activity, Throwable error) {
            controller.subtitleSubscription = null;
            Logger7.tag("ChromecastManager").error(error, "Unable to prepare Chromecast subtitle track");
            Toast.makeText(activity, ResourceIds5.cast_action_failed, Toast.LENGTH_SHORT).show();
        }

        public static void onQualitiesFailed(ExpandedController controller, AppCompatActivity activity, Throwable error) {
            controller.qualitiesSubscription = null;
            Logger7.tag("ChromecastManager").error(error, "Unable to load Chromecast HLS qualities");
            Toast.makeText(activity, ResourceIds5.cast_qualities_unavailable, Toast.LENGTH_SHORT).show();
        }

        /**
         * The same flow as the mini card: reload so the media carries the new tracks, then open
         * the dialog.
         */
        public static void onAudioTracksLoaded(ExpandedController controller, AppCompatActivity activity, List list) {
            controller.audioTracksSubscription = null;
            if (list != null && list.size() > 1) {
                controller.selectAudioFallback(null);
                RemoteMediaClient client = controller.remoteMediaClient;
                MediaInfo info = client != null ? client.getMediaInfo() : null;
                RemoteMediaClient current = controller.remoteMediaClient;
                controller.showAudioTrackDialog(list, controller.findActiveAudioTrackId(info, current != null ? current.getMediaStatus() : null));
                return;
            }
            Toast.makeText(activity, ResourceIds5.cast_audio_tracks_unavailable, Toast.LENGTH_SHORT).show();
        }

        public static void onQualitiesLoaded(ExpandedController controller, CastRequest request, List list) {
            controller.qualitiesSubscription = null;
            controller.showQualityDialog(request, list);
        }

        /**
         * Replaces any open track dialog with one listing the given audio tracks.
         */
        public final void showAudioTrackDialog(List list, Long selectedId) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                dismissTrackDialog();
                (trackDialog = new PlaybackControls(activity, ResourceIds5.cast_audio_tracks, ResourceIds5.cast_audio_default,
                        ResourceIds5.cast_audio_dialog_cancel, list, selectedId, new PlaybackControls.TrackSelectionListener() {
                    @Override
                    public void onDismiss() {
                        trackDialog = null;
                    }

                    @Override
                    public void onTrackSelected(Long trackId) {
                        trackDialog = null;
                        applyAudioTrack(trackId);
                    }
                })).show();
            }
        }

        /**
         * Needs more than one option; the auto entry shows the localized auto label.
         */
        public final void showQualityDialog(CastRequest request, List list) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && remoteMediaClient != null) {
                if (list != null && list.size() > 1) {
                    CharSequence[] labels = new CharSequence[list.size()];
                    for (int index = 0; index < list.size(); index++) {
                        TrackOption option = (TrackOption) list.get(index);
                        labels[index] = TrackOption.isAuto(option) ? activity.getString(ResourceIds5.cast_quality_auto) : TrackOption.getLabel(option);
                    }
                    PlaybackDialogs.showChoiceDialogById(activity, ResourceIds5.cast_select_quality, labels, (dialog, which) -> {
                        if (which >= 0 && which < list.size()) {
                            switchQuality(request, (TrackOption) list.get(which));
                        }
                    });
                    return;
                }
                Toast.makeText(activity, ResourceIds5.cast_qualities_unavailable, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Pins the chosen variant, makes it current and reloads at the current position, keeping
         * play or pause. A failure restores the old request.
         */
        public final void switchQuality(CastRequest request, TrackOption option) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null && remoteMediaClient != null && option != null && !TextUtils.isEmpty(TrackOption.getUrl(option))) {
                setBusy(true);
                CastRequest updated = CastRequest.withQuality(request, option);
                MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                boolean autoplay = mediaStatus == null || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                        || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
                long position = remoteMediaClient.getApproximateStreamPosition();
                boolean hasSubtitles = !CastRequest.getSubtitles(updated).isEmpty();
                MediaInfo info = CastManager.buildMediaInfo(CastManager.getInstance(), updated, hasSubtitles, true);
                CastManager.applyRequest(CastManager.getInstance(), updated);
                remoteMediaClient.load(CastManager.buildLoadRequest(CastManager.getInstance(), info, updated, position, autoplay, null)).setResultCallback(result -> {
                    if (!result.getStatus().isSuccess()) {
                        CastManager.applyRequest(CastManager.getInstance(), request);
                        Logger7.tag("ChromecastManager")
                                .log("Unable to switch Chromecast quality: %s", result.getStatus().getStatusCode());
                        Toast.makeText(activity, ResourceIds5.cast_action_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(activity, ResourceIds5.cast_quality_changed, Toast.LENGTH_SHORT).show();
                    updateAll();
                });
            }
        }

        /**
         * Same as switchQuality, with the server's link and headers; it reads server.url directly,
         * so server must not be null.
         */
        public final void switchServer(CastRequest request, CastStreamOption server) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null && remoteMediaClient != null && !TextUtils.isEmpty(server.url)) {
                setBusy(true);
                CastRequest updated = CastRequest.withServer(request, server);
                MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                boolean autoplay = mediaStatus == null || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                        || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
                long position = remoteMediaClient.getApproximateStreamPosition();
                boolean hasSubtitles = !CastRequest.getSubtitles(updated).isEmpty();
                MediaInfo info = CastManager.buildMediaInfo(CastManager.getInstance(), updated, hasSubtitles, true);
                CastManager.applyRequest(CastManager.getInstance(), updated);
                remoteMediaClient.load(CastManager.buildLoadRequest(CastManager.getInstance(), info, updated, position, autoplay, null)).setResultCallback(result -> {
                    if (!result.getStatus().isSuccess()) {
                        CastManager.applyRequest(CastManager.getInstance(), request);
                        Logger7.tag("ChromecastManager")
                                .log("Unable to switch Chromecast server: %s", result.getStatus().getStatusCode());
                        Toast.makeText(activity, ResourceIds5.cast_action_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(activity, ResourceIds5.cast_server_changed, Toast.LENGTH_SHORT).show();
                    updateAll();
                });
            }
        }

        /**
         * A null session clears the client and dialogs; updateAll then finishes the activity,
         * because refreshUi finds no connected session.
         */
        public final void onSessionChanged(final CastSession session) {
            if (session == null) {
                clearRemoteState();
                dismissTrackDialog();
            }
            castSession = session;
            setRemoteClient(castSession == null ? null : castSession.getRemoteMediaClient());
            updateAll();
        }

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

        /**
         * The first metadata image fills both poster and backdrop, centre-cropped; without one,
         * both are cleared.
         */
        public final void loadArtwork(MediaMetadata metadata) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (metadata != null && metadata.hasImages() && !metadata.getImages().isEmpty()) {
                String url = String.valueOf(metadata.getImages().get(0).getUrl());
                Glide.with(activity).load(url).centerCrop().into(posterView);
                Glide.with(activity).load(url).centerCrop().into(backdropView);
                return;
            }
            posterView.setImageDrawable(null);
            backdropView.setImageDrawable(null);
        }

        /**
         * Mirrors the mini card's applyAudioTrack. Listed tracks are switched in place, keeping
         * the active subtitle; unlisted ones trigger a reload with the request's renditions.
         */
        public final void applyAudioTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                RemoteMediaClient client = remoteMediaClient;
                if (client != null) {
                    try {
                        MediaInfo mediaInfo = client.getMediaInfo();
                        List tracks = audioTracksOf(mediaInfo);
                        if (trackId != null && !CastManager.containsTrackId(tracks, trackId)) {
                            selectAudioFallback(trackId);
                        } else {
                            RemoteMediaClient current = remoteMediaClient;
                            current.setActiveMediaTracks(buildTrackIds(trackId, currentTrackId(mediaInfo, current.getMediaStatus())));
                        }
                        Toast.makeText(activity, ResourceIds5.cast_audio_track_selected, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Logger7.tag("ChromecastManager").error(e, "Unable to apply Chromecast audio track");
                        Toast.makeText(activity, ResourceIds5.cast_action_failed, Toast.LENGTH_SHORT).show();
                    }
                    updateAll();
                }
            }
        }

        /**
         * Enabled with a client and either more than one audio track or an HLS request with a
         * stream URL, from which the picker can fetch renditions.
         */
        public final void updateAudioButton(MediaInfo info, MediaStatus status) {
            CastRequest request = CastManager.getMediaRequest(CastManager.getInstance(), info);
            List tracks = listAudioTracks(info);
            boolean enabled = true;
            boolean visible = info != null && remoteMediaClient != null;
            if (remoteMediaClient == null || tracks.size() <= 1 && (request == null || !CastRequest.isHls(request)
                    || TextUtils.isEmpty(CastRequest.getStreamUrl(request)))) {
                enabled = false;
            }
            Long activeId = findActiveAudioTrackId(info, status);
            // The button is hidden entirely when there is no media or client.
            audioTrackButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            audioTrackButton.setEnabled(enabled);
            audioTrackButton.setAlpha(enabled ? 1.0F : 0.6F);
            Context context = activityRef.get();
            if (context != null) {
                audioTrackButton.setContentDescription(activeId != null
                        ? context.getString(ResourceIds5.cast_audio_track_selected)
                        : context.getString(ResourceIds5.cast_audio_tracks));
            }
        }

        /**
         * Switches in place when not reloaded and the id is null or a listed text track, unless
         * the media has no text tracks; every other case reloads. The toast says whether subtitles
         * were turned on or off.
         */
        public final void applySubtitleTrack(Long trackId, boolean reloaded) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                RemoteMediaClient client = remoteMediaClient;
                if (client != null) {
                    List tracks = listSubtitleTracks(client.getMediaInfo());
                    try {
                        if (!reloaded && (trackId == null || CastManager.containsTrackId(tracks, trackId))) {
                            if (!tracks.isEmpty()) {
                                remoteMediaClient.setActiveMediaTracks(toSelectedTracks(trackId));
                            } else {
                                selectSubtitleFallback(trackId);
                            }
                        } else {
                            selectSubtitleFallback(trackId);
                        }
                        Toast.makeText(activity, trackId != null ? ResourceIds5.cast_subtitle_enabled : ResourceIds5.cast_subtitle_disabled, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Logger7.tag("ChromecastManager").error(e, "Unable to apply Chromecast subtitle track");
                        Toast.makeText(activity, ResourceIds5.cast_action_failed, Toast.LENGTH_SHORT).show();
                    }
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
            if (!enabled) {
                playPauseButton.setImageResource(IconIds.ic_play);
                playPauseButton.setContentDescription(context.getString(ResourceIds5.cast_play));
                return;
            }
            int playerState = remoteMediaClient.getPlayerState();
            // Any state other than playing or buffering offers Play, including idle and
            // paused.
            if (playerState != MediaStatus.PLAYER_STATE_PLAYING && playerState != MediaStatus.PLAYER_STATE_BUFFERING) {
                playPauseButton.setImageResource(IconIds.ic_play);
                playPauseButton.setContentDescription(context.getString(ResourceIds5.cast_play));
                return;
            }
            playPauseButton.setImageResource(IconIds.ic_pause);
            playPauseButton.setContentDescription(context.getString(ResourceIds5.cast_pause));
        }

        /**
         * Works like the mini card's loadTrackSelection: it prepares the track on an I/O thread,
         * then applies it with the Boolean as the reload flag.
         */
        public final void loadExternalSubtitle(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                RemoteMediaClient client = remoteMediaClient;
                if (client != null) {
                    MediaInfo mediaInfo = client.getMediaInfo();
                    CastRequest request = CastManager.getMediaRequest(CastManager.getInstance(), mediaInfo);
                    disposeSubtitleLoad();
                    subtitleSubscription = Observable.fromCallable(() -> CastManager.prepareSubtitleTrack(CastManager.getInstance(), activity.getApplicationContext(), request, trackId))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(reloaded -> onSubtitlePrepared(this, trackId, reloaded),
                            error -> onSubtitlePrepareFailed(this, activity, error));
                }
            }
        }

        /**
         * Clamps duration to the int range and position to [0, duration], so a position past the
         * end shows at the end: duration 5,400,000 and position 6,000,000 give progress 5,400,000.
         * While the user drags, the position text follows the thumb instead.
         */
        public final void updateSeekBar(long position, long duration) {
            long max = Math.max(0L, Math.min(duration, 2147483647L));
            long progress = Math.max(0L, Math.min(position, max));
            seekBar.setMax((int) max);
            if (!seeking) {
                seekBar.setProgress((int) progress);
            }
            positionText.setText(CastManager.formatDuration(seeking ? seekBar.getProgress() : progress));
            durationText.setText(CastManager.formatDuration(max));
        }
        /**
         * Guards start and stop against running twice.
         */
        public boolean sessionActive;
        public long lastPositionMs;
        /**
         * The open subtitle dialog; result callbacks compare against it.
         */
        public CastControls audioTracks;

        public final void attachRemoteClient(@Nullable RemoteMediaClient client) {
            if (remoteMediaClient != client) {
                detachRemoteClient();
                remoteMediaClient = client;
                if (client != null) {
                    client.registerCallback(this);
                    remoteMediaClient.addProgressListener(this, 1000L);
                }
            }
        }

        /**
         * The enabled test matches the check made by loadExternalSubtitles, which this button
         * starts.
         */
        public final void updateSkipPreviousButton(@Nullable MediaInfo mediaInfo) {
            CastRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            boolean episode = mediaInfo != null && remoteMediaClient != null;
            boolean hasUrl = mediaRequest != null
                    && CastRequest.isEpisode(mediaRequest)
                    && !TextUtils.isEmpty(CastRequest.getUrl(mediaRequest))
                    && remoteMediaClient != null;
            skipPreviousButton.setVisibility(episode ? View.VISIBLE : View.GONE);
            skipPreviousButton.setEnabled(hasUrl);
            skipPreviousButton.setAlpha(hasUrl ? 1.0f : 0.6f);
        }

        public final void setupClickListeners() {
            // The rewind button closes the screen. The stop button ends the session, stopping
            // playback on the receiver, and closes the screen too.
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
         * A binding failure only hides the route button; the rest of the screen keeps working.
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
                Logger7.tag("ChromecastManager").error(exception, "Unable to bind expanded route button");
                routeButton.setVisibility(View.GONE);
            }
        }

        /**
         * Visible whenever media is loaded, but enabled only when the request has subtitles.
         */
        public final void updateSkipNextButton(@Nullable MediaInfo mediaInfo) {
            CastRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            boolean episode = mediaInfo != null && remoteMediaClient != null;
            boolean hasSubtitles = mediaRequest != null
                    && !CastRequest.getSubtitles(mediaRequest).isEmpty()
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
         * hasSubtitle uses the fallback list, so the description tells apart subtitles that are
         * available from none at all.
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
         * Applies the same rule as the mini card's buildTrackIds: active tracks of other kinds
         * stay, and the chosen audio and text ids are added. Without media info, only the chosen
         * ids are sent.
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
         * Without a connected session and client there is nothing to control, so the screen
         * finishes. Otherwise the texts and buttons are set, and the progress area shows loading,
         * live, seek bar or nothing, depending on media info, stream type and duration.
         */
        public final void refreshUi() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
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

            // Missing media info means a load is in progress, so a loading text replaces the
            // progress area.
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
            if (streamType == MediaInfo.STREAM_TYPE_LIVE) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(ResourceIds5.liveStream);
                extraText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                return;
            }

            statusText.setVisibility(View.GONE);
            long durationMs = mediaInfo.getStreamDuration();
            // A known duration shows the seek bar. An unknown duration shows the loading text only
            // while there is no status yet.
            if (durationMs > 0) {
                extraText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.VISIBLE);
                // While dragging, the thumb's position is kept so the bar does not jump back.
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
         * The final position is saved before the listeners are removed, as in the mini card.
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
                Logger7.tag("ChromecastManager").error(exception, "Unable to detach expanded controller remote client");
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
         * Dialogs and their loads are released first, so none of them outlives the screen.
         */
        public final void finishActivity() {
            releaseCastControls();
            releasePlaybackControls();
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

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

        public final List<MediaTrack> getAudioTracksWithFallback(@Nullable MediaInfo mediaInfo) {
            List metadataAudioTracks = getAudioTracks(mediaInfo);
            if (!metadataAudioTracks.isEmpty()) {
                return metadataAudioTracks;
            }
            CastRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            return mediaRequest != null && CastRequest.getAudioList(mediaRequest) != null && !CastRequest.getAudioList(mediaRequest).isEmpty()
                    ? mapTracks(getInstance(), CastRequest.getAudioList(mediaRequest))
                    : metadataAudioTracks;
        }

        public final List<MediaTrack> getSubtitleTracksWithFallback(@Nullable MediaInfo mediaInfo) {
            List metadataSubtitleTracks = getTextTracks(mediaInfo);
            if (!metadataSubtitleTracks.isEmpty()) {
                return metadataSubtitleTracks;
            }
            CastRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            return mediaRequest != null && CastRequest.getTextList(mediaRequest) != null && !CastRequest.getTextList(mediaRequest).isEmpty()
                    ? toTrackList(getInstance(), CastRequest.getTextList(mediaRequest))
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
         * Undoes start and also resets seeking, so a drag interrupted by pausing does not block
         * later updates.
         */
        public void stop() {
            if (!sessionActive) {
                return;
            }
            if (castContext != null) {
                try {
                    castContext.getSessionManager().removeSessionManagerListener(this, CastSession.class);
                } catch (Exception exception) {
                    Logger7.tag("ChromecastManager").error(exception, "Unable to remove expanded controller session listener");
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
         * Without a connected session the screen closes right away, and any framework failure
         * closes it too.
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
                sessionActive = true;
                CastSession session = castContext.getSessionManager().getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    onSessionChanged(session);
                } else {
                    finishActivity();
                }
            } catch (Exception exception) {
                Logger7.tag("ChromecastManager").error(exception, "Unable to bind expanded cast controller");
                finishActivity();
            }
        }

        /**
         * Ending the session dismisses the connection dialog and then closes the screen.
         */
        public void handleSessionEnded(CastSession session, int error) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.dismissDialog(activity);
            }
            finishActivity();
        }

        public void handleSessionEnding(CastSession session) {
        }

        public void handleSessionResumeFailed(CastSession session, int error) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                CastConnectionDialogs.showErrorDialog(activity);
            }
            finishActivity();
        }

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

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the text here; other progress changes come from
            // updateSeekBar.
            if (fromUser) {
                positionText.setText(formatTime(progress));
            }
        }

        /**
         * Receiver updates are ignored while dragging, so the thumb stays under the finger.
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

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
        }

        @Override
        public void onStatusUpdated() {
            refreshUi();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (remoteMediaClient != null) {
                try {
                    // Progress is in milliseconds, the same unit as the duration used for the
                    // bar's max.
                    remoteMediaClient.seek(seekBar.getProgress());
                } catch (Exception exception) {
                    Logger7.tag("ChromecastManager").error(exception, "Unable to seek cast media from expanded controls");
                }
            }
            seeking = false;
            refreshUi();
        }

        public void handleSessionSuspended(CastSession session, int reason) {
            refreshUi();
        }

        /**
         * Two or more tracks open the dialog. Otherwise, episode requests with a URL fetch
         * renditions on an I/O thread, and other requests get a toast.
         */
        public final void showAudioTrackPicker() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteMediaClient == null) {
                return;
            }

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            CastRequest mediaRequest = getMediaRequest(getInstance(), mediaInfo);
            List audioTrackList = getAudioTracksWithFallback(mediaInfo);
            if (audioTrackList.size() > 1) {
                showAudioTrackDialog(audioTrackList, findActiveAudioTrackId(mediaInfo, mediaStatus));
                return;
            }

            if (mediaRequest == null || !CastRequest.isEpisode(mediaRequest) || TextUtils.isEmpty(CastRequest.getUrl(mediaRequest))) {
                Toast.makeText(activity, ResourceIds5.audioTracksUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity, ResourceIds5.loadingAudioTracks, Toast.LENGTH_SHORT).show();
            disposeAudioSubscription();
            // The Observable emits the list of Cast audio tracks that fetchAudioTracks builds.
            audioTracksSubscription = Observable.fromCallable(() -> fetchAudioTracks(getInstance(), mediaRequest))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tracks -> onAudioLoaded(this, activity, tracks),
                            throwable -> onAudioLoadFailed(this, activity, throwable));
        }

        /**
         * Fetches external subtitles for episode requests on an I/O thread; the result arrives in
         * onSubtitleLoaded.
         */
        public final void loadExternalSubtitles() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteMediaClient == null) {
                return;
            }

            CastRequest mediaRequest = getMediaRequest(getInstance(), remoteMediaClient.getMediaInfo());
            if (mediaRequest == null || !CastRequest.isEpisode(mediaRequest) || TextUtils.isEmpty(CastRequest.getUrl(mediaRequest))) {
                Toast.makeText(activity, ResourceIds5.externalSubtitlesUnavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity, ResourceIds5.loadingExternalSubtitles, Toast.LENGTH_SHORT).show();
            disposeQualitySubscription();
            qualitiesSubscription = Observable.fromCallable(() -> fetchSubtitles(getInstance(), mediaRequest))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subtitles -> onSubtitleLoaded(this, mediaRequest, subtitles),
                            throwable -> onSubtitleLoadFailed(this, activity, throwable));
        }
        public Disposable extraSubscription;
        public Disposable pendingSubscription;

        /**
         * Opens the queue list only when the receiver or the local cache has items and the
         * activity is alive.
         */
        public final void openQueueList() {
            if (!hasQueue()) return;

            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) return;

            activity.startActivity(new Intent(activity, QueueListViewActivity.class));
        }

        /**
         * Lists the request's stream options as servers and switches to the one chosen.
         */
        public final void showSubtitleChooser() {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteMediaClient == null) return;

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            CastRequest request = getMediaRequest(CastManager.getInstance(), mediaInfo);
            if (request == null || request.streamOptions.isEmpty()) {
                Toast.makeText(activity, ResourceIds5.noStreamsMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            CharSequence[] labels = new CharSequence[request.streamOptions.size()];
            for (int index = 0; index < request.streamOptions.size(); index++) {
                labels[index] = getServerLabel(activity, (CastStreamOption) request.streamOptions.get(index), index + 1);
            }

            PlaybackDialogs.showChoiceDialogById(activity, ResourceIds5.streamChooserTitle, labels, (dialog, which) -> {
                if (which >= 0 && which < request.streamOptions.size()) {
                    switchServer(request, (CastStreamOption) request.streamOptions.get(which));
                }
            });
        }

        /**
         * Opens a dialog of text tracks, falling back to the request's subtitles, and may fetch
         * external subtitles while it is shown.
         */
        public final void showAudioTrackDialog() {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || remoteMediaClient == null) return;

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();

            List audioTrackList = getSubtitleTracksWithFallback(mediaInfo);
            CastRequest request = getMediaRequest(CastManager.getInstance(), mediaInfo);
            Long activeTrackId = currentTrackId(mediaInfo, mediaStatus);
            // Closes any open dialog of either kind before showing the new one.
            dismissDialogs();

            audioTracks = new CastControls(activity, audioTrackList, activeTrackId, new CastControls.TrackSelectionListener() {
                @Override
                public void onTrackSelected(Long trackId) {
                    ExpandedController.setAudioTracks(ExpandedController.this, null);
                    ExpandedController.onTrackDialogClosed(ExpandedController.this);
                    ExpandedController.selectTrack(ExpandedController.this, trackId);
                }

                @Override
                public void onDismiss() {
                    ExpandedController.setAudioTracks(ExpandedController.this, null);
                    ExpandedController.onTrackDialogClosed(ExpandedController.this);
                }
            });
            audioTracks.show();

            if (request != null && hasExternalSubtitles(CastManager.getInstance(), request)) {
                CastControls dialog = audioTracks;
                dialog.setLoading(true, null);

                subtitleSubscription = CastManager.loadExternalSubtitles(CastManager.getInstance(), request, new ResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        setSubtitleSubscription(ExpandedController.this, null);

                        // Updates only the dialog that started the fetch, and only if it is still
                        // open.
                        if (getAudioTracks(ExpandedController.this) == dialog) {
                            dialog.setLoading(false, null);
                            if (success) {
                                dialog.setTracks(toTrackList(CastManager.getInstance(), request.subtitles),
                                        findSelectedTrackId(ExpandedController.this,
                                                getRemoteMediaClient(ExpandedController.this) != null ? getRemoteMediaClient(ExpandedController.this).getMediaInfo() : null,
                                                getRemoteMediaClient(ExpandedController.this) != null ? getRemoteMediaClient(ExpandedController.this).getMediaStatus() : null));
                                updateSelectedTracks(ExpandedController.this,
                                        getRemoteMediaClient(ExpandedController.this) != null ? getRemoteMediaClient(ExpandedController.this).getMediaInfo() : null,
                                        getRemoteMediaClient(ExpandedController.this) != null ? getRemoteMediaClient(ExpandedController.this).getMediaStatus() : null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setSubtitleSubscription(ExpandedController.this, null);
                        Logger7.forTag("ChromecastManager").error(throwable, "Unable to load external cast subtitles");
                        if (getAudioTracks(ExpandedController.this) == dialog) {
                            dialog.setLoading(false, null);
                        }
                    }
                });
            }
        }

        public void refresh() {
            updateViews();
        }

        /**
         * Reloads with the request's parsed audio renditions at the current position and activates
         * the chosen audio next to the active subtitle. Without renditions it only logs.
         */
        public final void reloadWithAudioTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || remoteMediaClient == null) return;

            MediaInfo oldMedia = remoteMediaClient.getMediaInfo();
            CastRequest oldMediaRequest = getMediaRequest(CastManager.getInstance(), oldMedia);

            if (oldMediaRequest == null || oldMediaRequest.audioTracks == null || oldMediaRequest.audioTracks.isEmpty()) {
                Logger7.warn("No cast request audio tracks available for reload");
                return;
            }

            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            // A missing status counts as playing. A paused player stays paused after the reload.
            boolean autoplay = mediaStatus == null ||
                    mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING ||
                    mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
            long position = remoteMediaClient.getApproximateStreamPosition();
            Long activeTrackId = currentTrackId(oldMedia, mediaStatus);
            MediaInfo newMedia = buildMediaInfo(CastManager.getInstance(), oldMediaRequest, true, true);

            remoteMediaClient.load(
                    buildLoadRequest(CastManager.getInstance(), newMedia, oldMediaRequest, position, autoplay, buildAudioTrackIds(trackId, activeTrackId))
            ).setResultCallback(result -> {
                if (!result.getStatus().isSuccess()) {
                    Logger7.forTag("ChromecastManager").warn("Unable to reload Chromecast media with audio tracks: %s", result.getStatus().getStatusCode());
                    Toast.makeText(activity, ResourceIds5.reloadFailedMessage, Toast.LENGTH_SHORT).show();
                } else {
                    onMediaReloaded();
                }
            });
        }

        /**
         * Reloads with all request tracks and activates the chosen text track next to the active
         * audio track.
         */
        public final void reloadWithSubtitleTrack(Long trackId) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || remoteMediaClient == null) return;

            MediaInfo oldMedia = remoteMediaClient.getMediaInfo();
            CastRequest oldMediaRequest = getMediaRequest(CastManager.getInstance(), oldMedia);

            if (oldMediaRequest == null || oldMediaRequest.subtitles == null || oldMediaRequest.subtitles.isEmpty()) {
                Logger7.warn("No cast request subtitles available for reload");
                return;
            }

            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            boolean autoplay = mediaStatus == null ||
                    mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING ||
                    mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;

            long position = remoteMediaClient.getApproximateStreamPosition();
            MediaInfo newMedia = buildMediaInfo(CastManager.getInstance(), oldMediaRequest, true, true);
            long[] selectedSubtitles = buildSubtitleTrackIds(trackId);

            remoteMediaClient.load(
                    buildLoadRequest(CastManager.getInstance(), newMedia, oldMediaRequest, position, autoplay, selectedSubtitles)
            ).setResultCallback(result -> {
                if (!result.getStatus().isSuccess()) {
                    Logger7.forTag("ChromecastManager").warn("Unable to reload Chromecast media with subtitle tracks: %s", result.getStatus().getStatusCode());
                    Toast.makeText(activity, ResourceIds5.reloadFailedMessage, Toast.LENGTH_SHORT).show();
                } else {
                    onMediaReloaded();
                }
            });
        }

        // Saves watch progress at most every 30 seconds unless forced; live streams are skipped.
        public final void saveProgress(boolean force) {
            AppCompatActivity activity = activityRef.get();
            if (activity == null || remoteMediaClient == null) return;

            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            if (mediaInfo == null || mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE) return;

            long currentPosition = System.currentTimeMillis();
            // With the last save at t = 100000 ms, a callback at t = 120000 is skipped and one at
            // t = 130000 saves; force saves regardless.
            if (force || currentPosition - lastPosition >= 30000L) {
                lastPosition = currentPosition;
                saveWatchPosition(CastManager.getInstance(), activity, getMediaRequest(CastManager.getInstance(), mediaInfo), remoteMediaClient.getApproximateStreamPosition(), mediaInfo.getStreamDuration());
            }
        }

        // Uses the receiver's queue when a media status is known, otherwise the local queue cache.
        public final boolean hasQueue() {
            MediaStatus mediaStatus = remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null;
            if (mediaStatus != null) {
                try {
                    List<MediaQueueItem> queueItems = mediaStatus.getQueueItems();
                    // An empty remote queue returns false without consulting the local cache. The
                    // cache is used only when there is no status or reading the status fails.
                    return queueItems != null && !queueItems.isEmpty();
                } catch (Exception exception) {
                    Logger7.forTag("ChromecastManager").error(exception, "Unable to inspect remote media queue");
                }
            }

            AppCompatActivity activity = activityRef.get();
            if (activity == null) return false;

            try {
                return QueueDataProvider.forContext(activity).size() > 0;
            } catch (Exception exception) {
                Logger7.forTag("ChromecastManager").error(exception, "Unable to inspect local queue cache");
                return false;
            }
        }

        // ---- Names the other controller code calls ----

        public static RemoteMediaClient getRemoteMediaClient(ExpandedController controller) {
            return controller.remoteMediaClient;
        }

        public static CastControls getAudioTracks(ExpandedController controller) {
            return controller.audioTracks;
        }

        public static void setAudioTracks(ExpandedController controller, CastControls dialog) {
            controller.audioTracks = dialog;
        }

        public static void onTrackDialogClosed(ExpandedController controller) {
            controller.trackDialog = null;
        }

        public static void setSubtitleSubscription(ExpandedController controller, Disposable subscription) {
            controller.subtitleSubscription = subscription;
        }

        public static void selectTrack(ExpandedController controller, Long trackId) {
            controller.applySubtitleTrack(trackId, false);
        }

        public static Long findSelectedTrackId(ExpandedController controller, MediaInfo mediaInfo, MediaStatus mediaStatus) {
            return controller.findActiveTextTrackId(mediaInfo, mediaStatus);
        }

        public static void updateSelectedTracks(ExpandedController controller, MediaInfo mediaInfo, MediaStatus mediaStatus) {
            controller.updateSubtitleButton(mediaInfo, mediaStatus);
        }

        public static void onAudioLoaded(ExpandedController controller, AppCompatActivity activity, List tracks) {
            onAudioTracksLoaded(controller, activity, tracks);
        }

        public static void onAudioLoadFailed(ExpandedController controller, AppCompatActivity activity, Throwable error) {
            onAudioTracksFailed(controller, activity, error);
        }

        // Fetched external subtitles are already on the request; the chooser opens with them.
        public static void onSubtitleLoaded(ExpandedController controller, CastRequest request, List subtitles) {
            // Clears the field that loadExternalSubtitles stored the fetch in.
            controller.qualitiesSubscription = null;
            if (subtitles != null && !subtitles.isEmpty()) {
                controller.showSubtitleChooser();
            }
        }

        public static void onSubtitleLoadFailed(ExpandedController controller, AppCompatActivity activity, Throwable error) {
            controller.qualitiesSubscription = null;
            onSubtitlePrepareFailed(controller, activity, error);
        }

        public final void updateAll() {
            refreshUi();
        }

        public final void updateViews() {
            refreshUi();
        }

        public final void onMediaReloaded() {
            refreshUi();
        }

        public final void syncProgress(boolean force) {
            saveProgress(force);
        }

        public final void setBusy(boolean busy) {
            this.busy = busy;
        }

        public final void dismissTrackDialog() {
            releasePlaybackControls();
        }

        public final void dismissDialogs() {
            releasePlaybackControls();
            releaseCastControls();
        }

        public final void selectAudioFallback(Long trackId) {
            reloadWithAudioTrack(trackId);
        }

        public final void selectSubtitleFallback(Long trackId) {
            reloadWithSubtitleTrack(trackId);
        }

        public final void updateProgress(long positionMs, long durationMs) {
            updateSeekBar(positionMs, durationMs);
        }

        public final Long getActiveTrackId(MediaInfo mediaInfo, MediaStatus mediaStatus) {
            return findActiveAudioTrackId(mediaInfo, mediaStatus);
        }

        public final Long currentTrackId(MediaInfo mediaInfo, MediaStatus mediaStatus) {
            return findActiveTextTrackId(mediaInfo, mediaStatus);
        }

        public final List audioTracksOf(MediaInfo mediaInfo) {
            return getAudioTracks(mediaInfo);
        }

        public final List listAudioTracks(MediaInfo mediaInfo) {
            return getAudioTracksWithFallback(mediaInfo);
        }

        public final List getTrackItems(MediaInfo mediaInfo) {
            return getAudioTracksWithFallback(mediaInfo);
        }

        public final List listSubtitleTracks(MediaInfo mediaInfo) {
            return getTextTracks(mediaInfo);
        }

        public final long[] toSelectedTracks(Long textTrackId) {
            return buildCurrentTrackIds(textTrackId);
        }

        public final long[] buildSubtitleTrackIds(Long textTrackId) {
            return buildCurrentTrackIds(textTrackId);
        }

        public final long[] buildAudioTrackIds(Long audioTrackId, Long textTrackId) {
            return buildTrackIds(audioTrackId, textTrackId);
        }

        public final void disposeSubtitleLoad() {
            disposeSubtitleSubscription();
        }

        public final void initListeners() {
            setupClickListeners();
        }

        public final void initButtons() {
            bindRouteButton();
            if (castSession != null) {
                refreshUi();
            }
        }

        public final void clearRemoteState() {
            detachRemoteClient();
        }

        public final void setRemoteClient(RemoteMediaClient client) {
            attachRemoteClient(client);
        }

        public final String getServerLabel(AppCompatActivity activity, CastStreamOption option, int index) {
            return buildOptionLabel(activity, option, index);
        }

        /**
         * Forward is offered only for loaded, non-live media.
         */
        public final boolean isForwardAvailable() {
            MediaInfo mediaInfo = remoteMediaClient != null ? remoteMediaClient.getMediaInfo() : null;
            return mediaInfo != null && mediaInfo.getStreamType() != MediaInfo.STREAM_TYPE_LIVE;
        }

        // Jumps 30 seconds ahead.
        public final void onForwardClicked() {
            if (remoteMediaClient != null) {
                remoteMediaClient.seek(new MediaSeekOptions.Builder()
                        .setPosition(remoteMediaClient.getApproximateStreamPosition() + 30000L).build());
            }
        }

        public final void onSkipNextClicked() {
            if (remoteMediaClient != null) {
                remoteMediaClient.queueNext(null);
            }
        }

        public final void onSubtitleClicked() {
            showAudioTrackDialog();
        }

        // The ExpandedControlsActivity lifecycle.
        public final void resume() {
            start();
        }

        public final void pause() {
            stop();
        }

        /**
         * Stops first, then releases dialogs and subscriptions again, so a controller that was
         * never started is cleaned up as well.
         */
        public final void release() {
            stop();
            dismissDialogs();
            disposeAudioSubscription();
            disposeQualitySubscription();
            disposeSubtitleSubscription();
        }
    }

        /**
     * One HLS quality variant. The master playlist itself is the "auto" entry.
     */
    public static final class TrackOption {
        public final String url;
        public final String label;
        public final boolean auto;
        /**
         * Bits per second from the BANDWIDTH attribute, 0 when missing; the auto entry uses
         * Integer.MAX_VALUE.
         */
        public final int bandwidth;

        public TrackOption(String url, String label, boolean auto, int bandwidth) {
            this.url = url;
            this.label = label;
            this.auto = auto;
            this.bandwidth = bandwidth;
        }

        public static TrackOption fromUrl(String url) {
            // The auto option gets the largest possible bandwidth, so it is never below a
            // bandwidth parsed from a tag. It also has no label.
            return new TrackOption(url, null, true, Integer.MAX_VALUE);
        }

        // Formats a bandwidth in bits per second as "x kbps" or "x.y Mbps".
        public static String formatBitrate(Integer bitrate) {
            if (bitrate != null && bitrate.intValue() > 0) {
                // The floor of 1 keeps very small rates from showing as "0 kbps".
                int kbps = Math.max(1, bitrate.intValue() / 1000);
                // 2,500,000 gives 2500 kbps and so "2.5 Mbps"; 640,000 gives "640 kbps"; null or 0
                // gives null.
                if (kbps >= 1000) {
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
            // "1280x720" gives "720p". "4K", "1280x" and a zero height stay unchanged.
            String[] parts = resolution.toLowerCase(Locale.ROOT).split("x");
            if (parts.length == 2) {
                try {
                    int height = Integer.parseInt(parts[1].trim());
                    if (height > 0) {
                        resolution = height + "p";
                    }
                } catch (NumberFormatException ignored) {}
            }
            return resolution;
        }

        /**
         * RESOLUTION=1920x1080,BANDWIDTH=5000000 gives the label "1080p • 5.0 Mbps" and bandwidth
         * 5,000,000. A tag with none of the three attributes gives "Quality 2" at index 2.
         */
        public static TrackOption create(String url, String attributes, int index) {
            String resolution = readAttribute(attributes, "RESOLUTION");
            String name = readAttribute(attributes, "NAME");
            // A missing or unparseable BANDWIDTH gives bandwidth 0 and no bitrate in the label.
            Integer bitrate = parsePositiveInt(readAttribute(attributes, "BANDWIDTH"));
            int bandwidth = bitrate != null ? bitrate.intValue() : 0;
            String joined = firstNonEmpty(joinLabels(formatResolution(resolution), name, formatBitrate(bitrate)));
            String label = TextUtils.isEmpty(joined) ? "Quality " + index : joined;
            return new TrackOption(url, label, false, bandwidth);
        }

        /**
         * Joins the non-empty parts with " • ", so ("720p", null, "800 kbps") gives "720p • 800
         * kbps" and all-empty parts give "".
         */
        public static String joinLabels(String... parts) {
            StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    if (builder.length() > 0) {
                        builder.append(" • ");
                    }
                    builder.append(part);
                }
            }
            return builder.toString();
        }

        public static String getId(TrackOption option) {
            return option.url;
        }

        public static String getUrl(TrackOption option) {
            return option.url;
        }

        public static String getLabel(TrackOption option) {
            return option.label;
        }

        public static boolean isAuto(TrackOption option) {
            return option.auto;
        }

        public static int getBandwidth(TrackOption option) {
            return option.bandwidth;
        }
    }

        /**
     * What is sent to the receiver: the stream with its headers, the text shown, the other servers,
     * quality variants, subtitles and audio tracks, the content kind and ids (watch history) and the
     * ApiService with the IMDb id, season and episode (external subtitles).
     */
    public static final class CastRequest {
        public final String mediaUrl;
        /**
         * The URL the request was first created with. Server and quality switches keep it, so
         * resolveRequest still recognises the content after a switch.
         */
        public final String originalUrl;
        public final String hlsMasterUrl;
        public final String title;
        public final String subtitle;
        public final String artworkUrl;
        public final String header;
        public final String userAgent;
        public final boolean liveStream;
        public final boolean hlsStream;
        /**
         * Set by withQuality and withServer. resolveRequest keeps a pinned request even when the
         * receiver's content cannot be matched or rebuilt.
         */
        public final boolean pinned;
        public final List<CastStreamOption> streamOptions;
        public final List<TrackOption> qualities;
        public final List<MediaSubstitle> subtitles;
        public final List<AudioTrack> audioTracks;
        public final ContentType contentType;
        public final Integer contentKey;
        public final Integer number;
        public final ApiService apiService;
        public final String imdbId;
        public final String episodeNumber;
        public final String seasonNumber;

        /**
         * The other helper methods and the controllers read these fields. Only the contents of
         * subtitles and audioTracks change after construction, through the synchronized helpers.
         */
        public CastRequest(Builder builder) {
            this.mediaUrl = builder.mediaUrl;
            // Server and quality switches go through toBuilder, which copies this value, so it
            // remains the first URL.
            this.originalUrl = builder.originalUrl != null ? builder.originalUrl : builder.mediaUrl;
            // An HLS stream is its own master playlist unless another one is given.
            this.hlsMasterUrl = builder.hlsMasterUrl != null ? builder.hlsMasterUrl
                    : builder.hlsStream || builder.liveStream && isHlsUrl(builder.mediaUrl) ? builder.mediaUrl : null;
            this.title = builder.title;
            this.subtitle = builder.subtitle;
            this.artworkUrl = builder.artworkUrl;
            this.header = builder.header;
            this.userAgent = builder.userAgent;
            this.liveStream = builder.liveStream;
            // hlsStream also turns true from the URL alone, while hlsMasterUrl above needs the
            // builder flag, or a live request with an HLS-looking URL. A non-live request with the
            // flag false and an .m3u8 URL is therefore HLS without a master URL.
            this.hlsStream = builder.hlsStream || isHlsUrl(builder.mediaUrl);
            this.pinned = builder.pinned;
            // The lists are copied, so the request never shares them with the builder or the
            // caller, and they are never null.
            this.streamOptions = builder.streamOptions != null ? new ArrayList<>(builder.streamOptions) : new ArrayList<>();
            this.qualities = builder.qualities != null ? new ArrayList<>(builder.qualities) : new ArrayList<>();
            // subtitles is a CopyOnWriteArrayList because an I/O thread appends fetched subtitles
            // while the UI may iterate the list; each iteration sees a snapshot.
            this.subtitles = builder.subtitles != null ? new CopyOnWriteArrayList<>(builder.subtitles) : new CopyOnWriteArrayList<>();
            this.audioTracks = builder.audioTracks != null ? new ArrayList<>(builder.audioTracks) : new ArrayList<>();
            this.contentType = builder.contentType;
            this.contentKey = builder.contentKey;
            this.number = builder.number;
            this.apiService = builder.apiService;
            this.imdbId = builder.imdbId;
            this.episodeNumber = builder.episodeNumber;
            this.seasonNumber = builder.seasonNumber;
        }

        /**
         * originalUrl, hlsMasterUrl and pinned have no setters, so they are copied into the
         * builder fields directly; build then copies the lists again.
         */
        public Builder toBuilder() {
            Builder builder = new Builder()
                    .setMediaUrl(mediaUrl)
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setArtworkUrl(artworkUrl)
                    .setHeader(header)
                    .setUserAgent(userAgent)
                    .setLiveStream(liveStream)
                    .setHlsStream(hlsStream)
                    .setStreamOptions(streamOptions)
                    .setQualities(qualities)
                    .setSubtitles(subtitles)
                    .setAudioTracks(audioTracks)
                    .setContentInfo(contentType, contentKey, number)
                    .setTrackingInfo(apiService, imdbId, episodeNumber, seasonNumber);
            builder.originalUrl = originalUrl;
            builder.hlsMasterUrl = hlsMasterUrl;
            builder.pinned = pinned;
            return builder;
        }

        // A quality switch keeps the master playlist and plays the chosen variant.
        public static CastRequest withQuality(CastRequest request, TrackOption option) {
            // Only the media URL changes. originalUrl and hlsMasterUrl carry over, so the master
            // playlist can still be read for other variants.
            Builder builder = request.toBuilder().setMediaUrl(TrackOption.getUrl(option));
            builder.pinned = true;
            return builder.build();
        }

        // A server switch takes the server's link, headers and HLS flag; audio tracks and
        // qualities of the old stream are dropped.
        public static CastRequest withServer(CastRequest request, CastStreamOption option) {
            Builder builder = request.toBuilder()
                    .setMediaUrl(option.url)
                    .setHeader(option.header)
                    .setUserAgent(option.userAgent)
                    .setHlsStream(option.hls)
                    .setAudioTracks(null)
                    .setQualities(null);
            // An HLS server is its own master playlist. A non-HLS server leaves none, so quality
            // and audio fetches return nothing.
            builder.hlsMasterUrl = option.hls ? option.url : null;
            builder.pinned = true;
            return builder.build();
        }

        /**
         * Several getters read the same field under the names different callers use.
         */
        public static String getMediaUrl(CastRequest request) { return request.mediaUrl; }
        public static String getUrl(CastRequest request) { return request.mediaUrl; }
        public static String getVideoUrl(CastRequest request) { return request.mediaUrl; }
        public static String getStreamUrl(CastRequest request) { return request.mediaUrl; }
        public static String getOriginalUrl(CastRequest request) { return request.originalUrl; }
        public static String getHlsMasterUrl(CastRequest request) { return request.hlsMasterUrl; }
        public static String getHlsUrl(CastRequest request) { return request.hlsMasterUrl; }
        public static String getTitle(CastRequest request) { return request.title; }
        public static String getSubtitle(CastRequest request) { return request.subtitle; }
        public static String getArtworkUrl(CastRequest request) { return request.artworkUrl; }
        public static String getHeader(CastRequest request) { return request.header; }
        public static String getUserAgent(CastRequest request) { return request.userAgent; }
        public static boolean isLiveStream(CastRequest request) { return request.liveStream; }
        public static boolean isLive(CastRequest request) { return request.liveStream; }
        public static boolean isHlsStream(CastRequest request) { return request.hlsStream; }
        public static boolean isHls(CastRequest request) { return request.hlsStream; }
        public static boolean isPinned(CastRequest request) { return request.pinned; }
        public static List getStreamOptions(CastRequest request) { return request.streamOptions; }
        public static List getServers(CastRequest request) { return request.streamOptions; }
        public static List getSources(CastRequest request) { return request.streamOptions; }
        public static List getQualities(CastRequest request) { return request.qualities; }
        public static List getSubtitleOptions(CastRequest request) { return request.subtitles; }
        public static List getSubtitles(CastRequest request) { return request.subtitles; }
        public static List getTextList(CastRequest request) { return request.subtitles; }
        public static List getSubtitleTracks(CastRequest request) { return request.subtitles; }
        public static List getAudioTracks(CastRequest request) { return request.audioTracks; }
        public static List getAudioList(CastRequest request) { return request.audioTracks; }
        public static List getAudioOptions(CastRequest request) { return request.audioTracks; }
        public static ContentType getContentType(CastRequest request) { return request.contentType; }
        public static ContentType getHistoryType(CastRequest request) { return request.contentType; }
        public static Integer getContentKey(CastRequest request) { return request.contentKey; }
        public static Integer getHistoryId(CastRequest request) { return request.contentKey; }
        public static Integer getNumber(CastRequest request) { return request.number; }
        public static Integer getHistoryEpisodeId(CastRequest request) { return request.number; }
        public static ApiService getApiService(CastRequest request) { return request.apiService; }
        public static ApiService getRepository(CastRequest request) { return request.apiService; }
        public static String getImdbId(CastRequest request) { return request.imdbId; }
        public static String getMediaId(CastRequest request) { return request.imdbId; }
        /**
         * getSubtitleBaseUrl returns the IMDb id, so the checks that call it test whether an IMDb
         * id is set.
         */
        public static String getSubtitleBaseUrl(CastRequest request) { return request.imdbId; }
        /**
         * fetchSubtitles and fetchMediaList pass these season and episode values to the episode
         * subtitle lookup.
         */
        public static String getShowId(CastRequest request) { return request.seasonNumber; }
        public static String getEpisodeId(CastRequest request) { return request.episodeNumber; }

        /**
         * Series and anime count as episodes; MOVIE and a null type do not.
         */
        public static boolean isEpisode(CastRequest request) {
            return request.contentType == ContentType.SERIE || request.contentType == ContentType.ANIME;
        }

        /**
         * External subtitles need an ApiService; canFetchSubtitles also requires an IMDb id.
         */
        public static boolean isExternalSubtitlesEnabled(CastRequest request) {
            return request.apiService != null;
        }

        /**
         * Synchronized because the same request can be reached from async subtitle loading and
         * from the UI. Null entries are skipped. Returns true only if at least one entry was added.
         */
        public static boolean addSubtitleTracks(CastRequest request, List<MediaSubstitle> subtitles) {
            synchronized (request) {
                boolean changed = false;
                if (subtitles == null || subtitles.isEmpty()) return false;
                for (MediaSubstitle subtitle : subtitles) {
                    if (subtitle != null) {
                        request.subtitles.add(subtitle);
                        changed = true;
                    }
                }
                return changed;
            }
        }

        // Replaces the whole list; null simply clears it.
        public static void setAudioTracks(CastRequest request, List tracks) {
            synchronized (request) {
                request.audioTracks.clear();
                if (tracks != null) {
                    request.audioTracks.addAll(tracks);
                }
            }
        }

        /**
         * A mutable collector for a CastRequest. build copies its lists, so changing the builder
         * afterwards does not affect requests already built.
         */
        public static final class Builder {
            public String mediaUrl;
            public String originalUrl;
            public String hlsMasterUrl;
            public String title;
            public String subtitle;
            public String artworkUrl;
            public String header;
            public String userAgent;
            public boolean liveStream;
            public boolean hlsStream;
            public boolean pinned;
            public List<CastStreamOption> streamOptions;
            public List<TrackOption> qualities;
            public List<MediaSubstitle> subtitles;
            public List<AudioTrack> audioTracks;
            public ContentType contentType;
            public Integer contentKey;
            public Integer number;
            public ApiService apiService;
            public String imdbId;
            public String episodeNumber;
            public String seasonNumber;

            /**
             * Static so parseCastRequest can set the master URL inside its builder chain, since
             * there is no instance setter for it.
             */
            public static Builder withHlsMasterUrl(Builder builder, String hlsMasterUrl) {
                builder.hlsMasterUrl = hlsMasterUrl;
                return builder;
            }

            public static Builder withStreamOptions(Builder builder, List streamOptions) {
                return builder.setStreamOptions(streamOptions);
            }

            public Builder setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; return this; }
            public Builder setUrl(String url) { return setMediaUrl(url); }
            public Builder setTitle(String title) { this.title = title; return this; }
            public Builder setSubtitle(String subtitle) { this.subtitle = subtitle; return this; }
            public Builder setArtworkUrl(String artworkUrl) { this.artworkUrl = artworkUrl; return this; }
            public Builder setHeader(String header) { this.header = header; return this; }
            public Builder setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
            public Builder setLiveStream(boolean liveStream) { this.liveStream = liveStream; return this; }
            public Builder setHlsStream(boolean hlsStream) { this.hlsStream = hlsStream; return this; }
            public Builder setStreamOptions(List streamOptions) { this.streamOptions = streamOptions; return this; }
            public Builder setQualities(List qualities) { this.qualities = qualities; return this; }
            public Builder setSubtitles(List subtitles) { this.subtitles = subtitles; return this; }
            public Builder setAudioTracks(List audioTracks) { this.audioTracks = audioTracks; return this; }

            // The media's servers become the request's stream options when none are set.
            public Builder setVideos(List<MediaStream> videos) {
                if (streamOptions == null || streamOptions.isEmpty()) {
                    this.streamOptions = mediaStreamOptions(videos);
                }
                return this;
            }

            public Builder setContentInfo(ContentType contentType, Integer contentKey, Integer number) {
                this.contentType = contentType;
                this.contentKey = contentKey;
                this.number = number;
                return this;
            }

            public Builder setTrackingInfo(ApiService apiService, String imdbId, String episodeNumber, String seasonNumber) {
                this.apiService = apiService;
                this.imdbId = imdbId;
                this.episodeNumber = episodeNumber;
                this.seasonNumber = seasonNumber;
                return this;
            }

            public CastRequest build() {
                return new CastRequest(this);
            }
        }
    }

    // ---- Shared helpers under the names the controllers call ----

    public static String join(String[] values) {
        // Returns the first non-blank value; the controllers use it to pick a text with a
        // fallback, such as the receiver's title or else the casting label.
        return firstNonEmpty(values);
    }

    public static String firstPresent(String[] values) {
        return firstNonEmpty(values);
    }

    public static String pickFirst(String[] values) {
        return firstNonEmpty(values);
    }

    /**
     * All these names read one HLS attribute through readAttribute.
     */
    public static String findTagValue(String attributes, String key) {
        return readAttribute(attributes, key);
    }

    public static String extractAttribute(String attributes, String key) {
        return readAttribute(attributes, key);
    }

    public static String extractField(String attributes, String key) {
        return readAttribute(attributes, key);
    }

    public static String attributeValue(String attributes, String key) {
        return readAttribute(attributes, key);
    }

    public static String parseAttribute(String attributes, String key) {
        return readAttribute(attributes, key);
    }

    public static long[] emptyTrackIds() {
        return EMPTY_LONGS;
    }

    public static long[] emptyLongs() {
        return EMPTY_LONGS;
    }

    /**
     * A null id never matches; otherwise the id is compared with each track's numeric id.
     */
    public static boolean containsTrackId(List tracks, Long trackId) {
        return trackId != null && containsTrack(tracks, trackId.longValue());
    }

    public static String formatDuration(long milliseconds) {
        return formatTime(milliseconds);
    }

    /**
     * Both run resolveRequest, which may replace currentRequest as a side effect, so calling them
     * during a refresh can change the request the controllers use.
     */
    public static CastRequest getMediaRequest(CastManager manager, MediaInfo mediaInfo) {
        return manager.resolveRequest(mediaInfo);
    }

    public static CastRequest requestOf(CastManager manager, MediaInfo mediaInfo) {
        return manager.resolveRequest(mediaInfo);
    }

    public final CastRequest requestFromMediaInfo(MediaInfo mediaInfo) {
        return parseCastRequest(mediaInfo);
    }

    /**
     * The switchers use this to make a new request current before a reload, and to restore the old
     * one if the load fails.
     */
    public static void applyRequest(CastManager manager, CastRequest request) {
        manager.currentRequest = request;
    }

    public static MediaInfo buildMediaInfo(CastManager manager, CastRequest request, boolean includeTracks,
                                           boolean includeCustomData) {
        return manager.buildMediaInfo(request, includeTracks, includeCustomData);
    }

    public static MediaLoadRequestData buildLoadRequest(CastManager manager, MediaInfo mediaInfo, CastRequest request,
                                                        long positionMs, boolean autoPlay, long[] activeTracks) {
        return manager.buildLoadRequestData(mediaInfo, request, positionMs, autoPlay, activeTracks);
    }

    /**
     * Position 0, autoplay, and no preselected tracks.
     */
    public final MediaLoadRequestData buildSimpleLoadRequest(MediaInfo mediaInfo, CastRequest request) {
        return buildLoadRequest(mediaInfo, request);
    }

    public static boolean hasExternalSubtitles(CastManager manager, CastRequest request) {
        return manager.canFetchSubtitles(request);
    }

    // Subtitle tracks of the request as Cast text tracks, numbered as buildMediaInfo numbers them.
    public static List toTrackList(CastManager manager, List subtitles) {
        return manager.buildSubtitleTracks(subtitles);
    }

    public static List toSubtitleTracks(CastManager manager, List subtitles) {
        return manager.buildSubtitleTracks(subtitles);
    }

    public static List toAudioTracks(CastManager manager, List audioTracks) {
        return manager.buildAudioMediaTracks(audioTracks);
    }

    public static List mapTracks(CastManager manager, List audioTracks) {
        return manager.buildAudioMediaTracks(audioTracks);
    }

    public final List buildAudioTracks(List audioTracks) {
        return buildAudioMediaTracks(audioTracks);
    }

    // Reads the HLS master playlist and keeps its audio renditions on the request.
    public static List loadAudioTracks(CastManager manager, CastRequest request) throws IOException {
        return manager.fetchAudioTracks(request);
    }

    public static List fetchAudioTracks(CastManager manager, CastRequest request) throws IOException {
        return manager.fetchAudioTracks(request);
    }

    public static List fetchQualities(CastManager manager, CastRequest request) throws IOException {
        return manager.fetchStreamVariants(request);
    }

    public final String fetchPlaylistText(CastRequest request) throws IOException {
        return fetchPlaylist(request);
    }

    public final List<TrackOption> parseVariantStreams(String playlistUrl, String playlist) {
        return parseVideoVariants(playlistUrl, playlist);
    }

    /**
     * Compares variant URLs, which serve as TrackOption ids.
     */
    public final boolean containsVariant(List<TrackOption> variants, String id) {
        for (TrackOption variant : variants) {
            if (variant != null && TextUtils.equals(TrackOption.getId(variant), id)) {
                return true;
            }
        }
        return false;
    }

    // The chosen subtitle (1-based among those with a link) is made playable for the receiver:
    // compressed or non-WebVTT files go through the local subtitle server.
    public static Boolean prepareSubtitleTrack(CastManager manager, Context context, CastRequest request, Long trackId)
            throws IOException {
        return manager.downloadSubtitle(context, request, trackId);
    }

    /**
     * A null track id, meaning subtitles off, finds no subtitle.
     */
    public final MediaSubstitle getSubtitleByIndex(List subtitles, Long index) {
        return index == null ? null : subtitleAtIndex(subtitles, index.longValue());
    }

    /**
     * Needs a URL and either a compressed source or a type other than vtt. An srt subtitle
     * qualifies, while an uncompressed WebVTT file keeps its own URL.
     */
    public final boolean isUsableSubtitle(MediaSubstitle subtitle) {
        return subtitle != null && !TextUtils.isEmpty(resolveSubtitleUrl(subtitle))
                && (isCompressedSubtitle(subtitle) || !"vtt".equalsIgnoreCase(subtitle.getType()));
    }

    public final MediaSubstitle toMediaSubtitle(Opensub opensub, List existingSubtitles) {
        return convertOpensub(opensub, existingSubtitles);
    }

    public final String getSubtitleMimeType(String format) {
        return subtitleMimeType(format);
    }

    public final String normalizeLanguage(String language) {
        return normalize(language);
    }

    public final void findRouteButtons(View view, List<MediaRouteButton> buttons) {
        collectRouteButtons(view, buttons);
    }

    public final void refreshRouteButton(MediaRouteButton button) {
        showRouteButton(button);
    }

    public final int getStreamType(CastRequest request) {
        return resolveStreamType(request);
    }

    // Watch history is kept only for requests that name their content.
    public final boolean isHistoryEnabled(CastRequest request) {
        return hasValidContentInfo(request);
    }

    /**
     * True when some server option has a URL other than the current one; null options are ignored.
     */
    public final boolean hasFallbackSource(CastRequest request) {
        if (request == null) {
            return false;
        }
        for (Object option : CastRequest.getStreamOptions(request)) {
            if (option != null && !TextUtils.equals(((CastStreamOption) option).url, CastRequest.getMediaUrl(request))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches to the first such server, pinned and with its headers; without one, the request is
     * returned unchanged.
     */
    private CastRequest fallbackRequest(CastRequest request) {
        for (Object option : CastRequest.getStreamOptions(request)) {
            if (option != null && !TextUtils.equals(((CastStreamOption) option).url, CastRequest.getMediaUrl(request))) {
                return CastRequest.withServer(request, (CastStreamOption) option);
            }
        }
        return request;
    }

    // The default receiver plays neither custom headers nor local addresses without the proxy.
    public final boolean isFormatUnsupported(Context context, CastRequest request) {
        return request != null && needsStreamProxy(context, request);
    }

    /**
     * Any state other than NO_DEVICES_AVAILABLE, including not connected, counts as available;
     * failures count as unavailable.
     */
    public final boolean isCastAvailable(AppCompatActivity activity) {
        try {
            return CastContext.getSharedInstance(activity).getCastState() != com.google.android.gms.cast.framework.CastState.NO_DEVICES_AVAILABLE;
        } catch (Exception e) {
            Logger7.tag(TAG).error(e, "Unable to read cast state");
            return false;
        }
    }

    /**
     * Clicks the first route button found, which opens its route chooser dialog; with no route
     * button on the screen nothing happens.
     */
    public final void openCastDialog(AppCompatActivity activity) {
        List<MediaRouteButton> buttons = new ArrayList<>();
        collectRouteButtons(activity.findViewById(android.R.id.content), buttons);
        if (!buttons.isEmpty()) {
            buttons.get(0).performClick();
        }
    }

    /**
     * Substrings are checked in this order, so a URL containing both ".m3u8" and ".mp4" is HLS.
     * Anything unrecognised, and an empty URL, is video/mp4.
     */
    public static String detectMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "video/mp4";
        }
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        if (lowerUrl.contains(".m3u8")) {
            return "application/x-mpegURL";
        }
        if (lowerUrl.contains(".mpd")) {
            return "application/dash+xml";
        }
        if (lowerUrl.contains(".webm")) {
            return "video/webm";
        }
        if (lowerUrl.contains(".mkv")) {
            return "video/x-matroska";
        }
        return "video/mp4";
    }

    /**
     * Season and episode numbers as positive ints for watch history; non-numbers and 0 become
     * null.
     */
    public static Integer episodeSeasonNumber(Episode episode) {
        return episode != null ? parsePositiveInt(episode.getSeasonNumber()) : null;
    }

    public static Integer episodeNumberOf(Episode episode) {
        return episode != null ? parsePositiveInt(episode.getEpisodeNumber()) : null;
    }

    public static ContentType latestContentType(LatestEpisodes episodes) {
        return latestEpisodeContentType(episodes);
    }

    public static Integer latestSeasonNumber(LatestEpisodes episodes) {
        return episodes != null ? parsePositiveInt(episodes.getSeasonNumber()) : null;
    }

    public static Integer latestEpisodeNumber(LatestEpisodes episodes) {
        return episodes != null ? parsePositiveInt(episodes.getEpisodeNumber()) : null;
    }

    public static Integer mediaContentId(Media media) {
        return mediaTmdbId(media);
    }

    public final String getMediaTitle(Media media) {
        return resolveTitle(media);
    }

    /**
     * The genre serves as the subtitle line of a movie's cast metadata.
     */
    public final String getMediaSubtitle(Media media) {
        return resolveGenre(media);
    }

    // The selected link goes first, then every other server with a link.
    public static List buildStreamOptions(List streams, String selectedLink, String header, String userAgent, boolean hls) {
        List<CastStreamOption> options = new ArrayList<>();
        if (!TextUtils.isEmpty(selectedLink)) {
            options.add(new CastStreamOption(selectedLink, "Selected", null, header, userAgent, hls || isHlsUrl(selectedLink)));
        }
        if (streams != null) {
            for (Object item : streams) {
                CastStreamOption option = null;
                if (item instanceof EpisodeStream) {
                    // Each stream is converted through the single-item helpers, so the same link
                    // and HLS rules apply, and a stream without a link yields no option.
                    option = episodeStreamOptions(Collections.singletonList((EpisodeStream) item)).stream().findFirst().orElse(null);
                } else if (item instanceof MediaStream) {
                    option = mediaStreamOptions(Collections.singletonList((MediaStream) item)).stream().findFirst().orElse(null);
                }
                // The selected link is not repeated: streams [A, B, C] with B selected give
                // ["Selected" B, A, C].
                if (option != null && !TextUtils.equals(option.url, selectedLink)) {
                    options.add(option);
                }
            }
        }
        return options;
    }

    public final boolean canFetchMedia(CastRequest request) {
        return canFetchSubtitles(request);
    }

    /**
     * Reports whether attachSubtitles added anything.
     */
    public static void handleMediaList(CastManager manager, CastRequest request, FetchCallback callback, List result) {
        callback.onComplete(manager.attachSubtitles(request, result));
    }

    public static void handleMediaListError(FetchCallback callback, Throwable error) {
        callback.onError(error);
    }

    // Looks the title up on the subtitle service by IMDb id (with season and episode for episodes)
    // and adds the usable results to the request's subtitles.
    public static List fetchSubtitles(CastManager manager, CastRequest request) {
        if (!manager.canFetchSubtitles(request)) {
            return Collections.emptyList();
        }
        ApiService api = CastRequest.getApiService(request);
        // blockingFirst waits for the first emission on the calling thread, so this must run off
        // the main thread, as loadExternalSubtitles and the controllers arrange.
        Object result = (CastRequest.isEpisode(request)
                ? api.getEpisodeSubsByImdb(CastRequest.getShowId(request), CastRequest.getImdbId(request), CastRequest.getEpisodeId(request))
                : api.getMovieSubsByImdb(CastRequest.getImdbId(request))).blockingFirst();
        // A result that is not a list leaves the subtitles as they were. The returned list is the
        // request's full subtitle list, older entries included.
        if (result instanceof List) {
            manager.attachSubtitles(request, (List<Opensub>) result);
        }
        return CastRequest.getSubtitles(request);
    }

    /**
     * Runs fetchSubtitles on the I/O scheduler and reports on the main thread. The returned
     * Disposable lets the caller cancel it when the dialog closes.
     */
    public static Disposable loadExternalSubtitles(CastManager manager, CastRequest request, ResultCallback callback) {
        return Observable.fromCallable(() -> fetchSubtitles(manager, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subtitles -> callback.onResult(!subtitles.isEmpty()), callback::onError);
    }

    /**
     * A null request is ignored; saveWatchProgress applies the remaining checks.
     */
    public static void saveWatchPosition(CastManager manager, Context context, CastRequest request, long positionMs,
                                         long durationMs) {
        if (request != null) {
            manager.saveWatchProgress(context, request, positionMs, durationMs);
        }
    }

    public static void openExpandedControls(CastManager manager, Context context) {
        manager.openExpandedControls(context);
    }

    // ---- What the screens call ----

    /** The mini controls' lifecycle as BaseActivity drives it. */
    public interface ActivityController {
        void onResume();

        void onPause();

        void release();
    }

    public ExpandedController createExpandedController(AppCompatActivity activity) {
        return createPlayerControls(activity);
    }

    // Sets up the toolbar cast button and the mini controls of the screen; null when the screen has no
    // mini controls card.
    public CastPlaybackHandler attach(AppCompatActivity activity) {
        setupCastButton(activity);
        CastPlaybackHandler handler = createMiniControls(activity);
        if (handler != null) {
            // Binding attaches the current session at once, so the card can appear immediately
            // when casting is already going on.
            handler.bind();
        }
        return handler;
    }

    public CastPlaybackHandler attachActivity(AppCompatActivity activity) {
        return attach(activity);
    }

    public void bindToolbarCastButton(AppCompatActivity activity) {
        setupCastButton(activity);
    }

    public void refreshCastState(AppCompatActivity activity) {
        updateCastButtonVisibility(activity);
    }

    public void refreshCastButton(AppCompatActivity activity) {
        updateCastButtonVisibility(activity);
    }

    public void refreshDiscovery(AppCompatActivity activity) {
        bindRouteButtons(activity);
    }

    // The watch-history lookup takes 0 for "no episode".
    public static int historyEpisodeId(CastRequest request) {
        Integer episodeId = CastRequest.getHistoryEpisodeId(request);
        return episodeId != null ? episodeId : 0;
    }

    // An episode of a series or anime, as the episode lists cast it.
    public CastRequest buildMediaInfo(Episode episode, String showTitle, String seasonNumber, String link,
                                      EpisodeStream stream, ApiService apiService) {
        return createEpisodeRequest(episode, showTitle, seasonNumber, link, stream, apiService);
    }

    // Casts the request after the user chose play now, play next or add to queue.
    public void loadMedia(Context context, CastRequest request, View anchorView) {
        castFromView(context, request, anchorView);
    }
}
