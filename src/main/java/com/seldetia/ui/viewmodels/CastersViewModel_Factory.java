/*
 * Dagger factory for CastersViewModel: get() reads the api service from repositoryProvider and
 * passes it to the constructor through newInstance.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastersViewModel_Factory implements Factory {
    public Provider repositoryProvider;

    @Override
    public CastersViewModel get() {
        return newInstance((ApiService) repositoryProvider.get());
    }

    public static CastersViewModel newInstance(ApiService repository) {
        return new CastersViewModel(repository);
    }
}
