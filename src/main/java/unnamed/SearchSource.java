/*
 * Asks the backend's search endpoint for one page of results for the fixed query, 20 a page,
 * sending the key from apiKey() with each request.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** Search results for a query, 20 a page. */
public class SearchSource extends PageSource {
    public final String query;
    public SearchSource(String query, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.query = query;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getSearch(query, apiKey(), 20, page);
    }
}
