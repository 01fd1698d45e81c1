package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** Builds, on every create(), the one-page source of the cast of the title whose id is query. */
public class CastersSourceFactory implements PageSource.Factory {

    public final SettingsStore settings;
    public final String query;

    public CastersSourceFactory(SettingsStore settings, String query) {
        this.settings = settings;
        this.query = query;
    }

    @Override
    public PageSource create() {
        return new PageSource(settings) {
            @Override
            public Observable<?> request(ApiInterface api, int page) {
                return api.getMovieCastById(query, apiKey());
            }

            @Override
            public boolean isPaged() {
                return false;
            }
        };
    }
}
