// Stand-in for the download library's request builder (AgentWeb downloader, com.download.library; not served):
// fetches one URL over HTTP into a file on a background thread and reports to a DownloadCallback.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {
    public interface ProgressListener {
        void onProgress(String downloadId, long bytesWritten, long currentBytes, long totalBytes);
    }

    public final DownloadTask task = new DownloadTask();
    public ProgressListener progressListener;

    public static ApkDownloader with(Context context) {
        return new ApkDownloader();
    }

    public ApkDownloader toFile(java.io.File file) { task.file = file; return this; }

    public ApkDownloader setResumeEnabled(boolean enabled) { return this; }

    public ApkDownloader setRetryEnabled(boolean enabled) { return this; }

    public ApkDownloader setProgressListener(ProgressListener listener) { progressListener = listener; return this; }

    public ApkDownloader fromUrl(String url) { task.url = url; return this; }

    public void start(DownloadCallback callback) {
        new Thread(() -> {
            Throwable error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
                if (connection.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + connection.getResponseCode());
                long total = connection.getContentLengthLong();
                callback.onStart(task.url, connection.getHeaderField("ETag"), task.file.getName(), task.file.getParent(), total, task);
                long done = 0, started = System.currentTimeMillis();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(task.file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressListener != null) progressListener.onProgress(task.url, n, done, total);
                        long ms = Math.max(1, System.currentTimeMillis() - started);
                        callback.onProgress(task.url, done, total, done * 1000 / ms);
                    }
                }
            } catch (Throwable t) {
                error = t;
            }
            callback.onComplete(error, error == null ? Uri.fromFile(task.file) : null, task.url, task);
        }, "ApkDownloader").start();
    }
}
