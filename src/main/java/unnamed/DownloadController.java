package unnamed;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Download operations keyed by movie id, covering progress, pause and resume, listeners and the
 * ExoPlayer DownloadManager.
 */
public interface DownloadController {

    StoredDownload getDownload(String movieId);

     void updateDownload(DownloadItem download, DownloadCallback callback);

     float getProgress(String movieId);

     void pauseAll();

     DataSource.Factory getDataSourceFactory();

     void addListener(DownloadTracker.Listener listener);

     boolean hasDownload(String id);

     void removeListener(DownloadCallback callback);

    DownloadManager getDownloadManager();

     void addDownload(DownloadItem movieDownload);

     void resumeAll();
}
