/*
 * Page source that fetches a page from the all-movies endpoint with the stored API key and returns
 * the global data list from the GenresData response.
 */
package unnamed;

import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.remote.ApiInterface;

import java.util.List;
import retrofit2.Call;

public class GenreMoviesSource extends AbstractPageSource {

    public final SettingsStore settingsProvider;

    public GenreMoviesSource(ApiInterface apiFetcher, SettingsStore settingsProvider) {
        super(apiFetcher);
        this.settingsProvider = settingsProvider;

    }


    @Override
    public ApiInterface createApi() {
        // Builds a new ApiInterface through MobileApiClient instead of returning the instance
        // handed to the constructor.
        return (ApiInterface) MobileApiClient.buildApiService(ApiInterface.class);
    }

    @Override
    public Call createCall(ApiInterface apiInterface, int pageIndex) {
        // Settings are loaded on every page request, so a changed API key applies from the next
        // page on.
        return apiInterface.getAllMoviesCall(settingsProvider.loadSettings().getApiKey(), pageIndex);
    }

    @Override
    public List mapResult(Object response) {
        // The response must be GenresData, otherwise the cast throws ClassCastException.
        return getGlobalData((GenresData) response);

    }

    public List getGlobalData(GenresData response) {
        return response.getGlobaldata();
    }

}
