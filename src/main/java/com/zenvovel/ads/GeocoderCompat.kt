/*
 * Reverse-geocodes as a suspend call, choosing the API by platform level. Below Android 13 it runs
 * the deprecated blocking lookup on the caller's thread and turns a null list into an empty one.
 * From Android 13 it uses the listener form and resumes when the listener fires.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Throws(IOException::class)
suspend fun Geocoder.getFromLocationSuspend(latitude: Double, longitude: Double, maxResults: Int) =
    suspendCoroutine<List<Address>> { cont ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            cont.resume(getFromLocation(latitude, longitude, maxResults).orEmpty())
        } else {
            @SuppressLint("NewApi")
            getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    cont.resume(addresses)
                }

                // A listener error is rethrown to the caller as an IOException carrying its
                // message, as the throws declaration promises.
                override fun onError(errorMessage: String?) {
                    cont.resumeWithException(IOException(errorMessage))
                }
            })
        }
    }
