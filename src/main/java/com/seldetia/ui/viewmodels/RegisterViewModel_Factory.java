package com.seldetia.ui.viewmodels;

import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.UserAccountRepository;

/**
 * Builds a RegisterViewModel on every get() call. The provider's value is cast to
 * UserAccountRepository.
 */
public final class RegisterViewModel_Factory implements Provider2 {
  public Provider3 repositoryProvider;

  @Override
  public RegisterViewModel get() {
    return newInstance((UserAccountRepository) repositoryProvider.get());
  }

  public static RegisterViewModel newInstance(UserAccountRepository repository) {
    return new RegisterViewModel(repository);
  }
}
