package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/**
 * The titles of one genre id, a page at a time; type picks the list ("serie"/"series",
 * "anime"/"animes", anything else movies).
 */
public class GenreKeySourceFactory extends PageSource {
    public final String genreId;
    public final String type;

    public GenreKeySourceFactory(String genreId, String type, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.genreId = genreId;
        this.type = type;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        String kind = type == null ? "" : type;
        switch (kind) {
            case "serie":
            case "series":
                return api.getSeriesGenreByIDPlayer(toInt(genreId), apiKey(), page);
            case "anime":
            case "animes":
                return api.getAnimesGenreByID(toInt(genreId), apiKey(), page);
            default:
                return api.getGenreByIDPlayer(toInt(genreId), apiKey(), page);
        }
    }
}
