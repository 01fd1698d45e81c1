package unnamed;

import com.seldetia.data.remote.ApiInterface;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Fetches the home feed in the background during the splash; emits whether it came with data. */
public final class HomePreloader {
    public final ApiInterface api;
    public final SettingsStore settingsStore;

    public HomePreloader(ApiInterface api, SettingsStore settingsStore) {
        this.api = api;
        this.settingsStore = settingsStore;
    }

    public Single<Boolean> preload() {
        return api.getMobileContent(settingsStore.loadSettings().getCue())
                .subscribeOn(Schedulers.io())
                .map(data -> data != null)
                .first(false);
    }
}
