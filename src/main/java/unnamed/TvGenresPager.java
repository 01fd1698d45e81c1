/*
 * Supplies pages for AbstractPageSource. Each page request calls getByYeartv with the API key read
 * from settingsProvider, and the GenresData response is mapped to its global data list. createApi
 * builds an ApiInterface through MobileApiClient.buildApiService, while the constructor's service
 * goes only to the superclass.
 */
package unnamed;

import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.remote.ApiInterface;

import java.util.List;

import retrofit2.Call;

public class TvGenresPager extends AbstractPageSource {
    public final SettingsStore settingsProvider;

    public TvGenresPager(ApiInterface service, SettingsStore settingsProvider) {
        super(service);
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ApiInterface createApi() {
        return (ApiInterface) MobileApiClient.buildApiService(ApiInterface.class);
    }

    @Override
    public Call createCall(ApiInterface api, int tvPage) {
        return api.getByYeartv(this.settingsProvider.loadSettings().getApiKey(), tvPage);
    }

    @Override
    public List mapResult(Object tvResponse) {
        return extractGlobalData((GenresData) tvResponse);
    }

    public List extractGlobalData(GenresData tvResponse) {
        return tvResponse.getGlobaldata();
    }
}
