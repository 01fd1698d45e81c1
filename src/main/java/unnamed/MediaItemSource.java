/*
 * A one-page request source. For every page it asks the api for the streaming genres list with the
 * key that apiKey() gives from the settings-backed PageSource.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** Live channels of the streaming library (one page). */
public class MediaItemSource extends PageSource {
    public final String id;
    public MediaItemSource(String id, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.id = id;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getStreamingGenresList(apiKey());
    }

    @Override
    public boolean isPaged() {
        return false;
    }
}
