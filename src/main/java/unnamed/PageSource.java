package unnamed;

import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.model.search.SearchResponse;
import com.seldetia.data.remote.ApiInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * A list the app pages through from the backend, one request a page (paging's role; the paging
 * library is not served here). Each source reads the API key from the settings on every page and
 * builds its service through MobileApiClient, so the base URL in force at that moment applies.
 */
public abstract class PageSource {
    /** Builds a new source on every call (a DataSource.Factory's role). */
    public interface Factory {
        PageSource create();
    }

    public static final int FIRST_PAGE = 1;

    public final SettingsStore settingsProvider;

    protected PageSource(SettingsStore settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    /** The service each page goes through. */
    public ApiInterface api() {
        return (ApiInterface) MobileApiClient.buildApiService(ApiInterface.class);
    }

    /** The API key from the stored settings, or "" when none is stored. */
    public String apiKey() {
        if (settingsProvider == null || settingsProvider.loadSettings() == null) return "";
        String key = settingsProvider.loadSettings().getApiKey();
        return key == null ? "" : key;
    }

    /** The request for one page (pages count from 1). */
    public abstract Observable<?> request(ApiInterface api, int page);

    /** The items of one answer; answers of one page only give nothing after the first page. */
    public List extractItems(Object response) {
        if (response instanceof GenresData) {
            List items = ((GenresData) response).getGlobaldata();
            return items != null ? items : Collections.emptyList();
        }
        if (response instanceof SearchResponse) {
            List items = ((SearchResponse) response).getSearch();
            return items != null ? items : Collections.emptyList();
        }
        if (response instanceof MovieResponse) {
            MovieResponse r = (MovieResponse) response;
            if (r.getEpisodes() != null) return r.getEpisodes();
            if (r.getEpisode() != null) return r.getEpisode();
            if (r.getComments() != null) return r.getComments();
            return Collections.emptyList();
        }
        if (response instanceof List) return (List) response;
        return Collections.emptyList();
    }

    /** Whether the backend pages this list; a one-page list answers page 2 and on with nothing. */
    public boolean isPaged() {
        return true;
    }

    /** The items of page {@code page}. */
    public Observable<List> loadPage(int page) {
        if (!isPaged() && page > FIRST_PAGE) return Observable.just(new ArrayList());
        return request(api(), page).map(this::extractItems);
    }

    public Observable<List> loadInitial() {
        return loadPage(FIRST_PAGE);
    }

    /** Parses a numeric id, 0 when it isn't one. */
    public static int toInt(String value) {
        if (value == null) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
