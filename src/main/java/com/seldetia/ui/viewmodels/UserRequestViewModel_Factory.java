package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.Factory2;
import unnamed.Provider3;
import unnamed.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRequestViewModel_Factory implements Factory2 {
  public Provider3 dataSourceProvider;

  public Provider3 preferencesProvider;

  @Override
  public UserRequestViewModel get() {
    // Each get() asks both providers again and builds a new UserRequestViewModel. The casts assume
    // the providers supply those types.
    return newInstance((ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static UserRequestViewModel newInstance(ApiService dataSource, SettingsStore preferences) {
    return new UserRequestViewModel(dataSource, preferences);
  }
}
