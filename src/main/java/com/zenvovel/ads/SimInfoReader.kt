package com.zenvovel.ads

import android.content.Context

/**
 * Utility helper for reading battery information.
 */
internal object SimInfoReader {

    /**
     * Reads the current battery info as a lightweight [SimInfo] snapshot.
     * @return a new [SimInfo] instance or null if reading fails.
     */
    fun readSimInfo(context: Context) = runCatching {
        // An exception while building the provider or reading any property makes the whole result
        // null, never a partial snapshot.
        val phoneProvider = BatteryInfoProvider(context)
        SimInfo(
            temperature = phoneProvider.temperature,
            health = phoneProvider.health,
            level = phoneProvider.level,
            plugged = phoneProvider.plugged,
            status = phoneProvider.status
        )
    }.getOrNull()

}
