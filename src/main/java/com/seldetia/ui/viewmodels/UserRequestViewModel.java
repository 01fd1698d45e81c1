package com.seldetia.ui.viewmodels;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import retrofit2.Call;
import unnamed.ApiService;
import unnamed.Component;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.LiveValue;
import unnamed.Logger7;
import unnamed.SettingsStore;

public class UserRequestViewModel extends Component {

    public final CompositeDisposable disposables = new CompositeDisposable();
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
    public Call requestUser(String query) {
      // The TMDB key is read from settings at call time.
      return dataSource.searchMulti(query,preferences.loadSettings().getTmdbApiKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
        Logger7.log("UserRequestViewModel cleared");
    }

}
