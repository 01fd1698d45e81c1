package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The movies of one genre id (rateStatus as given by the caller), a page at a time. */
public class CommentsSource extends PageSource {
    public final String contentId;
    public final String rateStatus;
    public CommentsSource(String contentId, SettingsStore settingsProvider, String rateStatus) {
        super(settingsProvider);
        this.contentId = contentId;
        this.rateStatus = rateStatus;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getGenreByIDPlayer(toInt(contentId), apiKey(), page);
    }
}
