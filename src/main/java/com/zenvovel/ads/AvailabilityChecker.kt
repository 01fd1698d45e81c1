package com.zenvovel.ads

/** The fused provider is usable only when Play services location is in the app. */
internal object AvailabilityChecker {
    fun isAvailable(provider: LocationProvider) =
        runCatching { Class.forName("com.google.android.gms.location.LocationServices") }.isSuccess
}
