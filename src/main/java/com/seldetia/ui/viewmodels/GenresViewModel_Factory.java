package com.seldetia.ui.viewmodels;

import com.seldetia.data.remote.ApiInterface;

import unnamed.ApiService;
import unnamed.SettingsStore;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * Makes a new GenresViewModel on every get(); apiProvider, repositoryProvider and sessionProvider
 * must all be set first.
 */
public final class GenresViewModel_Factory implements InstanceFactory {
    public InstanceProvider apiProvider;

    public InstanceProvider repositoryProvider;

    public InstanceProvider sessionProvider;

    @Override
    public GenresViewModel get() {
        // The repository comes first and the api second, matching the constructor.
        return newInstance((ApiService) repositoryProvider.get(), (ApiInterface) apiProvider.get(),
                (SettingsStore) sessionProvider.get());
    }

    public static GenresViewModel newInstance(ApiService repository, ApiInterface api, SettingsStore session) {
        return new GenresViewModel(repository, api, session);
    }
}
