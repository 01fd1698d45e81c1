/*
 * Playback code calls requestMetadata with a source URI. The manager derives a sibling
 * seek/preview-metadata.json URL and marks the request in flight. On one background thread it
 * downloads and parses the file and checks that the first sprite answers. The result is cached as
 * loaded or failed under the scheme-normalised source URI, and listeners are told on the main
 * thread. Afterwards, indexForPosition maps a playback time to a thumbnail index, and
 * loadThumbnail has Glide fetch the sheet holding that thumbnail and cut its frame out; without
 * cached metadata it starts a request and returns false. release drops all state and stops the
 * worker thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads preview-thumbnail sprites described by the server's {@code seek/preview-metadata.json}
 * document and maps playback positions to sprite frames.
 */
public class PreviewSpriteManager {
    private static final String TAG = "NovaViewPreviewMgr";
    private static final String PREVIEW_CACHE_DIR = "preview_sprites";

    public interface MetadataListener {
        void onMetadata(Uri sourceUri, SpriteMetadata metadata);
    }

    public interface ErrorListener {
        void onError(Uri sourceUri, String message);
    }

    /**
     * The three factories give three states: pending keeps the metadata URL, loaded also carries
     * the parsed metadata, and failed keeps only the message. Only loaded has ready set to true.
     */
    public static class MetadataState {
        public final boolean ready;
        public final String url;
        public final SpriteMetadata metadata;
        public final String error;

        public MetadataState(boolean ready, String url, SpriteMetadata metadata, String error) {
            this.ready = ready;
            this.url = url;
            this.metadata = metadata;
            this.error = error;
        }

        public static MetadataState pending(String url) {
            return new MetadataState(false, url, null, null);
        }

        public static MetadataState loaded(String url, SpriteMetadata metadata) {
            return new MetadataState(true, url, metadata, null);
        }

        public static MetadataState failed(String error) {
            return new MetadataState(false, null, null, error);
        }
    }

    public static class SpriteMetadata {
        public final long durationMs;
        public final long intervalMs;
        public final int thumbWidth;
        public final int thumbHeight;
        public final int columns;
        public final int rows;
        public final int thumbsPerSprite;
        public final int thumbCount;
        public final List<String> spritePaths;

        public SpriteMetadata(
                long durationMs,
                long intervalMs,
                int thumbWidth,
                int thumbHeight,
                int columns,
                int rows,
                int thumbsPerSprite,
                int thumbCount,
                List<String> spritePaths) {
            this.durationMs = durationMs;
            this.intervalMs = intervalMs;
            this.thumbWidth = thumbWidth;
            this.thumbHeight = thumbHeight;
            this.columns = columns;
            this.rows = rows;
            this.thumbsPerSprite = thumbsPerSprite;
            this.thumbCount = thumbCount;
            this.spritePaths = spritePaths;
        }

        /**
         * If there is an interval, the index is the floor of position over interval: 125000 ms at
         * 6000 ms gives 20, capped at thumbCount - 1. Otherwise the position is taken as a
         * fraction of the duration, using the fallback when the file gave none, and scaled to the
         * last index: 30 s of 120 s with 100 thumbs gives round(0.25 * 99) = 25. Negative
         * positions count as 0.
         */
        public int indexForTime(long positionMs, long fallbackDurationMs) {
            if (thumbCount <= 1) return 0;
            long safeMs = Math.max(0L, positionMs);
            int maxIndex = thumbCount - 1;
            if (intervalMs > 0L) {
                return Math.max(0, Math.min(maxIndex, (int) (safeMs / intervalMs)));
            }

            long effectiveDurationMs = durationMs > 0L ? durationMs : Math.max(0L, fallbackDurationMs);
            if (effectiveDurationMs <= 0L) return 0;
            float pct = Math.max(0f, Math.min(1f, (float) safeMs / (float) effectiveDurationMs));
            return Math.max(0, Math.min(maxIndex, Math.round(pct * (float) maxIndex)));
        }

