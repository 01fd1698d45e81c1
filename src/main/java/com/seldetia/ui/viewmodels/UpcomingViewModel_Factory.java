/*
 * Dagger factory for UpcomingViewModel: get() takes an ApiService and a SettingsStore from the two
 * providers and passes them to newInstance.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpcomingViewModel_Factory implements Factory {
  public Provider dataSourceProvider;

  public Provider preferencesProvider;

  @Override
  public UpcomingViewModel get() {
    // A provider that yields another type fails with ClassCastException at this cast.
    return newInstance((ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static UpcomingViewModel newInstance(ApiService dataSource, SettingsStore preferences) {
    return new UpcomingViewModel(dataSource, preferences);
  }
}
