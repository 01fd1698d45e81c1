/*
 * Static setters assign each dependency straight to a MoviesListViewModel field. The factory calls
 * them after construction. The class keeps no state of its own.
 */
package com.seldetia.ui.viewmodels;

import android.content.SharedPreferences;

import unnamed.AdManager;
import unnamed.Cache2;
import unnamed.Injectable2;
import unnamed.SettingsStore;
import unnamed.UserSessionStore;

public final class MoviesListViewModel_MembersInjector implements Injectable2 {
  /**
   * The setter has no check, so passing null clears the field, and a later call overwrites an
   * earlier one.
   */
  public static void injectList(MoviesListViewModel instance, UserSessionStore list) {
    instance.list = list;
  }

  public static void injectUseCase(MoviesListViewModel instance, Cache2 useCase) {
    instance.useCase = useCase;
  }

  public static void injectHandle(MoviesListViewModel instance, SettingsStore handle) {
    instance.handle = handle;
  }

  public static void injectPreferences(MoviesListViewModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGenre(MoviesListViewModel instance, AdManager genre) {
    instance.genre = genre;
  }
}
