/*
 * Dagger factory for SerieDetailViewModel: get() takes one value from each provider, casts it and
 * passes both to newInstance.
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
public final class SerieDetailViewModel_Factory implements Factory {
  public Provider dataSourceProvider;

  public Provider preferencesProvider;

  @Override
  public SerieDetailViewModel get() {
    // Argument order must match the constructor: data source first, then preferences. A provider
    // that yields the wrong type fails here with ClassCastException.
    return newInstance((ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static SerieDetailViewModel newInstance(ApiService dataSource,
      SettingsStore preferences) {
    return new SerieDetailViewModel(dataSource, preferences);
  }
}
