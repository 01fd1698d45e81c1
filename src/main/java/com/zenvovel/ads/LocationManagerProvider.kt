/*
 * Location source that uses the platform LocationManager: it picks the first enabled provider from
 * a fixed preference list and returns that provider's cached last known location without asking
 * for a new fix.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build

@SuppressLint("MissingPermission")
internal class LocationManagerProvider(context: Context) : LocationProvider(context) {

    companion object {
        @TargetApi(Build.VERSION_CODES.S)
        private val providers = listOf(
            LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER
        )
    }

    private val locationManagerLazy = lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    // Private methods :: Location Manager

    private fun getLocationManager(): LocationManager? {
        return locationManagerLazy.value
    }

    private fun getProviders(): List<String>? {
        return getLocationManager()?.getProviders(true)
    }

    private fun findBestProvider(): String? {
        val all = getProviders() ?: return null
        // The preference follows the companion list, not the system's order, so with GPS and
        // network enabled but fused not, GPS is chosen; no match or no location service gives
        // null.
        return providers.firstOrNull(all::contains)
    }

    // Overrides

    override suspend fun getLastLocation(): Location? {
        val provider = findBestProvider()
            ?: return null

        return getLocationManager()
            ?.getLastKnownLocation(provider)
    }

}
