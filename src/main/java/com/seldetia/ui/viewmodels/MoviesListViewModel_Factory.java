/*
 * Builds a MoviesListViewModel in two stages. The constructor gets values from five providers, and
 * then five more providers feed MoviesListViewModel_MembersInjector. The member injections run
 * after construction, so the list, handle, preferences and useCase fields end up with the values
 * from the member providers. Whatever the constructor left in those fields is replaced.
 */
package com.seldetia.ui.viewmodels;

import android.content.SharedPreferences;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.Cache2;
import dagger.internal.Factory;
import dagger.internal.Provider;
import unnamed.SettingsStore;
import unnamed.UserSessionStore;

public final class MoviesListViewModel_Factory implements Factory {
  public Provider repositoryProvider;

  public Provider listProvider;

  public Provider useCaseProvider;

  public Provider preferencesProvider;

  public Provider handleProvider;

  public Provider listMemberProvider;

  public Provider handleMemberProvider;

  public Provider preferencesMemberProvider;

  public Provider genreProvider;

  public Provider useCaseMemberProvider;

  @Override
  public MoviesListViewModel get() {
    // Every provider is read once on each get call, and each call builds a new ViewModel with
    // whatever the providers return at that moment.
    MoviesListViewModel instance = newInstance((ApiService) repositoryProvider.get(), (UserSessionStore) listProvider.get(), (Cache2) useCaseProvider.get(), (SharedPreferences) preferencesProvider.get(), (SettingsStore) handleProvider.get());
    MoviesListViewModel_MembersInjector.injectList(instance, (UserSessionStore) listMemberProvider.get());
    MoviesListViewModel_MembersInjector.injectHandle(instance, (SettingsStore) handleMemberProvider.get());
    MoviesListViewModel_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesMemberProvider.get());
    // genre is set only by field injection and is not a constructor argument.
    MoviesListViewModel_MembersInjector.injectGenre(instance, (AdManager) genreProvider.get());
    MoviesListViewModel_MembersInjector.injectUseCase(instance, (Cache2) useCaseMemberProvider.get());
    return instance;
  }

  public static MoviesListViewModel newInstance(ApiService repository, UserSessionStore list, Cache2 useCase,
      SharedPreferences preferences, SettingsStore handle) {
    return new MoviesListViewModel(repository, list, useCase, preferences, handle);
  }
}
