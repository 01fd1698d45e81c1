package unnamed;

import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.remote.ApiInterface;

import java.util.List;

import retrofit2.Call;

/** Titles grouped by country, a page at a time. */
public class CountriesSource extends AbstractPageSource {
    public final SettingsStore settingsProvider;

    public CountriesSource(ApiInterface apiService, SettingsStore settingsProvider) {
        super(apiService);
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ApiInterface createApi() {
        return (ApiInterface) MobileApiClient.buildApiService(ApiInterface.class);
    }

    @Override
    public Call createCall(ApiInterface api, int page) {
        // The API key is read from the settings on every page.
        return api.getCountriesCall(settingsProvider.loadSettings().getApiKey(), page);
    }

    @Override
    public List mapResult(Object response) {
        return ((GenresData) response).getGlobaldata();
    }
}
