package com.zenvovel.ads

import android.content.Context
import android.location.Location

object LocationManager2 {

    /**
     * Returns the first location provider that is available, in order of preference.
     */
    fun firstAvailableProvider(context: Context): LocationProvider? {
        // List order is the preference order: the fused provider is checked before
        // LocationManagerProvider, and both are built anew on every call.
        return listOf(
            FusedLocationProvider(context),
            LocationManagerProvider(context)
        ).firstOrNull { it.isAvailable() }
    }

    /**
     * Returns the latest location from the first available provider,
     * or the last stored location if none could be retrieved.
     */
    suspend fun getLatest(context: Context): Location? {
        return safeGetLatest(context) ?: LastLocationStore.getLastLocation(context)
    }

    @Suppress("MissingPermission")
    private suspend fun safeGetLatest(context: Context): Location? {
        // Any provider failure becomes null, so getLatest falls back to the stored location.
        return runCatching {
            firstAvailableProvider(context)?.getLastLocation().also { location ->
                location?.let {
                    // Only non-null results are saved, so the store keeps the last real fix.
                    LastLocationStore.saveLocation(context, it)
                }
            }
        }.getOrNull()
    }
}
