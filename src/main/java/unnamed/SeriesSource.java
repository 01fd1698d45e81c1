/*
 * Serves a genre page from the memory cache when it is there. Otherwise it fetches the page
 * through getSeriesGenreByIDPlayer, with the genre id as a number, and stores each response under
 * the same key.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The items of one genre (contentType holds the genre id), pages kept in the memory cache. */
public class SeriesSource extends PageSource {
    public final String contentType;
    public final MemoryCache memoryCache;
    public SeriesSource(String contentType, SettingsStore settingsProvider, MemoryCache memoryCache) {
        super(settingsProvider);
        this.contentType = contentType;
        this.memoryCache = memoryCache;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return cachedPage(api, page);
    }

    public Observable<?> cachedPage(ApiInterface api, int page) {
        // Example: genre "28" page 2 gives the key "series:28:2"; without a cache, every call goes
        // to the network.
        String key = "series:" + contentType + ":" + page;
        Object cached = memoryCache != null ? memoryCache.get(key) : null;
        if (cached != null) return Observable.just(cached);
        return api.getSeriesGenreByIDPlayer(toInt(contentType), apiKey(), page)
                .doOnNext(r -> { if (memoryCache != null) memoryCache.put(key, r); });
    }
}