        /**
         * With 25 thumbs per sheet, index 37 falls on sheet 1 as frame 12. A sheet index beyond
         * the list is clamped to the last sheet.
         */
        public SpriteFrame frameForIndex(int index) {
            if (spritePaths.isEmpty() || thumbCount <= 0) return null;

            int safeIndex = Math.max(0, Math.min(index, thumbCount - 1));
            int spriteIndex = safeIndex / Math.max(1, thumbsPerSprite);
            spriteIndex = Math.max(0, Math.min(spriteIndex, spritePaths.size() - 1));
            int frameIndex = safeIndex % Math.max(1, thumbsPerSprite);

            // The full sheet size is the thumb size times the grid: 160x90 thumbs in a 5x5 grid
            // give an 800x450 sheet.
            int sheetWidth = Math.max(1, thumbWidth * Math.max(1, columns));
            int sheetHeight = Math.max(1, thumbHeight * Math.max(1, rows));
            String spriteUrl = spritePaths.get(spriteIndex);
            // The key joins the sprite URL with every layout value. Glide's signature then changes
            // when the layout changes, even if the URL stays the same.
            String cacheKey =
                    spriteUrl
                            + "|"
                            + durationMs
                            + "|"
                            + intervalMs
                            + "|"
                            + thumbWidth
                            + "x"
                            + thumbHeight
                            + "|"
                            + columns
                            + "x"
                            + rows
                            + "|"
                            + thumbCount;
            return new SpriteFrame(
                    spriteUrl,
                    frameIndex,
                    thumbWidth,
                    thumbHeight,
                    columns,
                    rows,
                    sheetWidth,
                    sheetHeight,
                    cacheKey);
        }
    }

    public static class SpriteFrame {
        public final String spriteUrl;
        public final int frameIndex;
        public final int thumbWidth;
        public final int thumbHeight;
        public final int columns;
        public final int rows;
        public final int sheetWidth;
        public final int sheetHeight;
        public final String cacheKey;

        public SpriteFrame(
                String spriteUrl,
                int frameIndex,
                int thumbWidth,
                int thumbHeight,
                int columns,
                int rows,
                int sheetWidth,
                int sheetHeight,
                String cacheKey) {
            this.spriteUrl = spriteUrl;
            this.frameIndex = frameIndex;
            this.thumbWidth = thumbWidth;
            this.thumbHeight = thumbHeight;
            this.columns = columns;
            this.rows = rows;
            this.sheetWidth = sheetWidth;
            this.sheetHeight = sheetHeight;
            this.cacheKey = cacheKey;
        }
    }

    /**
     * Entries are never removed except by release. A failed entry is therefore reported again on
     * every later request instead of being fetched again.
     */
    public final Map<String, MetadataState> metadataCache = new ConcurrentHashMap<>();
    /**
     * Holds the keys whose fetch is queued or running. Entries are added atomically in
     * requestMetadata and removed in fetchMetadata's finally block.
     */
    public final Map<String, Boolean> pendingRequests = new ConcurrentHashMap<>();
    public final OkHttpClient httpClient = new OkHttpClient();
    /**
     * With a single worker thread, metadata fetches run one at a time, in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MetadataListener previewListener;
    public ErrorListener errorListener;

    public PreviewSpriteManager(Context context) {
    }

    public static File getPreviewDirectory(Context context) {
        File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir = new File(picturesDir, PREVIEW_CACHE_DIR);
        // Failing to create the directory is only logged; the File is returned whether or not it
        // exists.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "Could not create preview sprite dir: " + dir.getAbsolutePath());
        }
        return dir;
    }

    public final String cacheKey(Uri sourceUri) {
        return sourceUri.normalizeScheme().toString();
    }

    /**
     * Host, query and fragment are kept, and only the path is rewritten. For example,
     * "/v/hls/720p/playlist.m3u8", "/v/master.m3u8" and "/v/clip.mp4" all become
     * "/v/seek/preview-metadata.json". Backslashes count as slashes.
     */
    public final Uri buildMetadataUri(Uri sourceUri) {
        String path = sourceUri.getPath();
        if (path == null || path.isEmpty()) return null;

        String normalized = path.replace('\\', '/');
        if (normalized.endsWith("/seek/preview-metadata.json")) {
            return sourceUri.buildUpon().encodedPath(normalized).build();
        }

        // The HLS variant pattern must be tested before the plain playlist case. Otherwise
        // "/v/hls/720p/playlist.m3u8" would become "/v/hls/720p/seek/preview-metadata.json".
        if (normalized.matches(".*/hls/[^/]+/playlist\\.m3u8$")) {
            normalized = normalized.replaceFirst(
                    "/hls/[^/]+/playlist\\.m3u8$", "/seek/preview-metadata.json");
        } else if (normalized.endsWith("/master.m3u8")) {
            normalized = normalized.replaceFirst(
                    "/master\\.m3u8$", "/seek/preview-metadata.json");
        } else if (normalized.endsWith("/playlist.m3u8")) {
            normalized = normalized.replaceFirst(
                    "/playlist\\.m3u8$", "/seek/preview-metadata.json");
        } else {
            int slash = normalized.lastIndexOf('/');
            // A path without any slash gives null, and requestMetadata turns that into a failed
            // entry.
            if (slash < 0) return null;
            normalized = normalized.substring(0, slash) + "/seek/preview-metadata.json";
        }

        return sourceUri.buildUpon().encodedPath(normalized).build();
    }

