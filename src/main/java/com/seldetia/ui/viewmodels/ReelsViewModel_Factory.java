/*
 * Builds a ReelsViewModel from one javax.inject provider of ApiService. Each get call reads the
 * provider and creates a new instance.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import dagger.internal.Provider;

public final class ReelsViewModel_Factory implements Provider {
  public javax.inject.Provider repositoryProvider;

  @Override
  public ReelsViewModel get() {
    return newInstance((ApiService) repositoryProvider.get());
  }

  public static ReelsViewModel newInstance(ApiService repository) {
    return new ReelsViewModel(repository);
  }
}
