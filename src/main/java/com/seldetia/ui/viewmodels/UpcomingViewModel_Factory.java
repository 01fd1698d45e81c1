package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.Factory2;
import unnamed.Provider3;
import unnamed.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpcomingViewModel_Factory implements Factory2 {
  public Provider3 dataSourceProvider;

  public Provider3 preferencesProvider;

  @Override
  public UpcomingViewModel get() {
    // Both providers are queried on each get(). The data source must come first to match the
    // constructor.
    return newInstance((ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static UpcomingViewModel newInstance(ApiService dataSource, SettingsStore preferences) {
    return new UpcomingViewModel(dataSource, preferences);
  }
}
