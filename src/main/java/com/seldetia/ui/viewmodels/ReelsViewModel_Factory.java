package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.Provider2;
import dagger.internal.Provider;

/**
 * Builds a ReelsViewModel on every get() call. Each instance starts with its own new session id.
 */
public final class ReelsViewModel_Factory implements Provider2 {
  public Provider repositoryProvider;

  @Override
  public ReelsViewModel get() {
    return newInstance((ApiService) repositoryProvider.get());
  }

  public static ReelsViewModel newInstance(ApiService repository) {
    return new ReelsViewModel(repository);
  }
}
