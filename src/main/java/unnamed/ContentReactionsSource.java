/*
 * Builds the same getMediaByCollections request for any page number, keyed only by apiKey(), and
 * isPaged returns false to mark it as a single-page source.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The titles of the collections library (one page). */
public class ContentReactionsSource extends PageSource {
    public final String token;
    public ContentReactionsSource(String token, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.token = token;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getMediaByCollections(apiKey());
    }

    @Override
    public boolean isPaged() {
        return false;
    }
}
