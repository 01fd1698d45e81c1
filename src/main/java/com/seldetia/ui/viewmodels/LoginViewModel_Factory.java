/*
 * Dagger factory for LoginViewModel: get() takes the repository from repositoryProvider and builds
 * a new ViewModel through newInstance on each call.
 */
package com.seldetia.ui.viewmodels;

import unnamed.UserAccountRepository;

public final class LoginViewModel_Factory implements dagger.internal.Factory {
    public dagger.internal.Provider repositoryProvider;

    @Override
    public LoginViewModel get() {
        return newInstance((UserAccountRepository) repositoryProvider.get());
    }

    public static LoginViewModel newInstance(UserAccountRepository repository) {
        return new LoginViewModel(repository);
    }
}