    public final void notifyMetadata(Uri sourceUri, SpriteMetadata metadata) {
        // The first check avoids posting when nobody listens. The second check, inside the posted
        // task, drops the callback if release or a setter cleared the listener before the task
        // ran.
        if (previewListener == null) return;
        mainHandler.post(() -> {
            if (previewListener != null) previewListener.onMetadata(sourceUri, metadata);
        });
    }

    public final void notifyError(Uri sourceUri, String message) {
        // The warning is logged even when no error listener is set.
        Log.w(TAG, "Preview metadata unavailable for " + sourceUri + ": " + message);
        if (errorListener == null) return;
        mainHandler.post(() -> {
            if (errorListener != null) errorListener.onError(sourceUri, message);
        });
    }

    public final void failMetadata(Uri sourceUri, String message) {
        String key = cacheKey(sourceUri);
        // The pending state is overwritten with a failure, so later calls to requestMetadata
        // report the error at once.
        metadataCache.put(key, MetadataState.failed(message));
        notifyError(sourceUri, message);
    }

    public final int positiveOr(int value, int fallback) {
        return value > 0 ? value : fallback;
    }

    /**
     * There are four cases. An absolute http or https value is used as is. A value containing a
     * slash, under a metadata path containing "/api/video/serve/", is appended after that prefix,
     * so "abc/seek/s.jpg" becomes ".../api/video/serve/abc/seek/s.jpg". A value starting with a
     * slash becomes the path on the same host. Otherwise only the last name segment is kept and
     * placed beside the metadata file. Blank input gives null.
     */
    public final Uri resolveSpriteUri(Uri metadataUri, String spritePathOrUrl) {
        if (spritePathOrUrl == null || spritePathOrUrl.trim().isEmpty()) return null;

        String value = spritePathOrUrl.trim();
        if (value.startsWith("http://") || value.startsWith("https://")) {
            return Uri.parse(value);
        }

        String metadataPath = metadataUri.getPath();
        if (metadataPath == null || metadataPath.isEmpty()) return null;
        String normalizedValue = value.replace('\\', '/');
        int apiIndex = metadataPath.indexOf("/api/video/serve/");
        if (apiIndex >= 0 && normalizedValue.contains("/")) {
            String prefix = metadataPath.substring(0, apiIndex + "/api/video/serve/".length());
            String suffix = normalizedValue.startsWith("/") ? normalizedValue.substring(1) : normalizedValue;
            return metadataUri.buildUpon().encodedPath(prefix + suffix).build();
        }
        if (normalizedValue.startsWith("/")) {
            return metadataUri.buildUpon().encodedPath(normalizedValue).build();
        }

        // Both slash kinds are checked on the raw value, so "dir\\sprite_001.jpg" keeps
        // "sprite_001.jpg". A value ending in a slash is kept whole.
        int valueSlash = Math.max(value.lastIndexOf('/'), value.lastIndexOf('\\'));
        String filename = (valueSlash >= 0 && valueSlash < value.length() - 1)
                ? value.substring(valueSlash + 1)
                : value;
        int metadataSlash = metadataPath.lastIndexOf('/');
        String parentPath = metadataSlash >= 0 ? metadataPath.substring(0, metadataSlash + 1) : "/";
        return metadataUri.buildUpon().encodedPath(parentPath + filename).build();
    }

