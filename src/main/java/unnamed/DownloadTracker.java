package unnamed;

/** Tracks the player's downloads; its listeners hear when the set of downloads changes. */
public final class DownloadTracker {
    private DownloadTracker() {}

    public interface Listener {
        void onDownloadsChanged();
    }
}
