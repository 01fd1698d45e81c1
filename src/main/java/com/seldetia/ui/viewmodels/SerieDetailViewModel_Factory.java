package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.Factory2;
import unnamed.Provider3;
import unnamed.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SerieDetailViewModel_Factory implements Factory2 {
  public Provider3 dataSourceProvider;

  public Provider3 preferencesProvider;

  @Override
  public SerieDetailViewModel get() {
    // Providers are resolved in constructor order, data source first and then preferences, and the
    // casts assume each provider yields that type.
    return newInstance((ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static SerieDetailViewModel newInstance(ApiService dataSource,
      SettingsStore preferences) {
    return new SerieDetailViewModel(dataSource, preferences);
  }
}
