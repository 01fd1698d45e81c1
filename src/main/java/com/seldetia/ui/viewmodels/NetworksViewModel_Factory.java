package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.Provider2;
import dagger.internal.Provider;

/**
 * Builds a NetworksViewModel from a single provider on every get() call.
 */
public final class NetworksViewModel_Factory implements Provider2 {
  public Provider repositoryProvider;

  @Override
  public NetworksViewModel get() {
    return newInstance((ApiService) repositoryProvider.get());
  }

  public static NetworksViewModel newInstance(ApiService repository) {
    return new NetworksViewModel(repository);
  }
}
