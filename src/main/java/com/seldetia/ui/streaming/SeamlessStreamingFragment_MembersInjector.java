/*
 * Static injection helpers for SeamlessStreamingFragment. Each method assigns one dependency to
 * the matching public field of the given instance, with no checks, so a null argument leaves that
 * field null. A field stays null until its matching method is called.
 */
package com.seldetia.ui.streaming;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.Injectable2;
import unnamed.SeamlessStreamingViewModel;
import unnamed.SettingsStore;
import unnamed.UserSessionStore;

public final class SeamlessStreamingFragment_MembersInjector implements Injectable2 {
    public static void injectViewModelFactory(SeamlessStreamingFragment instance, ViewModelProvider.Factory vmFactory) {

        instance.viewModelFactory = vmFactory;
    }

    public static void injectViewModel(SeamlessStreamingFragment instance, SeamlessStreamingViewModel viewModel) {

        instance.viewModel = viewModel;
    }

    public static void injectConfig(SeamlessStreamingFragment instance, ApiService config) {

        instance.config = config;
    }

    public static void injectPreferences(
            SeamlessStreamingFragment instance, SharedPreferences preferences) {

        instance.preferences = preferences;
    }

    public static void injectSettings(SeamlessStreamingFragment instance, SettingsStore settings) {

        instance.settings = settings;
    }

    public static void injectHelper(SeamlessStreamingFragment instance, UserSessionStore helper) {

        instance.helper = helper;
    }

    /**
     * The AdManager argument is stored in the field named playlistViewModel.
     */
    public static void injectPlaylistViewModel(SeamlessStreamingFragment instance, AdManager playlistViewModel) {

        instance.playlistViewModel = playlistViewModel;
    }
}
