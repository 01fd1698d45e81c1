/*
 * Lazily creates one SettingsRepository under the class lock and returns that same object on each
 * later call; only the first caller's context builds it.
 */
package com.seldetia.ui.downloadmanager.core;

import android.content.Context;

import com.seldetia.ui.downloadmanager.core.settings.SettingsRepository;

/** Hands out the download manager's repositories, one per process. */
public final class RepositoryHelper {
    private static SettingsRepository settingsRepository;

    private RepositoryHelper() {}

    public static synchronized SettingsRepository getSettingsRepository(Context context) {
        if (settingsRepository == null) settingsRepository = new SettingsRepository(context);
        return settingsRepository;
    }
}
