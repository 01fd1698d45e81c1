package unnamed;

import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.model.search.SearchResponse;
import com.seldetia.data.model.settings.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The settings screen's data: app settings, the plans, the language lists and title search, from
 * the app's backend.
 */
public class ContentRepository {

    /** The backend calls this repository makes. */
    public interface ContentApi {
        @GET("settings")
        Observable<Settings> getSettings();

        @GET("settings/plans")
        Observable<MovieResponse> getPlans();

        @GET("languages/{key}")
        Observable<GenresData> getLanguages(@Path("key") String key);

        @GET("search/{query}/{key}")
        Observable<SearchResponse> search(@Path("query") String query, @Path("key") String key);
    }

    public final ContentApi api;
    public final SettingsStore settingsStore;

    @Inject
    public ContentRepository(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
        this.api = (ContentApi) MobileApiClient.buildApiService(ContentApi.class);
    }

    public final String apiKey() {
        Settings settings = settingsStore.loadSettings();
        return settings != null ? settings.getApiKey() : "";
    }

    public Observable<Settings> getSettings() {
        return api.getSettings();
    }

    /** The same settings call; its answer feeds the screen's configuration. */
    public Observable<Settings> getConfig() {
        return api.getSettings();
    }

    /** The plans offered for subscription, in the plans field of the answer. */
    public Observable<MovieResponse> getMovies() {
        return api.getPlans();
    }

    public Observable<SearchResponse> search(String query) {
        return api.search(query, apiKey());
    }

    /** The backend's language list. */
    public Observable<List> getLanguages() {
        return api.getLanguages(apiKey()).map(data -> data.getGlobaldata() != null ? (List) data.getGlobaldata() : new ArrayList<>());
    }

    /** The languages the device itself knows, by display name, sorted. */
    public Observable<List> getInternalLanguages() {
        return Observable.fromCallable(() -> {
            TreeSet<String> names = new TreeSet<>();
            for (Locale locale : Locale.getAvailableLocales()) {
                String name = locale.getDisplayLanguage(Locale.ENGLISH);
                if (!name.isEmpty()) names.add(name);
            }
            return (List) new ArrayList<>(names);
        });
    }
}
