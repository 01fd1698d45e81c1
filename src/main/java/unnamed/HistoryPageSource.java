package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The animes of one genre id, a page at a time. */
public class HistoryPageSource extends PageSource {
    public final String contentType;
    public HistoryPageSource(String contentType, SettingsStore settingsProvider) {
        super(settingsProvider);
        this.contentType = contentType;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getAnimesGenreByID(toInt(contentType), apiKey(), page);
    }
}
