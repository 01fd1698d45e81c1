package unnamed;

import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.remote.ApiInterface;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Anime details from the backend and the saved animes in Room; also follows a stream link to the
 * address it finally answers from. api, settingsStore and adManager are set by
 * ApiClientMembersInjector after construction.
 */
public class AnimeRepository2 {
    public ApiInterface api;
    public SettingsStore settingsStore;
    public AdManager adManager;
    public final Cache cache;
    public final AnimeRepository animeRepository;

    @Inject
    public AnimeRepository2(ApiInterface apiService, Cache cache, AnimeRepository animeRepository) {
        this.api = apiService;
        this.cache = cache;
        this.animeRepository = animeRepository;
    }

    /** The anime with its seasons and videos, read with the stored API key. */
    public Observable<Media> getAnimeById(String id) {
        return api.getAnimeById(id, settingsStore.loadSettings().getApiKey());
    }

    /** Removes an anime from my list (Room); call it off the main thread. */
    public void deleteFavoriteAnime(Animes anime) {
        animeRepository.delete(anime);
    }

    /** The address a link ends at once its redirects are followed. */
    public Observable<String> resolveUrl(String link) {
        return Observable.fromCallable(() -> {
            OkHttpClient client = new OkHttpClient.Builder().followRedirects(true).build();
            Request request = new Request.Builder().url(link).head().build();
            try (Response response = client.newCall(request).execute()) {
                return response.request().url().toString();
            }
        });
    }
}
