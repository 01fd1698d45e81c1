package unnamed;

/** Builds a new search source for one query on every create(). */
public class AnimeSearchSourceFactory implements PageSource.Factory {

    public final ApiService apiService;
    public final String query;

    public AnimeSearchSourceFactory(ApiService apiService, String query) {
        this.apiService = apiService;
        this.query = query;
    }

    @Override
    public PageSource create() {
        return apiService.newSearchSource(query);
    }
}
