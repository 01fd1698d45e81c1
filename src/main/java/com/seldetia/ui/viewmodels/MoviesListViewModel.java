package com.seldetia.ui.viewmodels;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.Cache2;
import unnamed.Logger7;
import unnamed.SettingsStore;
import unnamed.UserSessionStore;

/**
 * My list: the movies, series and animes kept in Room, each as LiveData, plus the two clearing
 * actions of the account screen. list, useCase, handle, preferences and genre are set again by
 * MoviesListViewModel_MembersInjector after construction.
 */
public class MoviesListViewModel extends ViewModel {

    public final ApiService repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public UserSessionStore list;
    public Cache2 useCase;
    public SharedPreferences preferences;
    public SettingsStore handle;
    public AdManager genre;

    public MoviesListViewModel(ApiService repository, UserSessionStore list, Cache2 useCase,
            SharedPreferences preferences, SettingsStore handle) {
        this.repository = repository;
        this.list = list;
        this.useCase = useCase;
        this.preferences = preferences;
        this.handle = handle;
    }

    /** Saved movies (table movies). */
    public LiveData getMovies() {
        return toLiveData(repository.observeMovies());
    }

    /** Saved series (table series). */
    public LiveData getSeries() {
        return toLiveData(repository.observeSeries());
    }

    /** Saved animes (table animes). */
    public LiveData getAnimes() {
        return toLiveData(repository.observeAnimes());
    }

    /** Clears my list (saved movies). */
    public void clearMyList() {
        runInBackground(repository::clearMovies);
    }

    /** Clears the watch history (table history) of the main account or the active profile. */
    public void clearHistory() {
        int id = preferences.getBoolean("main_account", false) ? list.getUserAuthInfo().getId() : list.getProfile().getId();
        runInBackground(() -> repository.clearAccountHistory(id));
    }

    // Each call subscribes anew; every emission of the Room flow is posted to the returned LiveData.
    private LiveData toLiveData(Flowable source) {
        MutableLiveData data = new MutableLiveData();
        disposables.add(source.subscribeOn(Schedulers.io())
                .subscribe(data::postValue, error -> Logger7.log("In onError()%s", ((Throwable) error).getMessage())));
        return data;
    }

    private void runInBackground(io.reactivex.rxjava3.functions.Action action) {
        disposables.add(Completable.fromAction(action)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> Logger7.log("In onError()%s", error.getMessage())));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
