package com.seldetia.ui.player.cast;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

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
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import unnamed.CastControls;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.Log;
import unnamed.Logger;
import unnamed.Logger7;
import unnamed.PlaybackControls;
import unnamed.ViewIds5;
import unnamed.WatchHistoryRepository;

public final class CastManager {
    public static final long[] EMPTY_TRACK_IDS = new long[0];
    public static final CastManager INSTANCE = new CastManager();
    public volatile WatchHistoryRepository watchHistoryRepository;
    public final DefaultCastSubtitleServer subtitleServer = new DefaultCastSubtitleServer();

    public interface PositionListener {
        void onPosition(long positionMs);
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

        public static AudioTrack of(long id, String key, String detail, int fallbackIndex) {
            return create(id, key, detail, fallbackIndex);
        }

        public static AudioTrack create(long id, String key, String detail, int fallbackIndex) {
            String language = findTagValue(detail, "LANGUAGE");
            // fallbackIndex appears only in the last candidate. For example, 2 gives "Audio 2".
            String label = join(new String[]{findTagValue(detail, "NAME"), language, "Audio " + fallbackIndex});
            return new AudioTrack(id, key, label, language);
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
         * These are volatile because they are written under the lock in startServer but read by
         * the accept thread and by buildUrl without it.
         */
        public volatile ServerSocket serverSocket;
        public volatile String host;
        public volatile int port;
        /**
         * Both maps share the same CachedSubtitle instances. The first is keyed by source URL for
         * reuse, the second by id for serving requests.
         */
        public final Map<String, CachedSubtitle> entriesBySource = new ConcurrentHashMap<>();
        public final Map<String, CachedSubtitle> entriesById = new ConcurrentHashMap<>();
        /**
         * Daemon threads never keep the process from exiting. A single accept thread hands each
         * connection to the client pool, so a slow client cannot block new accepts.
         */
        public final ExecutorService acceptExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "CastSubtitleServer-Accept");
            thread.setDaemon(true);
            return thread;
        });
        public final ExecutorService clientExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "CastSubtitleServer-Client");
            thread.setDaemon(true);
            return thread;
        });

        /**
         * This returns null when the subtitle has no source URL. It throws IOException when no LAN
         * address is found, because the Cast device could not reach the server.
         */
        public String getSubtitleUrl(Context context, MediaSubstitle subtitle) throws IOException {
            String sourceUrl = join(new String[]{subtitle.getSourceLink(), subtitle.getLink()});
            if (TextUtils.isEmpty(sourceUrl)) {
                Logger.warn("Missing subtitle source url");
                return null;
            }

            startServer();

            CachedSubtitle existing = entriesBySource.get(sourceUrl);
            // A remembered entry is reused only while its file is still on disk. The cache
            // directory may be cleared, and then the subtitle is fetched again.
            if (existing != null && CachedSubtitle.getFile(existing).exists()) {
                return buildUrl(CachedSubtitle.getId(existing));
            }

            // The id is derived from the source URL alone, so the same source always maps to the
            // same id and cache file name. The result is 32 lowercase hex chars.
            String id = md5(sourceUrl);
            File vttFile = cacheSubtitle(context, subtitle, id, sourceUrl);
            CachedSubtitle cached = new CachedSubtitle(id, vttFile);
            entriesBySource.put(sourceUrl, cached);
            entriesById.put(id, cached);
            return buildUrl(id);
        }

        public final synchronized void startServer() throws IOException {
            // Repeated calls reuse the running socket. The method is synchronized so concurrent
            // callers cannot bind two servers.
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

            acceptExecutor.execute(this::acceptLoop);
        }

        public final void acceptLoop() {
            while (true) {
                // The field is re-read on every pass, so closing or replacing the socket ends this
                // loop.
                ServerSocket socket = serverSocket;
                if (socket == null || socket.isClosed()) {
                    return;
                }
                try {
                    Socket client = socket.accept();
                    clientExecutor.execute(() -> handleClient(client));
                } catch (IOException e) {
                    // accept throws once the socket is closed, which is the normal way out. Other
                    // failures are logged and the loop keeps accepting.
                    if (socket.isClosed()) {
                        return;
                    }
                    Logger7.tag("ChromecastManager").warn(e, "Unable to accept local cast subtitle connection");
                }
            }
        }

        public final void handleClient(Socket socket) {
            // Every response says "Connection: close". Closing the socket here on all paths keeps
            // that true.
            try (Socket clientSocket = socket;
                 BufferedReader reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream(), StandardCharsets.US_ASCII));
                 OutputStream outputStream = clientSocket.getOutputStream()) {
                String requestLine = reader.readLine();
                if (TextUtils.isEmpty(requestLine)) {
                    return;
                }

                // Skip the request headers up to the blank line.
                String header;
                // Headers are read only to consume them, up to the blank line or end of stream.
                do {
                    header = reader.readLine();
                } while (header != null && !header.isEmpty());

                // For example, "GET /subtitle/ab12 HTTP/1.1" gives method "GET" and path
                // "/subtitle/ab12".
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

                // HEAD gets the same headers as GET, including the file's Content-Length, but no
                // body.
                writeSubtitleFile(outputStream, CachedSubtitle.getFile(cached), "HEAD".equalsIgnoreCase(method));
            } catch (IOException e) {
                Logger7.tag("ChromecastManager").warn(e, "Unable to serve local cast subtitle request");
            }
        }

        public final String parseSubtitleId(String requestPath) {
            if (TextUtils.isEmpty(requestPath) || !requestPath.startsWith("/subtitle/")) {
                return null;
            }
            // For example, "/subtitle/ab12?t=1" gives "ab12". "/subtitle/" gives an empty id,
            // which matches no entry and answers 404.
            String rawId = requestPath.substring("/subtitle/".length());
            int queryIndex = rawId.indexOf('?');
            if (queryIndex >= 0) {
                rawId = rawId.substring(0, queryIndex);
            }
            return rawId;
        }

        public final File cacheSubtitle(Context context,
                                        MediaSubstitle subtitle,
                                        String id,
                                        String sourceUrl) throws IOException {
            File cacheDirectory = new File(context.getCacheDir(), "cast_subtitles");
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                Logger.warn("Unable to create cast subtitle cache directory");
                return null;
            }

            String baseName = sanitizeFileName(join(new String[]{subtitle.getFileName(), subtitle.getName(), "subtitle"}));
            // For example, "Movie.en.srt" with id "ab12..." gives "Movie.en-ab12....vtt". The id
            // suffix keeps different sources with the same name apart.
            File vttFile = new File(cacheDirectory, stripExtension(baseName) + "-" + id + ".vtt");
            // A zero-length file is not treated as cached and is downloaded and written again.
            if (vttFile.exists() && vttFile.length() > 0) {
                return vttFile;
            }

            String source = download(sourceUrl, subtitle.getEncoding());
            String output = toWebVtt(source, subtitle.getType());
            try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(vttFile), StandardCharsets.UTF_8))) {
                writer.write(output);
            }
            return vttFile;
        }

        public final String download(String sourceUrl, String encodingHint) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(sourceUrl).openConnection();
            connection.setInstanceFollowRedirects(true);
            // Connecting and each read are each limited to 15 s.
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
                // This runs even when reading fails, releasing the connection.
                connection.disconnect();
            }
        }

        public final InputStream openResponseStream(HttpURLConnection connection) throws IOException {
            int status = connection.getResponseCode();
            if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
                Log.warn("Subtitle download failed with response code ", status);
                return null;
            }

            // Peek at the first two bytes to detect a gzip stream.
            PushbackInputStream inputStream = new PushbackInputStream(connection.getInputStream(), 2);
            int firstByte = inputStream.read();
            int secondByte = inputStream.read();
            // An end-of-stream result of -1 is not a byte and is never pushed back. A one-byte or
            // empty body passes through untouched.
            if (secondByte != -1) {
                inputStream.unread(secondByte);
            }
            if (firstByte != -1) {
                inputStream.unread(firstByte);
            }
            // 0x1f 0x8b is the gzip magic number. Bodies are still checked for it even though
            // "identity" was requested, and anything else is returned unchanged.
            return firstByte == 0x1f && secondByte == 0x8b
                    ? new GZIPInputStream(inputStream)
                    : inputStream;
        }

        public final String toWebVtt(String rawSubtitleContent, String subtitleType) {
            String subtitleContent = normalizeNewlines(stripBom(rawSubtitleContent));
            // A missing type is treated as SRT. Any type other than vtt or webvtt goes through the
            // SRT conversion below.
            String type = TextUtils.isEmpty(subtitleType) ? "srt" : subtitleType.trim().toLowerCase(Locale.ROOT);
            if ("vtt".equals(type) || "webvtt".equals(type)) {
                // WebVTT input is passed through and gets a header only if it lacks one.
                return subtitleContent.startsWith("WEBVTT") ? subtitleContent : "WEBVTT\n\n" + subtitleContent;
            }

            // A limit of -1 keeps trailing empty strings, so blank cue separators at the end
            // survive the conversion.
            String[] lines = subtitleContent.split("\n", -1);
            StringBuilder builder = new StringBuilder("WEBVTT\n\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                // Drop SRT cue numbers that precede a timing line.
                if (line.matches("\\d+") && i + 1 < lines.length && lines[i + 1].contains("-->")) {
                    continue;
                }
                if (line.contains("-->")) {
                    // Timing lines change from SRT to WebVTT form. For example, "00:00:01,500 -->
                    // 00:00:03,000" becomes "00:00:01.500 --> 00:00:03.000". Every comma on the
                    // line is replaced.
                    line = line.replace(',', '.');
                }
                builder.append(line).append('\n');
            }
            return builder.toString();
        }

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

        public final void writeResponse(OutputStream outputStream, String status, String body) throws IOException {
            // Content-Length counts UTF-8 bytes, not chars.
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
         * This prefers a site-local IPv4 address, the kind a Cast device on the same LAN can
         * reach. Otherwise it returns the first other non-loopback IPv4, or null when none exists
         * or enumeration fails.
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

        public final Charset parseCharset(String encoding) {
            if (TextUtils.isEmpty(encoding)) {
                return StandardCharsets.UTF_8;
            }

            String value = encoding.trim();
            // For example, "UTF-8 with BOM" becomes "UTF-8". Only these exact spellings are
            // removed.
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

            // Unknown or malformed names fall back to UTF-8 instead of failing the download.
            try {
                return Charset.forName(value);
            } catch (Exception e) {
                return StandardCharsets.UTF_8;
            }
        }

        public final String buildUrl(String id) {
            if (TextUtils.isEmpty(host) || port <= 0) {
                Logger.warn("Cast subtitle server is not ready");
                return null;
            }
            return "http://" + host + ":" + port + "/subtitle/" + id;
        }

        public final String stripExtension(String fileName) {
            int index = fileName.lastIndexOf('.');
            // index > 0 keeps a leading dot, so ".srt" stays ".srt" rather than becoming empty.
            return index > 0 ? fileName.substring(0, index) : fileName;
        }

        public final String sanitizeFileName(String name) {
            if (TextUtils.isEmpty(name)) {
                name = "subtitle";
            }
            // Every char outside letters, digits, dot, underscore and hyphen becomes "_". For
            // example, "My Movie (EN).srt" becomes "My_Movie__EN_.srt".
            return name.trim().replaceAll("[^a-zA-Z0-9._-]", "_");
        }

        public final String normalizeNewlines(String value) {
            // CRLF must be replaced before a lone CR. In the other order, "\r\n" would become
            // "\n\n" and add blank lines between cues.
            return value.replace("\r\n", "\n").replace('\r', '\n');
        }

        public final String stripBom(String value) {
            if (value.startsWith("\uFEFF")) {
                return value.substring(1);
            }
            return value;
        }

        public final String md5(String value) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = digest.digest(value.getBytes(StandardCharsets.UTF_8));
                StringBuilder builder = new StringBuilder(bytes.length * 2);
                for (byte item : bytes) {
                    // Each byte becomes two hex digits, so a 16-byte MD5 gives 32 chars. If MD5 is
                    // unavailable, a shorter hex form of hashCode is used instead.
                    builder.append(String.format(Locale.US, "%02x", item));
                }
                return builder.toString();
            } catch (Exception e) {
                return Integer.toHexString(value.hashCode());
            }
        }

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
     * Mini controller for the cast session; listens to Cast framework callbacks.
     */
    public static final class CastPlaybackHandler extends RemoteMediaClient.Callback
            implements RemoteMediaClient.ProgressListener, SessionManagerListener {
        /**
         * A weak reference keeps this handler from holding the activity alive after it is
         * destroyed.
         */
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

        public Disposable loadSubscription;
        public Disposable loadJob;
        public Disposable audioLoad;
        public CastControls mediaInfoSource;

        public PlaybackControls audioDialog;

        public boolean bound;
        public boolean expanded;

        public CastContext castContext;
        public CastSession castSession;
        public RemoteMediaClient remoteClient;
        public long lastSyncTime;

        public CastPlaybackHandler(AppCompatActivity activity, View view) {
            this.activity = new WeakReference<>(activity);
            cardView = (CardView) view;
            // Any running animation is cancelled and alpha and translation are reset, so the card
            // starts hidden in a neutral state.
            cardView.animate().cancel();
            cardView.setAlpha(1.0F);
            cardView.setTranslationY(0.0F);
            cardView.setVisibility(View.GONE);
            posterImage = (ImageView) cardView.findViewById(ViewIds5.castPoster);
            titleView = (TextView) cardView.findViewById(ViewIds5.castTitle);
            subtitleView = (TextView) cardView.findViewById(ViewIds5.castSubtitle);
            deviceView = (TextView) cardView.findViewById(ViewIds5.castDevice);
            detailView = (TextView) cardView.findViewById(ViewIds5.castDetail);
            progressBar = (ProgressBar) cardView.findViewById(ViewIds5.castProgress);
            expandButton = (ImageButton) cardView.findViewById(ViewIds5.castExpand);
            forwardButton = (ImageButton) cardView.findViewById(ViewIds5.castForward);
            audioButton = (ImageButton) cardView.findViewById(ViewIds5.castAudio);
            externalSubsButton = (ImageButton) cardView.findViewById(ViewIds5.castExternalSubs);
            stopButton = (ImageButton) cardView.findViewById(ViewIds5.castStop);
            nextButton = (ImageButton) cardView.findViewById(ViewIds5.castNext);
            closeButton = (ImageButton) cardView.findViewById(ViewIds5.castClose);
            setupControls();
        }

        public static RemoteMediaClient getRemoteClient(CastPlaybackHandler handler) {
            return handler.remoteClient;
        }
    }
}
