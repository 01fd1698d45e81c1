package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/** Makes the Play services location client, on first use of the provider. */
internal class FusedClientFactory(private val context: Context) : () -> FusedLocationProviderClient {
    override fun invoke(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
}
