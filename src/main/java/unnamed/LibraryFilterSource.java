package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The series of one genre id, a page at a time. */
public class LibraryFilterSource extends PageSource {
    public final String genreId;
    public LibraryFilterSource(String genreId, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.genreId = genreId;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getSeriesGenreByIDPlayer(toInt(genreId), apiKey(), page);
    }
}
