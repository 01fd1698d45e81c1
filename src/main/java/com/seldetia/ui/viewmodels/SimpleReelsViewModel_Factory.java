package com.seldetia.ui.viewmodels;

import unnamed.AdManager;
import unnamed.ApiService;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleReelsViewModel_Factory implements Factory {
  public javax.inject.Provider dataSourceProvider;

  public javax.inject.Provider reelsRepositoryProvider;

  @Override
  public SimpleReelsViewModel get() {
    // Provider order matters: the first argument must be the ApiService and the second the
    // AdManager, or the casts fail.
    return newInstance((ApiService) dataSourceProvider.get(), (AdManager) reelsRepositoryProvider.get());
  }

  public static SimpleReelsViewModel newInstance(ApiService dataSource, AdManager reelsRepository) {
    return new SimpleReelsViewModel(dataSource, reelsRepository);
  }
}
