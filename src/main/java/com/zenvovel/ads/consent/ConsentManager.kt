package com.zenvovel.ads.consent

import android.content.Context
import com.zenvovel.ads.PreferencesProvider
import com.zenvovel.ads.consent.models.ConsentData

/**
 * Keeps the consent the app's CMP wrote (the IAB TC string, see ConsentPreferences) in the SDK's
 * preferences. Device and location data are collected only once a consent string is known.
 */
object ConsentManager {

    private const val KEY_TC_STRING = "consentTcString"

    fun get(context: Context): ConsentData? =
        PreferencesProvider.getPreferences(context).getString(KEY_TC_STRING, null)?.let { ConsentData(it) }

    fun setTcString(context: Context, tcString: String?) {
        PreferencesProvider.getPreferences(context).edit().putString(KEY_TC_STRING, tcString).apply()
    }

    fun canCollectData(context: Context): Boolean = get(context) != null

    fun canCollectLocation(context: Context): Boolean = canCollectData(context)
}
