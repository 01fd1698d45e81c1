/*
 * Assigns SerieDetailsActivity's injected fields through one static method for each of its ten
 * @Inject fields. The methods do not depend on each other, so their call order does not matter.
 * Together they must run before SerieDetailsActivity.onCreate builds its adapters and ViewModel,
 * which read settingsManager and viewModelFactory.
 */
package com.seldetia.ui.seriedetails;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelProvider;
import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.Injectable2;
import unnamed.InterstitialAdsManager;
import unnamed.PlayerState2;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.WatchHistoryRepository;

/**
 * Sets SerieDetailsActivity fields one at a time, as the app component's injector for that screen does. Each
 * method is a plain assignment with no null check.
 */
public final class SerieDetailsActivity_MembersInjector implements Injectable2<SerieDetailsActivity> {
    /**
     * settingsManager feeds the CastAdapter and MediaAdapter4 constructors, and toggleFavorite
     * reads its favourite-online setting.
     */
    public static void injectSettingsManager(SerieDetailsActivity instance, SettingsStore value) {
        instance.settingsManager = value;
    }

    public static void injectMediaRepository(SerieDetailsActivity instance, ApiService value) {
        instance.mediaRepository = value;
    }

    public static void injectAccountRepository(SerieDetailsActivity instance, UserAccountRepository value) {
        instance.accountRepository = value;
    }

    public static void injectUserSession(SerieDetailsActivity instance, UserSessionStore value) {
        instance.userSession = value;
    }

    /**
     * The AdManager set here is what toggleFavorite asks for getUserAuth() to see whether a user
     * is signed in.
     */
    public static void injectAuthManager(SerieDetailsActivity instance, AdManager value) {
        instance.authManager = value;
    }

    public static void injectPreferences(SerieDetailsActivity instance, SharedPreferences value) {
        instance.preferences = value;
    }

    public static void injectPlayerController(SerieDetailsActivity instance, PlayerState2 value) {
        instance.playerController = value;
    }

    public static void injectInterstitialAds(SerieDetailsActivity instance, InterstitialAdsManager value) {
        instance.interstitialAds = value;
    }

    public static void injectWatchHistoryRepository(SerieDetailsActivity instance, WatchHistoryRepository value) {
        instance.watchHistoryRepository = value;
    }

    /**
     * onCreate passes this factory to ViewModelProvider to build SerieDetailViewModel.
     */
    public static void injectViewModelFactory(SerieDetailsActivity instance, ViewModelProvider.Factory value) {
        instance.viewModelFactory = value;
    }
}
