/*
 * Builds a NetworksViewModel from the single ApiService its provider returns. get casts that value
 * and delegates to newInstance.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworksViewModel_Factory implements Factory {
  public Provider repositoryProvider;

  @Override
  public NetworksViewModel get() {
    return newInstance((ApiService) repositoryProvider.get());
  }

  public static NetworksViewModel newInstance(ApiService repository) {
    return new NetworksViewModel(repository);
  }
}