    public final SpriteMetadata parseMetadata(Uri metadataUri, String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // Missing or non-positive layout values fall back to defaults: a 5x5 grid, 25 thumbs per
        // sprite and 160x90 thumbs. Durations are given in seconds and converted to milliseconds.
        int columns = positiveOr(root.optInt("columns", 0), 5);
        int rows = positiveOr(root.optInt("rows", 0), 5);
        int thumbsPerSprite = positiveOr(root.optInt("thumbnails_per_sprite", 0), columns * rows);
        int thumbWidth = positiveOr(root.optInt("thumbnail_width", 0), 160);
        int thumbHeight = positiveOr(root.optInt("thumbnail_height", 0), 90);
        int thumbCount = Math.max(0, root.optInt("thumbnail_count", 0));
        int spriteCount = Math.max(0, root.optInt("sprite_count", 0));
        long durationMs = Math.max(0L, root.optLong("duration_seconds", 0L) * 1000L);
        long intervalMs = Math.max(0L, root.optLong("interval_seconds", 0L) * 1000L);

        List<String> spritePaths = new ArrayList<>();
        JSONArray srcSprites = root.optJSONArray("sprite_paths");
        if (srcSprites != null) {
            for (int i = 0; i < srcSprites.length(); i++) {
                Uri spriteUri = resolveSpriteUri(metadataUri, srcSprites.optString(i));
                if (spriteUri != null) spritePaths.add(spriteUri.toString());
            }
        }

        // If no sprite paths were listed, names sprite_000.jpg up to sprite_count - 1 are
        // generated. They resolve beside the metadata file.
        if (spritePaths.isEmpty() && spriteCount > 0) {
            for (int i = 0; i < spriteCount; i++) {
                Uri spriteUri = resolveSpriteUri(
                        metadataUri, String.format(Locale.US, "sprite_%03d.jpg", i));
                if (spriteUri != null) spritePaths.add(spriteUri.toString());
            }
        }

        // If there is no thumbnail count, it is taken as sheets times thumbs per sheet, so 4
        // sheets of 25 give 100.
        if (thumbCount <= 0 && !spritePaths.isEmpty()) {
            thumbCount = spritePaths.size() * thumbsPerSprite;
        }
        // If there is no interval, it is the duration split evenly over the thumbs, with a minimum
        // of 1 ms: 600000 ms over 100 thumbs gives 6000 ms.
        if (intervalMs <= 0L && thumbCount > 0 && durationMs > 0L) {
            intervalMs = Math.max(1L, durationMs / thumbCount);
        }
        if (spritePaths.isEmpty() || thumbCount <= 0) {
            // Metadata with no sprite URL or no thumbnail count is rejected through ThrowHelper.
            // If that call returns, null is returned.
            ThrowHelper.throwSneaky("Preview metadata did not include usable sprite information");
            return null;
        }
        return new SpriteMetadata(
                durationMs,
                intervalMs,
                thumbWidth,
                thumbHeight,
                columns,
                rows,
                thumbsPerSprite,
                thumbCount,
                spritePaths);
    }

    /** Requests the first byte of the first sprite to verify that it is reachable. */
    public final void probeSprite(SpriteMetadata metadata) throws IOException {
        // With no sprite URL there is nothing to check, and the metadata passes.
        if (metadata.spritePaths.isEmpty()) return;

        String spriteUrl = metadata.spritePaths.get(0);
        Request request = new Request.Builder()
                .url(spriteUrl)
                .header("Range", "bytes=0-0")
                .get()
                .build();
        try (Response response = httpClient.newCall(request).execute()) {
            // isSuccessful accepts any 2xx code. Both 206 for the one requested byte and 200 for a
            // server that ignores Range pass.
            if (!response.isSuccessful()) {
                throw new IOException(
                        "Preview sprite request failed with HTTP "
                                + response.code()
                                + " for "
                                + spriteUrl);
            }
        }
    }

