/*
 * Builds a MovieDetailViewModel by reading one value from each of three providers, casting each to
 * its type and passing them to the constructor in that order.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;

public final class MovieDetailViewModel_Factory implements Factory {
  public Provider repositoryProvider;

  public Provider detailProvider;

  public Provider handleProvider;

  @Override
  public MovieDetailViewModel get() {
    return newInstance((ApiService) repositoryProvider.get(), (SettingsStore) detailProvider.get(), (UserAccountRepository) handleProvider.get());
  }

  /**
   * get delegates here, so a caller that already has the three values can skip the providers.
   */
  public static MovieDetailViewModel newInstance(ApiService repository, SettingsStore detail,
      UserAccountRepository handle) {
    return new MovieDetailViewModel(repository, detail, handle);
  }
}
