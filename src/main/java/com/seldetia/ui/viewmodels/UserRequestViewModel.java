/*
 * Runs user search requests through ApiService with the key stored in settings, and exposes
 * LiveData holders for request results. requestUser only builds the stream; the caller subscribes
 * to it.
 */
package com.seldetia.ui.viewmodels;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.request.RequestSubmissionResult;
import com.seldetia.data.model.search.SearchResponse;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.Logger7;
import unnamed.SettingsStore;

public class UserRequestViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<List<Media>> successData = new MutableLiveData<>();
    public final MutableLiveData<RequestSubmissionResult> errorData = new MutableLiveData<>();

    public final ApiService dataSource;
    public final SettingsStore preferences;

    public MutableLiveData<RequestSubmissionResult> getErrorData() {
        return errorData;
    }

    public MutableLiveData<List<Media>> getSuccessData() {
        return successData;
    }

    public UserRequestViewModel(ApiService dataSource, SettingsStore preferences) {
        this.dataSource = dataSource;
        this.preferences = preferences;
    }

    public Observable<SearchResponse> requestUser(String query) {
      // searchMulti takes the key from the settings loaded at call time. The Observable is not
      // added to disposables, so the caller owns its subscription and must dispose it; onCleared
      // does not stop it.
      return dataSource.searchMulti(query,preferences.loadSettings().getTmdbApiKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
        // Logs after disposables are cleared, marking when the view model is gone.
        Logger7.log("UserRequestViewModel cleared");
    }

}
