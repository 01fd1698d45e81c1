/*
 * Dagger factory for UserViewModel: get() reads the repository, data source and preferences
 * providers, casts each value and passes them to newInstance.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewModel_Factory implements dagger.internal.Factory {
  public dagger.internal.Provider repositoryProvider;

  public dagger.internal.Provider dataSourceProvider;

  public dagger.internal.Provider preferencesProvider;

  @Override
  public UserViewModel get() {
    // Argument order must follow the constructor: repository, data source, preferences. A wrong
    // type from any provider throws ClassCastException.
    return newInstance((UserAccountRepository) repositoryProvider.get(), (ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static UserViewModel newInstance(UserAccountRepository repository, ApiService dataSource,
      SettingsStore preferences) {
    return new UserViewModel(repository, dataSource, preferences);
  }
}
