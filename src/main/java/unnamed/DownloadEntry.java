package unnamed;

import com.google.android.exoplayer2.offline.Download;

/** A title's download as DownloadController keeps it: the ExoPlayer download of its stream. */
public final class DownloadEntry {
    public final Download download;

    public DownloadEntry(Download download) {
        this.download = download;
    }

    public Download getDownload() {
        return download;
    }
}
