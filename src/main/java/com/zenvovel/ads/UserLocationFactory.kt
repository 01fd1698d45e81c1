/*
 * Builds a UserLocation from a given Location or the latest known one, and can fill in address
 * fields by reverse geocoding. Any failure, such as missing location consent or no location at
 * all, makes create return null instead of throwing.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.zenvovel.ads.consent.ConsentManager
import java.util.Date
import java.util.Locale

internal object UserLocationFactory {

    suspend fun create(
        context: Context,
        value: Location?,
        reverse: Boolean
    ) = runCatching {
        // Throws inside runCatching when consent is missing, so create returns null before any
        // location is read.
        require(ConsentManager.canCollectLocation(context))

        // The passed value takes priority; LocationManager2.getLatest is asked only when the value
        // is null.
        val location = requireNotNull(value ?: LocationManager2.getLatest(context))
        val latitude = location.latitude
        val longitude = location.longitude

        // Reverse geocoding runs only on request. A failed lookup gives a null address, which
        // leaves the address fields null without failing the whole call.
        val address = if (reverse) getAddress(context, latitude, longitude) else null

        UserLocation(
            accuracy = UserLocation.Accuracy(
                horizontal = location.accuracy,
                vertical = location.verticalAccuracyMeters
            ),
            adminArea = address?.adminArea,
            altitude = location.altitude,
            bearing = location.bearing,
            city = address?.locality,
            country = address?.countryCode,
            date = Date(location.time),
            feature = address?.featureName,
            latitude = latitude,
            longitude = longitude,
            postalCode = address?.postalCode,
            provider = location.provider,
            speed = UserLocation.Speed(
                accuracy = location.speedAccuracyMetersPerSecond,
                value = location.speed
            ),
            subAdminArea = address?.subAdminArea,
            subLocality = address?.subLocality,
            subThoroughfare = address?.subThoroughfare,
            thoroughfare = address?.thoroughfare
        )
    }.getOrNull()

    // Address

    private suspend fun getAddress(
        context: Context,
        latitude: Double,
        longitude: Double
    ) = runCatching {
        // Locale.US fixes the language of the returned address names. Asking for one result and
        // taking the first gives null when nothing matches.
        val geocoder = Geocoder(context, Locale.US)
        geocoder.getFromLocationSuspend(latitude, longitude, 1)?.firstOrNull()
    }.getOrNull()
}
