/*
 * Holds a UserAccountRepository, an ApiService and a SettingsStore supplied by the factory, plus a
 * resultData holder and a disposable container. onCleared clears disposables, so any subscription
 * added to it stops when the view model is discarded.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;

public class UserViewModel extends ViewModel {

    public final MutableLiveData resultData = new MutableLiveData();

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService dataSource;
    public final SettingsStore preferences;
    public final UserAccountRepository repository;

    public UserViewModel(UserAccountRepository repository, ApiService dataSource,SettingsStore preferences) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.preferences = preferences;
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
