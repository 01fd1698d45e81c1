/*
 * Builds a PlayerViewModel from two providers. The ApiService comes first and the AnimeRepository2
 * second, matching the constructor. Both are read on every get call.
 */
package com.seldetia.ui.viewmodels;

import unnamed.AnimeRepository2;
import unnamed.ApiService;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerViewModel_Factory implements Factory {
  public Provider repositoryProvider;

  public Provider useCaseProvider;

  @Override
  public PlayerViewModel get() {
    return newInstance((ApiService) repositoryProvider.get(), (AnimeRepository2) useCaseProvider.get());
  }

  public static PlayerViewModel newInstance(ApiService repository, AnimeRepository2 useCase) {
    return new PlayerViewModel(repository, useCase);
  }
}
