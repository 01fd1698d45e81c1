/*
 * Stores a location in the SDK preferences as one comma-joined string and rebuilds it on read.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Location

/** Keeps the last location found, for when no provider gives one. */
internal object LastLocationStore {
    fun saveLocation(context: Context, location: Location) {
        PreferencesProvider.getPreferences(context).edit()
            .putString("lastLocation", "${location.latitude},${location.longitude},${location.time},${location.accuracy}")
            .apply()
    }

    fun getLastLocation(context: Context): Location? = runCatchingOrNull {
        // Parts come back in the order saveLocation wrote them: latitude, longitude, time,
        // accuracy. A missing value or an unparsable part throws here, inside runCatchingOrNull.
        val (lat, lon, time, accuracy) = PreferencesProvider.getPreferences(context).getString("lastLocation", null)!!.split(",")
        Location("stored").apply { latitude = lat.toDouble(); longitude = lon.toDouble(); this.time = time.toLong(); this.accuracy = accuracy.toFloat() }
    }
}
