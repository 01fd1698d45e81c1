package com.seldetia.ui.base;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import unnamed.ApiService;
import unnamed.AdManager;
import unnamed.AppSettings;
import unnamed.DetailsViewModel;
import unnamed.Injectable2;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.PreferenceStore;
import unnamed.VpnDetector;
import unnamed.AppInfoProvider;
import unnamed.AdController;

/**
 * Static setters that write each dependency straight into a BaseActivity field. Each call
 * overwrites the field's previous value without any null check.
 */
public final class BaseActivity_MembersInjector implements Injectable2 {
  public static void injectAdController(BaseActivity instance, AdController adController) {
    instance.adController = adController;
  }

  public static void injectUserConfigRepository(BaseActivity instance, UserSessionStore userConfigRepository) {
    instance.userConfigRepository = userConfigRepository;
  }

  public static void injectCreditsRepository(BaseActivity instance, UserAccountRepository creditsRepository) {
    instance.creditsRepository = creditsRepository;
  }

  /**
   * The editor and the preferences are injected separately. Nothing here ties the editor to the
   * same preferences instance.
   */
  public static void injectEditor(BaseActivity instance, SharedPreferences.Editor prefsEditor) {
    instance.prefsEditor = prefsEditor;
  }

  public static void injectStateHolder(BaseActivity instance, DetailsViewModel stateHolder) {
    instance.stateHolder = stateHolder;
  }

  /**
   * Both AppInfo setters take the same type. Which value is passed to which setter decides the
   * secondary and installed roles, and the compiler cannot catch a swap.
   */
  public static void injectSecondaryAppInfo(BaseActivity instance, AppInfoProvider secondaryAppInfo) {
    instance.secondaryAppInfo = secondaryAppInfo;
  }

  public static void injectInstalledAppInfo(BaseActivity instance, AppInfoProvider installedAppInfo) {
    instance.installedAppInfo = installedAppInfo;
  }

  public static void injectAppSettings(BaseActivity instance, ApiService appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * The boolean is copied in by value. Later changes to the caller's value do not reach the
   * activity.
   */
  public static void injectFlag(BaseActivity instance, boolean pendingReload) {
    instance.pendingReload = pendingReload;
  }

  public static void injectRemoteConfig(BaseActivity instance, SettingsStore remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectSharedPreferences(BaseActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectPreferenceStore(BaseActivity instance, PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectUserSession(BaseActivity instance, AdManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(BaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDeviceSecurityChecker(BaseActivity instance, VpnDetector deviceSecurityChecker) {
    instance.deviceSecurityChecker = deviceSecurityChecker;
  }
}
