/*
 * A page source that requests the titles related to one movie, identified by the content id it was
 * built with.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** Titles related to a movie (one page). */
public class WatchlistSource extends PageSource {
    public final String contentId;
    public WatchlistSource(String contentId, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.contentId = contentId;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        // The page argument is never sent to the backend, so every page request returns the same
        // single list.
        return api.getRelatedsMovies(toInt(contentId), apiKey());
    }

    @Override
    public boolean isPaged() {
        // Reports the source as unpaged, which matches request ignoring its page number.
        return false;
    }
}
