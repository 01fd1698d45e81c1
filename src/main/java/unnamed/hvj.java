package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/**
 * The paged list of every movie (GenresViewModel's movieGenresList, made by RepositoryFactory):
 * one backend page a request.
 */
public class hvj extends PageSource {
    public final ApiInterface apiService;

    public hvj(ApiInterface apiService, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.apiService = apiService;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        ApiInterface service = apiService != null ? apiService : api;
        return Observable.fromCallable(() -> service.getAllMoviesCall(apiKey(), page).execute().body());
    }
}
