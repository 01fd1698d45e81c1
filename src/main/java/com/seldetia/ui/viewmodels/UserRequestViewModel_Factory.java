/*
 * Dagger factory for UserRequestViewModel: get() casts the values from dataSourceProvider and
 * preferencesProvider and passes them to newInstance in constructor order.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRequestViewModel_Factory implements dagger.internal.Factory {
  public dagger.internal.Provider dataSourceProvider;

  public dagger.internal.Provider preferencesProvider;

  @Override
  public UserRequestViewModel get() {
    // Each get() call builds a new view model from whatever the providers return at that moment.
    return newInstance((ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static UserRequestViewModel newInstance(ApiService dataSource, SettingsStore preferences) {
    return new UserRequestViewModel(dataSource, preferences);
  }
}
