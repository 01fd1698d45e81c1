package com.zenvovel.ads

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

/** A source of the device's last location; usable only with a location permission granted. */
abstract class LocationProvider(protected val context: Context) {
    abstract suspend fun getLastLocation(): Location?
    open fun isAvailable() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
}
