/*
 * Loads suggestion lists for the home screen: loadMovies asks the api service for suggestions
 * using the session's API key and posts them to moviesResult on the main thread. isAdFree is set
 * by the members injector after construction, so it is still false inside the constructor.
 * onCleared disposes running requests and resets isLoading.
 */
package com.seldetia.ui.viewmodels;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import unnamed.SettingsStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.AppLogger;

public class HomeViewModel extends ViewModel {

    public final ApiService repository;
    public final SettingsStore session;
    public final MutableLiveData moviesResult;
    public final MutableLiveData seriesResult;
    public final CompositeDisposable disposables;
    /**
     * A plain field, not LiveData, so nothing is notified when it changes. onCleared sets it back
     * to false.
     */
    public boolean isLoading;

    public boolean isAdFree;

    public HomeViewModel(ApiService repository, SettingsStore session) {
        this.disposables = new CompositeDisposable();
        this.moviesResult = new MutableLiveData();
        this.seriesResult = new MutableLiveData();
        this.repository = repository;
        this.session = session;

    }

    public void loadMovies(String type, String language) {
        // The key is read when the call is made, and the type and language arguments are passed
        // through unchanged.
        disposables.add(
                repository.getSuggestions(session.loadSettings().getApiKey(), type, language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(moviesResult::postValue, error -> handleError((Throwable) error))
        );
    }

    private void handleError(Throwable throwable) {
        // Logs the message and the cause joined by " - ", and either part may print as null.
        AppLogger.log("In onError()%s",
                throwable.getMessage() + " - " + throwable.getCause());

    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
        isLoading = false;
    }
}
