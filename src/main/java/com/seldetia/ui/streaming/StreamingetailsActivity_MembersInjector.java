/*
 * Static setters that each write one dependency into a matching field of the details activity.
 * Each setter assigns the given value as is, with no null check or copy, and touches only its own
 * field, so the order of calls does not change the result. The fields must be reachable from this
 * package for these assignments to compile. Several setters share a parameter type, so the method
 * chosen, not the type, decides which field gets a value.
 */
package com.seldetia.ui.streaming;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.ViewModelProvider;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ApiService;
import unnamed.AppDispatchers;
import unnamed.Injectable2;
import unnamed.RewardedAdsManager;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;

public final class StreamingetailsActivity_MembersInjector implements Injectable2<StreamingetailsActivity> {
    public static void injectUserManager(StreamingetailsActivity instance, UserSessionStore value) {
        instance.userManager = value;
    }

    public static void injectBillingManager(StreamingetailsActivity instance,
            UserAccountRepository value) {
        instance.billingManager = value;
    }

    /**
     * Five setters take a plain String: token, poster, backdrop, title and overview, plus
     * language. Passing a value to the wrong one still compiles and simply fills the wrong field.
     */
    public static void injectToken(StreamingetailsActivity instance, String value) {
        instance.token = value;
    }

    public static void injectPosterUrl(StreamingetailsActivity instance, String value) {
        instance.posterUrl = value;
    }

    public static void injectBackdropUrl(StreamingetailsActivity instance, String value) {
        instance.backdropUrl = value;
    }

    public static void injectTitle(StreamingetailsActivity instance, String value) {
        instance.title = value;
    }

    public static void injectOverview(StreamingetailsActivity instance, String value) {
        instance.overview = value;
    }

    public static void injectLanguage(StreamingetailsActivity instance, String value) {
        instance.language = value;
    }

    public static void injectMediaService(StreamingetailsActivity instance, ApiService value) {
        instance.mediaService = value;
    }

    /**
     * Two ApplicationInfo values go to separate fields, applicationInfo here and localAppInfo
     * below, so they may be different objects.
     */
    public static void injectApplicationInfo(StreamingetailsActivity instance, ApplicationInfo value) {
        instance.applicationInfo = value;
    }

    public static void injectLocalAppInfo(StreamingetailsActivity instance, ApplicationInfo value) {
        instance.localAppInfo = value;
    }

    public static void injectAdManager(StreamingetailsActivity instance,
            RewardedAdsManager value) {
        instance.adManager = value;
    }

    /**
     * The flag is a primitive, so a missing value cannot be null and the field keeps whatever is
     * passed here.
     */
    public static void injectIsTablet(StreamingetailsActivity instance, boolean value) {
        instance.isTablet = value;
    }

    public static void injectSettingsManager(StreamingetailsActivity instance, SettingsStore value) {
        instance.settingsManager = value;
    }

    public static void injectAnalytics(StreamingetailsActivity instance, AnalyticsManager value) {
        instance.analytics = value;
    }

    public static void injectPreferences(StreamingetailsActivity instance, SharedPreferences value) {
        instance.preferences = value;
    }

    /**
     * The editor is supplied separately from the preferences object above; nothing here ties the
     * two together.
     */
    public static void injectPreferencesEditor(StreamingetailsActivity instance,
            SharedPreferences.Editor value) {
        instance.preferencesEditor = value;
    }

    public static void injectPlayerSettings(StreamingetailsActivity instance, AdManager value) {
        instance.playerSettings = value;
    }

    public static void injectViewModelFactory(StreamingetailsActivity instance,
            ViewModelProvider.Factory value) {
        instance.viewModelFactory = value;
    }

    /**
     * The last setter; as with the rest, calling it again simply overwrites the field.
     */
    public static void injectDispatcher(StreamingetailsActivity instance, AppDispatchers value) {
        instance.dispatcher = value;
    }
}
