/*
 * Location source that uses the Google Play services fused client, created lazily, reads the last
 * location through reflection and suspends until the returned task completes; it reports itself
 * available only when both the base check and AvailabilityChecker pass.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

@SuppressLint("MissingPermission")
internal class FusedLocationProvider(context: Context) : LocationProvider(context) {

    companion object

    private val fusedClient = lazy(FusedClientFactory(context))

    // Private methods

    private fun getClientClass() =
        FusedLocationProviderClient::class.java

    /**
     * Any failure to find or call the method gives null, which getLastLocation returns as no
     * location.
     */
    private fun getLastLocationTask(): Task<Location>? = runCatching {
        @Suppress("UNCHECKED_CAST")
        getClientClass()
            .getMethod("getLastLocation")
            .invoke(getClient())
            as Task<Location>
    }.getOrNull()

    private fun getClient() =
        fusedClient.value

    // Overrides

    override suspend fun getLastLocation(): Location? {
        val task = getLastLocationTask() ?: return null
        return task.await()
    }

    override fun isAvailable() = super.isAvailable() &&
            AvailabilityChecker.isAvailable(this)

}
