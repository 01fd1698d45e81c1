package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.SettingsStore;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

public final class HomeViewModel_Factory implements InstanceFactory {
    public InstanceProvider repositoryProvider;

    public InstanceProvider sessionProvider;

    public InstanceProvider isAdFreeProvider;

    @Override
    public HomeViewModel get() {
        final HomeViewModel instance = newInstance((ApiService) repositoryProvider.get(),
                (SettingsStore) sessionProvider.get());
        // Injected after construction. The provider must give a non-null Boolean, because unboxing
        // null throws a NullPointerException.
        HomeViewModel_MembersInjector.injectIsAdFree(instance, (Boolean) isAdFreeProvider.get());
        return instance;
    }

    public static HomeViewModel newInstance(ApiService repository, SettingsStore session) {
        return new HomeViewModel(repository, session);
    }
}
