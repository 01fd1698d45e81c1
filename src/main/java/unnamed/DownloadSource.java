package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/** The titles of one genre id for the signed-in account, a page at a time. */
public class DownloadSource extends PageSource {
    public final String contentId;
    public final String rateStatus;
    public final AdManager accountProvider;
    public DownloadSource(String contentId, SettingsStore settingsProvider, String rateStatus, AdManager accountProvider) {
        super(settingsProvider);
        this.contentId = contentId;
        this.rateStatus = rateStatus;
        this.accountProvider = accountProvider;
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getGenreByIDPlayer(toInt(contentId), apiKey(), page);
    }
}
