/*
 * Dagger factory for HomeViewModel. get() builds the ViewModel from the repository and session
 * providers, then sets isAdFree from isAdFreeProvider through HomeViewModel_MembersInjector before
 * returning it. The flag is therefore set only after the constructor has run.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.SettingsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory {
    public Provider repositoryProvider;

    public Provider sessionProvider;

    public Provider isAdFreeProvider;

    @Override
    public HomeViewModel get() {
        final HomeViewModel instance = newInstance((ApiService) repositoryProvider.get(),
                (SettingsStore) sessionProvider.get());
        // The provider's Boolean is unboxed into the injector's boolean parameter.
        HomeViewModel_MembersInjector.injectIsAdFree(instance, (Boolean) isAdFreeProvider.get());
        return instance;
    }

    public static HomeViewModel newInstance(ApiService repository, SettingsStore session) {
        return new HomeViewModel(repository, session);
    }
}
