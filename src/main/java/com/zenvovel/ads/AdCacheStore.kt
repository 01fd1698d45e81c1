package com.zenvovel.ads

import android.content.Context

/** A cached ad result of one ad unit and when it was stored. */
internal data class AdCacheEntry(
    val adUnitId: String,
    val adResult: AdResult,
    val storedAt: Long = System.currentTimeMillis()
) {
    fun isExpired(ttl: Long) = System.currentTimeMillis() - storedAt > ttl
}

/** The ad cache table: one entry per ad unit. */
internal interface AdCacheDao {
    fun insert(entry: AdCacheEntry)
    fun get(adUnitId: String): AdCacheEntry?
}

/** The SDK's store; the ad cache is kept as JSON in the SDK's preferences, one key per ad unit. */
internal class AdDatabase(private val context: Context) {

    private val adCacheDao = object : AdCacheDao {
        override fun insert(entry: AdCacheEntry) {
            PreferencesProvider.getPreferences(context).edit().putJson(KEY_PREFIX + entry.adUnitId, entry).apply()
        }

        override fun get(adUnitId: String): AdCacheEntry? =
            PreferencesProvider.getPreferences(context).getJson(KEY_PREFIX + adUnitId, AdCacheEntry::class)
    }

    fun adCacheDao(): AdCacheDao = adCacheDao

    private companion object {
        const val KEY_PREFIX = "adCache_"
    }
}

internal object DatabaseProvider {
    @Volatile private var database: AdDatabase? = null

    fun get(context: Context): AdDatabase =
        database ?: synchronized(this) { database ?: AdDatabase(context.applicationContext ?: context).also { database = it } }
}
