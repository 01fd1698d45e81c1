/*
 * Supplies seek-bar preview thumbnails for a video. loadPreview clamps the position, shows it as
 * time text, and asks PreviewSpriteManager to draw a thumbnail into the ImageView. If nothing can
 * be drawn, it requests the video's metadata. The fetcher's success callback redraws at the last
 * stored position, and its error callback clears the views and notifies the optional
 * PreviewListener. Callbacks for any URI other than the current one are ignored, and scheduleReset
 * keeps clearing on the main thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.rubensousa.previewseekbar.PreviewLoader;

import java.util.Locale;

public class VideoPreviewLoader implements PreviewLoader {

    public interface PreviewListener {
        void onPreviewResult(Uri uri, boolean available);
    }

    public final ImageView imageView;
    public final TextView timeView;
    public final PreviewSpriteManager previewFetcher;
    public final Handler handler;
    public final Runnable resetRunnable;

    public Uri uri;
    public long position;
    public long duration;

    public PreviewListener listener;

    public VideoPreviewLoader(Context context, ImageView imageView, TextView timeView) {
        this.imageView = imageView;
        this.timeView = timeView;
        // The Handler is bound to the main looper, so a reset requested from another thread runs
        // on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        // The fetcher receives the application context rather than the context passed in.
        this.previewFetcher = new PreviewSpriteManager(context.getApplicationContext());

        // One Runnable instance is kept so that removeCallbacks can cancel a reset posted earlier.
        this.resetRunnable = this::reset;

        // --- fetcher callbacks ---
        this.previewFetcher.setPreviewListener((u, sprite) -> {
            // Matching against the current uri drops results for a URI that setUri has since
            // replaced.
            if (uri != null && uri.equals(u)) {
                notifyListener(u, true);
                // Redraws at the position and duration last stored by loadPreview, since the
                // sprite can arrive after the seek.
                updatePreview(position, duration);
            }
        });

        this.previewFetcher.setErrorListener((u, message) -> {
            if (uri != null && uri.equals(u)) {
                Log.w("VideoPreviewLoader", "Preview unavailable for " + u + ": " + message);
                // On the main thread the views are cleared before the listener hears false. On
                // other threads the clear is posted and may run after the listener.
                scheduleReset();
                notifyListener(u, false);
            }
        });
    }

    /** External event hook */
    @Override
    public void loadPreview(long newPositionMs, long newDurationMs) {
        // A negative duration becomes 0, and then the position is only floored at 0, not capped.
        // Examples: (90000, 60000) gives 60000, (-5, 0) gives 0, and (5000, -1) gives 5000 with
        // duration 0.
        long sanitizedDuration = Math.max(0L, newDurationMs);
        long sanitizedPosition =
                sanitizedDuration > 0L
                        ? Math.max(0L, Math.min(newPositionMs, sanitizedDuration))
                        : Math.max(0L, newPositionMs);

        this.position = sanitizedPosition;
        this.duration = sanitizedDuration;

        // The time label updates even when no uri is set; only the thumbnail needs one.
        timeView.setText(formatTime(sanitizedPosition));
        updatePreview(sanitizedPosition, sanitizedDuration);
    }

    public final void updatePreview(long newPositionMs, long newDurationMs) {
        // With no video set there is nothing to draw or fetch.
        if (uri == null) return;

        // Try to draw the preview; if it is not available, request it (the preview listener redraws)
        boolean drawn = previewFetcher.loadThumbnailAt(
                imageView, uri, newPositionMs, newDurationMs);

        if (!drawn) {
            previewFetcher.requestMetadata(uri); // fetch -> listener triggers redraw
        }
    }

    public final void scheduleReset() {
        // Any queued reset is dropped first, so at most one is ever pending.
        handler.removeCallbacks(resetRunnable);
        // Resets right away on the main thread, and otherwise posts the reset to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            reset();
        } else {
            handler.post(resetRunnable);
        }
    }

    public final void reset() {
        // The Glide request for the view is cleared before the drawable is removed, and the label
        // then reads 00:00.
        Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
        imageView.setImageDrawable(null);
        timeView.setText(formatTime((long)0));
    }

    public final void notifyListener(Uri uri, boolean available) {
        PreviewListener currentListener = listener;
        // A null listener or a null URI means no notification is sent.
        if (currentListener != null && uri != null) {
            currentListener.onPreviewResult(uri, available);
        }
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    public void setUri(Uri newUri) {
        // Null clears the source: state is zeroed and the views are cleared, with no fetch
        // started.
        if (newUri == null) {
            this.uri = null;
            this.position = 0L;
            this.duration = 0L;
            scheduleReset();
            return;
        }

        // Position and duration are reset, so a sprite that arrives before the next loadPreview
        // redraws at 0.
        this.uri = newUri;
        this.position = 0L;
        this.duration = 0L;

        // Clear the preview, then kick off metadata fetch
        scheduleReset();
        previewFetcher.requestMetadata(this.uri);
    }

    public void release() {
        // Releases the fetcher before clearing the views; the stored uri is left unchanged.
        previewFetcher.release();
        scheduleReset();
    }

    public static String formatTime(long ms) {
        // Truncates to whole seconds. Example: 3725000 ms gives s = 3725, hr = 1, min = 2, sec =
        // 5, which prints "1:02:05". 65000 ms prints "01:05". Minutes wrap at 60, so hours appear
        // only from 3600 s onward.
        long s = ms / 1000;
        long sec = s % 60;
        long min = (s / 60) % 60;
        long hr = s / 3600;

        if (hr > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hr, min, sec);
        }
        return String.format(Locale.US, "%02d:%02d", min, sec);
    }
}
