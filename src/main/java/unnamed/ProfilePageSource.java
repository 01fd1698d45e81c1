/*
 * Serves one page of suggested movies: every request, whatever the page, calls getMovieSuggested
 * with the key from apiKey(), and isPaged tells the caller not to ask for more.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** Titles suggested for a profile (one page). */
public class ProfilePageSource extends PageSource {
    public final String profileName;
    public ProfilePageSource(String profileName, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.profileName = profileName;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getMovieSuggested(apiKey());
    }

    @Override
    public boolean isPaged() {
        return false;
    }
}
