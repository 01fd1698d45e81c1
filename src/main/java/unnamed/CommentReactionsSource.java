/*
 * Requests the library with the API key alone, whatever page number is passed, and isPaged returns
 * false so the base class treats it as unpaged; the constructor keeps the token as given.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The titles of the language library (one page). */
public class CommentReactionsSource extends PageSource {
    public final String token;
    public CommentReactionsSource(String token, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.token = token;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getLangNameLibrary(apiKey());
    }

    @Override
    public boolean isPaged() {
        return false;
    }
}
