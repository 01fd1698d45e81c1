/*
 * Six static setters each write one injected dependency into a field of a MovieDetailsActivity
 * instance. They share no state and have no required order among themselves, but each must run
 * before the activity reads the field it fills.
 */
package com.seldetia.ui.moviedetails;

import androidx.lifecycle.ViewModelProvider;
import unnamed.ApiService;
import unnamed.Injectable2;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.WatchHistoryRepository;

/**
 * Sets MovieDetailsActivity fields one at a time, as the app component's injector for that screen does. Each
 * method is a plain assignment with no null check.
 */
public final class MovieDetailsActivity_MembersInjector implements Injectable2<MovieDetailsActivity> {
    /**
     * The field is named remoteConfig, but it receives the SettingsStore, the same store other
     * screens read through loadSettings.
     */
    public static void injectRemoteConfig(MovieDetailsActivity instance, SettingsStore value) {
        instance.remoteConfig = value;
    }

    /**
     * The field named mediaRepository takes an ApiService, so trace its calls by type rather than
     * by name.
     */
    public static void injectMediaRepository(MovieDetailsActivity instance, ApiService value) {
        instance.mediaRepository = value;
    }

    public static void injectAccountRepository(MovieDetailsActivity instance, UserAccountRepository value) {
        instance.accountRepository = value;
    }

    public static void injectViewModelFactory(MovieDetailsActivity instance, ViewModelProvider.Factory value) {
        instance.viewModelFactory = value;
    }

    public static void injectWatchHistoryRepository(MovieDetailsActivity instance, WatchHistoryRepository value) {
        instance.watchHistoryRepository = value;
    }

    public static void injectUserSession(MovieDetailsActivity instance, UserSessionStore value) {
        instance.userSession = value;
    }
}
