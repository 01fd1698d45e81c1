/*
 * Watches the default shared preferences for the IAB TCF consent string. It forwards the value
 * present at init, and each later non-empty value, to ConsentManager together with the stored
 * application context.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.extensions.requireNotEmpty

@SuppressLint("StaticFieldLeak")
internal object ConsentPreferences {

    private const val IAB_TC_STRING = "IABTCF_TCString"

    private val gate = AtomicFlag()

    /**
     * This is set in init before the listener is registered, because updateTcString needs it.
     */
    private lateinit var context: Context

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == IAB_TC_STRING) {
            updateTcString(preferences)
        }
    }

    /**
     * Returns false when the string is missing or empty, or when any call throws.
     */
    private fun updateTcString(preferences: SharedPreferences) = runCatching {
        val tcString = preferences.getString(IAB_TC_STRING, null)
        tcString.requireNotEmpty()
        ZenvovelLog.d("Detected IAB TC string: $tcString")
        ConsentManager.setTcString(context, tcString)
    }.isSuccess

    /**
     * Any exception, including one from gate.acquire(), makes init return false.
     */
    fun init(context: Context) = runCatching {
        gate.acquire()
        this.context = context.applicationContext

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        updateTcString(preferences)
    }.isSuccess
}
