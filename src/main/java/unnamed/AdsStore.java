/*
 * Stores the ads settings as JSON in shared preferences under one key, so each save replaces the
 * previous value.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seldetia.data.model.ads.Ads;

/** Keeps the last ads settings from the server. */
public final class AdsStore {
    public static final String KEY_ADS = "ads_settings";
    public final SharedPreferences prefs;

    public AdsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void save(Ads ads) {
        // apply writes in the background, so save returns before the value reaches disk.
        prefs.edit().putString(KEY_ADS, new Gson().toJson(ads)).apply();
    }
}
