/*
 * Reads download settings from the app's default SharedPreferences, each getter supplying its
 * default while the key is unset. downloadDirectory and unmeteredConnectionsOnly read the same
 * keys as getDownloadPath and isWifiOnly.
 */
package com.seldetia.ui.downloadmanager.core.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import com.seldetia.ui.downloadmanager.ui.main.DownloadManagerFragment;

/** The download settings, kept in the default preferences: folder, how many downloads, which networks. */
public class SettingsRepository {
    public final Context context;
    public final SharedPreferences prefs;

    public SettingsRepository(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public String getDownloadPath() {
        // The default is the file Uri string of DownloadManagerFragment's downloads folder, so
        // callers get a Uri string rather than a bare path.
        return prefs.getString("download_path", Uri.fromFile(DownloadManagerFragment.downloadsDir(context)).toString());
    }

    public String downloadDirectory() {
        return getDownloadPath();
    }

    public int getMaxDownloads() {
        // 3 while unset.
        return prefs.getInt("max_downloads", 3);
    }

    public int maxDownloadRetries() {
        // 5 while unset.
        return prefs.getInt("max_download_retries", 5);
    }

    public boolean isWifiOnly() {
        // Off while unset; unmeteredConnectionsOnly answers with this same value.
        return prefs.getBoolean("wifi_only", false);
    }

    public boolean unmeteredConnectionsOnly() {
        return isWifiOnly();
    }
}
