// Stand-in for the download library's listener adapter (AgentWeb downloader, com.download.library; not served):
// the callbacks ApkDownloader reports a download's start, progress and result to.
package unnamed;

import android.net.Uri;

public class DownloadCallback {
    public void onStart(String downloadId, String eTag, String fileName, String folder, long totalBytes, DownloadTask config) {
    }

    public void onProgress(String downloadId, long downloadedBytes, long totalBytes, long bytesPerSecond) {
    }

    public boolean onComplete(Throwable error, Uri fileUri, String downloadId, DownloadTask config) {
        return false;
    }
}
