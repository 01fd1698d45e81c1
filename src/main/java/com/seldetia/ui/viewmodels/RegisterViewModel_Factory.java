/*
 * Builds a RegisterViewModel from the UserAccountRepository its single provider returns. get casts
 * that value and delegates to newInstance.
 */
package com.seldetia.ui.viewmodels;

import unnamed.UserAccountRepository;

public final class RegisterViewModel_Factory implements dagger.internal.Provider {
  public dagger.internal.Provider repositoryProvider;

  @Override
  public RegisterViewModel get() {
    return newInstance((UserAccountRepository) repositoryProvider.get());
  }

  public static RegisterViewModel newInstance(UserAccountRepository repository) {
    return new RegisterViewModel(repository);
  }
}
