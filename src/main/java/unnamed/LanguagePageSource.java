/*
 * Provides a paged source that fetches language entries from the API and takes each page's items
 * from GenresData.getGlobaldata. A query longer than two characters is looked up by name, and a
 * shorter one by ID. The API key is reloaded from settings on every page request.
 */
package unnamed;

import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.remote.ApiInterface;

import java.util.List;
import retrofit2.Call;

public class LanguagePageSource extends AbstractPageSource2 {
    public final String query;
    public final SettingsStore settings;

    public LanguagePageSource(String query, SettingsStore settings) {
        super((ApiInterface) MobileApiClient.buildApiService(ApiInterface.class));
        this.query = query;
        this.settings = settings;
    }

    @Override
    public List extractItems(Object response) {
        // The cast assumes every response is GenresData. Any other type throws ClassCastException.
        return extractGenres((GenresData) response);
    }

    @Override
    public Call fetchPage(ApiInterface service, int page) {
        // For example, query "fr" (length 2) goes to getLanguagesByID, while "fre" (length 3) goes
        // to getLanguagesByName.
        if (this.query.length() > 2) {
            return service.getLanguagesByName(this.query, this.settings.loadSettings().getApiKey(), page);
        }
        return service.getLanguagesByID(this.query, this.settings.loadSettings().getApiKey(), page);
    }

    @Override
    public ApiInterface getApiInterface() {
        return (ApiInterface) MobileApiClient.buildApiService(ApiInterface.class);
    }

    public List extractGenres(GenresData response) {
        return response.getGlobaldata();
    }
}
