/*
 * Assigns preferences into an already built SettingsViewModel; SettingsViewModel_Factory calls
 * this right after construction.
 */
package com.seldetia.ui.viewmodels;

import unnamed.Injectable2;
import unnamed.SettingsStore;

public final class SettingsViewModel_MembersInjector implements Injectable2 {

  public static void injectPreferences(SettingsViewModel instance, SettingsStore preferences) {
    instance.preferences = preferences;
  }
}
