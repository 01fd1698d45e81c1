/*
 * Loads upcoming movies from ApiService in two forms: loadUpcoming fills upcomingData with the
 * list, and loadPage fills pagedData with one page of details. Both subscribe on the io scheduler
 * and deliver on the main thread. Both register with disposables so onCleared can stop them.
 */
package com.seldetia.ui.viewmodels;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

import com.seldetia.data.model.upcoming.Upcoming;
import unnamed.Logger7;
import unnamed.SettingsStore;

public class UpcomingViewModel extends ViewModel {

    public final MutableLiveData<Upcoming> pagedData;

    public final MutableLiveData upcomingData;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService dataSource;
    public final SettingsStore preferences;

    public UpcomingViewModel(ApiService dataSource, SettingsStore preferences) {
        this.dataSource = dataSource;
        pagedData = new MutableLiveData<>();
        upcomingData = new MutableLiveData();
        this.preferences = preferences;
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public void loadUpcoming() {
        disposables.add(dataSource.getUpcomingMovies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache()
                .subscribe(upcomingData::postValue, error -> logError((Throwable) error)));
    }

    public void loadPage(int page) {
        // The API key is read from settings on every call, so a changed key applies to the next
        // page. Each page replaces the previous value in pagedData rather than adding to it.
        disposables.add(dataSource.getUpcomingMovieDetail(page,preferences.loadSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache()
                .subscribe(value -> pagedData.postValue((Upcoming) value), error -> logError((Throwable) error)));
    }


    /**
     * The stack trace goes to standard error in addition to the logged message.
     */
    private void logError(Throwable throwable) {
        throwable.printStackTrace();
        Logger7.log("In onError()%s", throwable.getMessage());
    }
}
