/*
 * Each static method assigns one dependency to the matching public @Inject field of a
 * DiscoverFragment. The fragment reads these fields from onCreateView onward, so all of them must
 * be set before its view is created.
 */
package com.seldetia.ui.search;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.SearchState;
import unnamed.SettingsStore;
import unnamed.UserSessionStore;
import unnamed.Injectable2;

public final class DiscoverFragment_MembersInjector implements Injectable2 {

    public static void injectImageLoader(DiscoverFragment instance,
            UserSessionStore imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectStateHolder(
        DiscoverFragment instance, SearchState stateHolder) {
        instance.stateHolder = stateHolder;
    }

    public static void injectRequestManager(DiscoverFragment instance,
            ApiService requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectPreferences(DiscoverFragment instance,
            SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectSettings(DiscoverFragment instance,
            SettingsStore settings) {
        instance.settings = settings;
    }

    public static void injectNavigator(DiscoverFragment instance,
            AdManager navigator) {
        instance.navigator = navigator;
    }

    /**
     * The fragment passes this factory to ViewModelProvider in onCreateView, so it must be set
     * before that call.
     */
    public static void injectViewModelFactory(DiscoverFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