    /**
     * Runs on the executor thread. Parsing, probing, caching and notifying happen in that order,
     * so metadata whose first sprite fails is never cached as loaded.
     */
    public final void fetchMetadata(Uri sourceUri, Uri metadataUri) {
        String key = cacheKey(sourceUri);
        try {
            Request request = new Request.Builder()
                    .url(metadataUri.toString())
                    .get()
                    .build();
            try (Response response = httpClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException(
                            "Preview metadata request failed with HTTP " + response.code());
                }
                if (response.body() == null) {
                    throw new IOException("Preview metadata response was empty");
                }
                SpriteMetadata metadata = parseMetadata(metadataUri, response.body().string());
                probeSprite(metadata);
                metadataCache.put(key, MetadataState.loaded(metadataUri.toString(), metadata));
                notifyMetadata(sourceUri, metadata);
            }
        } catch (Throwable t) {
            String message = t.getMessage() != null ? t.getMessage() : "Unknown preview metadata error";
            failMetadata(sourceUri, message);
        } finally {
            // The in-flight mark is cleared on every path. After that, the cached loaded or failed
            // state answers later requests.
            pendingRequests.remove(key);
        }
    }

    public void setPreviewListener(MetadataListener listener) {
        this.previewListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void requestMetadata(Uri sourceUri) {
        String key = cacheKey(sourceUri);
        MetadataState cached = metadataCache.get(key);
        // A loaded entry is served from the cache, but the callback is still posted to the main
        // thread.
        if (cached != null && cached.ready && cached.metadata != null) {
            notifyMetadata(sourceUri, cached.metadata);
            return;
        }
        if (cached != null && cached.error != null) {
            notifyError(sourceUri, cached.error);
            return;
        }

        // putIfAbsent is atomic, so when two callers ask at once, only one schedules a fetch. The
        // other gets the result only through the listener once that fetch ends.
        if (pendingRequests.putIfAbsent(key, true) != null) return;

        Uri metadataUri = buildMetadataUri(sourceUri);
        if (metadataUri == null) {
            // The in-flight mark is removed before failing, because no fetch will run to clear it.
            pendingRequests.remove(key);
            failMetadata(sourceUri, "Preview metadata URL could not be derived");
            return;
        }

        // The pending entry has neither ready nor error set. Repeat calls therefore fall through
        // to the in-flight check above instead of returning early.
        metadataCache.put(key, MetadataState.pending(metadataUri.toString()));
        executor.execute(() -> fetchMetadata(sourceUri, metadataUri));
    }

    public int indexForPosition(Uri sourceUri, long positionMs, long fallbackDurationMs) {
        MetadataState state = metadataCache.get(cacheKey(sourceUri));
        if (state != null && state.ready && state.metadata != null) {
            return state.metadata.indexForTime(positionMs, fallbackDurationMs);
        }
        // Without metadata, the fallback assumes 100 thumbnail slots: 30 s of 120 s gives
        // round(0.25 * 99) = 25. A non-positive fallback duration gives 0.
        if (fallbackDurationMs <= 0L) return 0;
        float pct = Math.max(0f, Math.min(1f, (float) positionMs / (float) fallbackDurationMs));
        return Math.max(0, Math.min(99, Math.round(pct * 99f)));
    }

    /**
     * A return of true means a Glide load was started, not that it succeeded. A return of false
     * means no metadata was cached yet, in which case a fetch is requested, or that no frame
     * exists.
     */
    public boolean loadThumbnail(ImageView imageView, Uri sourceUri, int index) {
        MetadataState state = metadataCache.get(cacheKey(sourceUri));
        if (state == null || !state.ready || state.metadata == null) {
            requestMetadata(sourceUri);
            return false;
        }
        SpriteFrame sprite = state.metadata.frameForIndex(index);
        if (sprite == null) return false;

        Glide.with(imageView.getContext().getApplicationContext())
                .asBitmap()
                .load(sprite.spriteUrl)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .disallowHardwareConfig()
                        .override(sprite.sheetWidth, sprite.sheetHeight)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .signature(new ObjectKey(sprite.cacheKey)))
                .transform(new SpriteFrameTransformation(
                        sprite.thumbWidth,
                        sprite.thumbHeight,
                        sprite.columns,
                        sprite.rows,
                        sprite.frameIndex))
                .listener(
                        new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(
                                    GlideException e,
                                    Object model,
                                    Target<Bitmap> target,
                                    boolean isFirstResource) {
                                String message = e != null && e.getMessage() != null
                                        ? e.getMessage()
                                        : "unknown error";
                                Log.w(
                                        TAG,
                                        "Preview sprite image failed: "
                                                + sprite.spriteUrl
                                                + " ("
                                                + message
                                                + ")");
                                // Returning false from both callbacks leaves Glide's normal
                                // handling in place. On failure it shows the error drawable; on
                                // success it sets the bitmap on the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(
                                    Bitmap model,
                                    Object o,
                                    Target<Bitmap> target,
                                    DataSource dataSource,
                                    boolean isFirstResource) {
                                return onBitmapReady((Bitmap) model, o, target, dataSource, isFirstResource);
                            }

                            public boolean onBitmapReady(
                                    Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                .dontAnimate()
                .into(imageView);
        return true;
    }

    public boolean loadThumbnailAt(
            ImageView imageView, Uri sourceUri, long positionMs, long durationMs) {
        return loadThumbnail(imageView, sourceUri, indexForPosition(sourceUri, positionMs, durationMs));
    }

    public void release() {
        previewListener = null;
        errorListener = null;
        // The listeners are cleared first, so callbacks already posted find null and are dropped.
        // shutdownNow interrupts a running fetch, and a shut-down executor rejects new tasks, so
        // requests made after this do not fetch.
        metadataCache.clear();
        pendingRequests.clear();
        executor.shutdownNow();
    }
}
