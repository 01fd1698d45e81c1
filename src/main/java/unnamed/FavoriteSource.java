/*
 * Pages through titles by genre: each request converts contentType to an integer with toInt and
 * sends it with the settings' API key and the page number.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The titles of one network or genre id, a page at a time. */
public class FavoriteSource extends PageSource {
    public final String contentType;
    public final boolean isAnonymous;
    public final boolean isMainAccount;
    public FavoriteSource(String contentType, SettingsStore settingsProvider, boolean isAnonymous, boolean isMainAccount) {
        super(settingsProvider);
        this.contentType = contentType;
        this.isAnonymous = isAnonymous;
        this.isMainAccount = isMainAccount;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getGenreByIDPlayer(toInt(contentType), apiKey(), page);
    }
}
