package com.seldetia.ui.casts;

import unnamed.ApiService;
import unnamed.Injectable2;
import unnamed.SettingsStore;

/**
 * Sets CastDetailsActivity fields one at a time, as the app component's injector for that screen does. Each
 * method is a plain assignment with no null check.
 */
public final class CastDetailsActivity_MembersInjector implements Injectable2<CastDetailsActivity> {
    public static void injectMediaRepository(CastDetailsActivity instance, ApiService value) {
        instance.mediaRepository = value;
    }

    public static void injectSettings(CastDetailsActivity instance, SettingsStore value) {
        instance.settings = value;
    }
}
