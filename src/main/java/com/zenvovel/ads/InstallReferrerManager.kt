/*
 * Runs a referrer lookup through AsyncManager that prefers a copy stored as JSON in shared
 * preferences and otherwise asks Play's client, which is built once and kept in cachedClient. A
 * non-null result starts InstallReferrerRecorder, and any failure along the way yields null.
 */
package com.zenvovel.ads

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.google.gson.reflect.TypeToken
import com.zenvovel.ads.utils.AsyncManager

/**
 * Loads the install referrer, either from the preferences or from Play's
 * install referrer client, and stores it once it has been fetched.
 */
internal object InstallReferrerManager : AsyncManager<InstallReferrerData?>() {

    // Built on first use and reused afterwards.
    private var cachedClient: InstallReferrerClient? = null

    fun fetchAsync(context: Context) = fetchAsync {
        // The recorder runs only when a referrer was actually found.
        loadOrFetch(context).also { referrer ->
            if (referrer != null) InstallReferrerRecorder.recordWhenReady(context)
        }
    }

    private suspend fun loadOrFetch(context: Context): InstallReferrerData? {
        return runCatching {
            // A saved key skips the client entirely; if that key holds JSON that fails to parse,
            // the result is null rather than a fresh fetch.
            if (hasStoredReferrer(context)) {
                readStoredReferrer(context)
            } else {
                // A parse failure inside the callback becomes null, and that null is still passed
                // to saveReferrer.
                InstallReferrerAwaiter.await(getClient(context)) { client ->
                    runCatching { client.installReferrer?.let(ReferrerDetailsParser::parse) }.getOrNull()
                }.also { saveReferrer(context, it) }
            }
        }.getOrNull()
    }

    private fun getClient(context: Context) = cachedClient
        ?: buildClient(context).also { cachedClient = it }

    /**
     * Checks only that the key is present, not that its value parses.
     */
    fun hasStoredReferrer(context: Context) = PreferencesProvider.getPreferences(context)
        .contains(Keys.INSTALL_REFERRER)

    fun readStoredReferrer(context: Context): InstallReferrerData? {
        val preferences = PreferencesProvider.getPreferences(context)
        return runCatching {
            preferences
                .getString(Keys.INSTALL_REFERRER, null)
                ?.let {
                    JsonParser.fromJson<InstallReferrerData>(
                        it,
                        object : TypeToken<InstallReferrerData>() {}.type
                    )
                }
        }.getOrNull()
    }

    private fun buildClient(context: Context) =
        InstallReferrerClient.newBuilder(context).build()

    private fun saveReferrer(context: Context, referrer: InstallReferrerData?) {
        val editor = PreferencesProvider.getPreferences(context).edit()
        editor.putJson(Keys.INSTALL_REFERRER, referrer)
        editor.apply()
    }

    private object Keys {
        const val INSTALL_REFERRER = "installReferrer"
    }
}
