/*
 * Contract for managing movie downloads: entries, progress and existence are looked up by id
 * string, and downloads are added, updated, or paused and resumed in bulk. The ExoPlayer download
 * manager and data-source factory are exposed for playback.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.seldetia.data.local.entity.Download;

public interface DownloadController {

    DownloadEntry getDownload(String movieId);

     void updateDownload(Download download, DownloadCallback callback);

     float getProgress(String movieId);

     void pauseAll();

     DataSource.Factory getDataSourceFactory();

     void addListener(DownloadTracker.Listener listener);

     boolean hasDownload(String id);

     void removeListener(DownloadCallback callback);

    DownloadManager getDownloadManager();

     void addDownload(Download movieDownload);

     void resumeAll();
}
