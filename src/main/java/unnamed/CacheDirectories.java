package unnamed;

import java.io.File;

/** The player's folders under the app cache: downloaded media and the playback cache. */
public final class CacheDirectories {
    public final File downloads;
    public final File player;

    public CacheDirectories(File cacheDir) {
        this.downloads = new File(cacheDir, "downloads");
        this.player = new File(cacheDir, "player");
    }
}
