package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.Factory2;
import unnamed.Provider3;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewModel_Factory implements Factory2 {
  public Provider3 repositoryProvider;

  public Provider3 dataSourceProvider;

  public Provider3 preferencesProvider;

  @Override
  public UserViewModel get() {
    // Arguments are resolved in constructor order: repository, data source, then preferences. A
    // new UserViewModel is built on every get().
    return newInstance((UserAccountRepository) repositoryProvider.get(), (ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static UserViewModel newInstance(UserAccountRepository repository, ApiService dataSource,
      SettingsStore preferences) {
    return new UserViewModel(repository, dataSource, preferences);
  }
}
