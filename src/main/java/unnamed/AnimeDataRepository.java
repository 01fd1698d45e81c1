package unnamed;

import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.Media;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

/**
 * The animes' data for AnimeViewModel: one anime by id, genre filters, episodes, the search
 * source, and the local watchlist (Room animes table), all through ApiService.
 */
@SuppressWarnings("unchecked")
public class AnimeDataRepository {

    public final ApiService apiService;
    public final SettingsStore settings;

    @Inject
    public AnimeDataRepository(ApiService apiService, SettingsStore settings) {
        this.apiService = apiService;
        this.settings = settings;
    }

    /** The anime with this id. */
    public Observable<Media> search(String id) {
        return (Observable<Media>) apiService.getAnimeById(id);
    }

    /** The first page of the animes of a genre (category is the genre id). */
    public Observable<Object> filter(String filterType, String loadType, String category) {
        return (Observable<Object>) apiService.getAnimesByGenre(PageSource.toInt(category), settings.loadSettings().getApiKey(), 1);
    }

    /** The anime's episodes, grouped by season. */
    public Observable<Object> getSeasons(int animeId) {
        return (Observable<Object>) apiService.getAnimeEpisodes(String.valueOf(animeId));
    }

    public AnimeSearchSourceFactory getSearchSource(String query) {
        return new AnimeSearchSourceFactory(apiService, query);
    }

    public void insertAnime(Animes anime) {
        apiService.addAnime(anime);
    }

    public void deleteAnime(Animes anime) {
        apiService.removeAnime(anime);
    }
}
