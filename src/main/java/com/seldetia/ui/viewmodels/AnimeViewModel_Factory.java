/*
 * Dagger factory that builds AnimeViewModel. get() takes the repository, api service and settings
 * store from their providers and passes them to newInstance, which calls the constructor. Each
 * provider field must be set before get() is called, and every get() returns a new ViewModel.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.SettingsStore;
import dagger.internal.Factory;
import unnamed.AnimeDataRepository;
import javax.inject.Provider;

public final class AnimeViewModel_Factory implements Factory {
    public Provider remoteProvider;

    public Provider repositoryProvider;

    public Provider sessionProvider;

    @Override
    public AnimeViewModel get() {
        return newInstance((AnimeDataRepository) repositoryProvider.get(), (ApiService) remoteProvider.get(),
                (SettingsStore) sessionProvider.get());
    }

    public static AnimeViewModel newInstance(AnimeDataRepository repository, ApiService remote, SettingsStore session) {
        return new AnimeViewModel(repository, remote, session);
    }
}
