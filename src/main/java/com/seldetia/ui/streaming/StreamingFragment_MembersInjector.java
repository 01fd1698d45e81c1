/*
 * Assigns each injected dependency to the matching public field of a StreamingFragment, using one
 * static method per field. These assignments must run before the fragment's onCreateView, which
 * reads viewModelFactory, castHelper, userManager, genresRepository and the rest to build its view
 * model and playback launcher.
 */
package com.seldetia.ui.streaming;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.AppConfig;
import unnamed.Injectable2;
import unnamed.RewardedAdsManager;
import unnamed.SettingsStore;
import unnamed.UserSessionStore;

public final class StreamingFragment_MembersInjector implements Injectable2 {
    public static void injectPlaybackHelper(StreamingFragment streamingFragment, UserSessionStore userSessionStore) {
        streamingFragment.playbackHelper = userSessionStore;
    }

    public static void injectAppConfig(StreamingFragment streamingFragment, AppConfig appConfig) {
        streamingFragment.appConfig = appConfig;
    }

    public static void injectGenresRepository(StreamingFragment streamingFragment, ApiService apiService) {
        streamingFragment.genresRepository = apiService;
    }

    public static void injectSharedPreferences(StreamingFragment streamingFragment, SharedPreferences sharedPreferences) {
        streamingFragment.sharedPreferences = sharedPreferences;
    }

    public static void injectCastHelper(StreamingFragment streamingFragment, RewardedAdsManager rewardedAdsManager) {
        streamingFragment.castHelper = rewardedAdsManager;
    }

    public static void injectUserManager(StreamingFragment streamingFragment, SettingsStore settingsStore) {
        streamingFragment.userManager = settingsStore;
    }

    public static void injectDownloadManager(StreamingFragment streamingFragment, AdManager adManager) {
        streamingFragment.downloadManager = adManager;
    }

    /**
     * This factory is the only source the fragment uses to create its StreamingGenresViewModel.
     */
    public static void injectViewModelFactory(StreamingFragment streamingFragment, ViewModelProvider.Factory factory) {
        streamingFragment.viewModelFactory = factory;
    }
}
