/*
 * Turns a stored media entity into a player MediaItem: it looks up the download for the media id
 * through the controller and rebuilds the item from the saved download request.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.seldetia.data.local.entity.Media;

public final class DownloadMediaItems {
    public final DownloadController downloadIndex;

    public DownloadMediaItems(DownloadController downloadController) {
        downloadController.getClass();
        this.downloadIndex = downloadController;
    }

    /**
     * Returns null when no entry exists for the id, when the entry holds no download, or when the
     * download has no request; a null media fails at the getClass check.
     */
    public final MediaItem resolveMediaItem(Media media) {
        media.getClass();
        DownloadEntry entry = this.downloadIndex.getDownload(media.getId());
        Download download = entry != null ? entry.getDownload() : null;
        if (download != null) {
            DownloadRequest downloadRequest = download.request;
            if (downloadRequest != null) {
                return downloadRequest.toMediaItem();
            }
        }
        return null;
    }
}
