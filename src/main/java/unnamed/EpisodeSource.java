/*
 * Loads a season's episodes in a single request keyed by contentId plus the API key from the
 * settings. isPaged returns false, and request ignores the page number it receives.
 */
package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The episodes of a series season (one page). */
public class EpisodeSource extends PageSource {
    public final String contentId;
    public final String initialEpisodeId;
    public EpisodeSource(String contentId, String initialEpisodeId, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.contentId = contentId;
        this.initialEpisodeId = initialEpisodeId;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getEpisodeById(contentId, apiKey());
    }

    @Override
    public boolean isPaged() {
        return false;
    }
}
