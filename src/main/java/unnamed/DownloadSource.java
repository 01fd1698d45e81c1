package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Observable;

/**
 * My list online: the signed-in account's favourites of one type (rateStatus, "all" for every
 * type), a page at a time; contentId is the account's id.
 */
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

    /** The favourites are the account's: the service carries its token. */
    @Override
    public ApiInterface api() {
        return MobileApiClient.buildUserService(ApiInterface.class, accountProvider);
    }

    @Override
    public Observable<?> request(ApiInterface api, int page) {
        return api.getFavoritesOnline(rateStatus, page);
    }
}
