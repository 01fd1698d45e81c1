/*
 * Dagger factory for SettingsViewModel. It combines constructor injection for the repository and
 * data source with field injection for preferences.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import unnamed.ContentRepository;
import unnamed.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements dagger.internal.Factory {
  public dagger.internal.Provider repositoryProvider;

  public dagger.internal.Provider dataSourceProvider;

  public dagger.internal.Provider preferencesProvider;

  @Override
  public SettingsViewModel get() {
    SettingsViewModel instance = newInstance((ContentRepository) repositoryProvider.get(), (ApiService) dataSourceProvider.get());
    // Injects preferences right after construction and before the instance is returned, so
    // loadLanguages finds it set.
    SettingsViewModel_MembersInjector.injectPreferences(instance, (SettingsStore) preferencesProvider.get());
    return instance;
  }

  public static SettingsViewModel newInstance(ContentRepository repository,
      ApiService dataSource) {
    return new SettingsViewModel(repository, dataSource);
  }
}
