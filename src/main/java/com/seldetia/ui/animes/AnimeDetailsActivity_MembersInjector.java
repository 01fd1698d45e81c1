/*
 * Static setters, each storing one dependency into the matching public field of an
 * AnimeDetailsActivity. They share no state and can run in any order, but all must have run before
 * onCreate builds its adapters and before the click paths read the other fields.
 */
package com.seldetia.ui.animes;

import android.content.SharedPreferences;
import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.Injectable2;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.WatchHistoryRepository;

/**
 * Sets AnimeDetailsActivity fields one at a time, as the app component's injector for that screen does. Each
 * method is a plain assignment with no null check.
 */
public final class AnimeDetailsActivity_MembersInjector implements Injectable2<AnimeDetailsActivity> {
    /**
     * appSettings is read right away in onCreate to build the cast and related adapters.
     */
    public static void injectAppSettings(AnimeDetailsActivity instance, SettingsStore value) {
        instance.appSettings = value;
    }

    public static void injectMediaRepository(AnimeDetailsActivity instance, ApiService value) {
        instance.mediaRepository = value;
    }

    public static void injectAccountRepository(AnimeDetailsActivity instance, UserAccountRepository value) {
        instance.accountRepository = value;
    }

    public static void injectWatchHistoryRepository(AnimeDetailsActivity instance, WatchHistoryRepository value) {
        instance.watchHistoryRepository = value;
    }

    public static void injectPreferences(AnimeDetailsActivity instance, SharedPreferences value) {
        instance.preferences = value;
    }

    public static void injectUserSession(AnimeDetailsActivity instance, UserSessionStore value) {
        instance.userSession = value;
    }

    /**
     * The AdManager lands in authManager, whose user auth token decides in toggleFavorite whether
     * favourites go online.
     */
    public static void injectAuthManager(AnimeDetailsActivity instance, AdManager value) {
        instance.authManager = value;
    }
}
