package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import dagger.internal.Factory;
import unnamed.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamingDetailViewModel_Factory implements Factory {
  public javax.inject.Provider dataSourceProvider;

  public javax.inject.Provider preferencesProvider;

  @Override
  public StreamingDetailViewModel get() {
    // Each get() resolves both providers again and builds a new StreamingDetailViewModel. The
    // casts assume each provider yields that type.
    return newInstance((ApiService) dataSourceProvider.get(), (SettingsStore) preferencesProvider.get());
  }

  public static StreamingDetailViewModel newInstance(ApiService dataSource,
      SettingsStore preferences) {
    return new StreamingDetailViewModel(dataSource, preferences);
  }
}
