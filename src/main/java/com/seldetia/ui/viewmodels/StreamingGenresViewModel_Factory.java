package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamingGenresViewModel_Factory implements Factory {
  public javax.inject.Provider dataSourceProvider;

  @Override
  public StreamingGenresViewModel get() {
    // Resolves the data source on every call, so each get() builds a separate
    // StreamingGenresViewModel.
    return newInstance((ApiService) dataSourceProvider.get());
  }

  public static StreamingGenresViewModel newInstance(ApiService dataSource) {
    return new StreamingGenresViewModel(dataSource);
  }
}
