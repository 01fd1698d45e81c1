package com.seldetia.ui.viewmodels;

import unnamed.AndroidSchedulers;
import unnamed.ApiCall;
import unnamed.ApiService;
import unnamed.Component;
import unnamed.DisposableBag;
import unnamed.IoScheduler;
import unnamed.LiveValue;
import unnamed.Logger7;
import unnamed.SettingsStore;

public class UserRequestViewModel extends Component {

    public final DisposableBag disposables = new DisposableBag();
    public final LiveValue successData = new LiveValue();
    public final LiveValue errorData = new LiveValue();

    public final ApiService dataSource;
    public final SettingsStore preferences;

    public LiveValue getErrorData() {
        return errorData;
    }

    public LiveValue getSuccessData() {
        return successData;
    }

    public UserRequestViewModel(ApiService dataSource, SettingsStore preferences) {
        this.dataSource = dataSource;
        this.preferences = preferences;
    }

    /**
     * Returns the call without subscribing or adding it to disposables. The caller owns the
     * subscription, and onCleared cannot cancel it.
     */
    public ApiCall requestUser(String query) {
      // The TMDB key is read from settings at call time.
      return dataSource.searchMulti(query,preferences.loadSettings().getTmdbApiKey())
                        .subscribeOn(IoScheduler.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
        Logger7.log("UserRequestViewModel cleared");
    }

}
