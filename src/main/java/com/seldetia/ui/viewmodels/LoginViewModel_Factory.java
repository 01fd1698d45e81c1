package com.seldetia.ui.viewmodels;

import unnamed.InstanceFactory;
import unnamed.UserAccountRepository;
import unnamed.InstanceProvider;

/**
 * Returns a new LoginViewModel on every get(); repositoryProvider must be set first.
 */
public final class LoginViewModel_Factory implements InstanceFactory {
    public InstanceProvider repositoryProvider;

    @Override
    public LoginViewModel get() {
        return newInstance((UserAccountRepository) repositoryProvider.get());
    }

    public static LoginViewModel newInstance(UserAccountRepository repository) {
        return new LoginViewModel(repository);
    }
}
