/*
 * Dagger factory for GenresViewModel. get() reads the api service, api interface and settings
 * store from their three providers and passes them to newInstance in constructor order, repository
 * first. Each get() makes a new ViewModel.
 */
package com.seldetia.ui.viewmodels;

import com.seldetia.data.remote.ApiInterface;

import unnamed.ApiService;
import unnamed.SettingsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GenresViewModel_Factory implements Factory {
    public Provider apiProvider;

    public Provider repositoryProvider;

    public Provider sessionProvider;

    @Override
    public GenresViewModel get() {
        return newInstance((ApiService) repositoryProvider.get(), (ApiInterface) apiProvider.get(),
                (SettingsStore) sessionProvider.get());
    }

    public static GenresViewModel newInstance(ApiService repository, ApiInterface api, SettingsStore session) {
        return new GenresViewModel(repository, api, session);
    }
}
