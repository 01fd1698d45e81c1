package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Download holder injected into the home screen; the home screen stores it without calling it. */
@Singleton
public class DownloadManager {
    @Inject
    public DownloadManager() {
    }
}
