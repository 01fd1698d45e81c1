package com.zenvovel.ads

import android.content.Context

/** The device's hardware capabilities for the app part of a request (ClientInfoFactory). */
internal object NetworkInfoProvider {

    /** The features PackageManager reports for the device, sorted; empty when it reports none. */
    fun getCapabilities(context: Context) = DeviceCapabilities(
        features = context.packageManager.systemAvailableFeatures.orEmpty().mapNotNull { it.name }.sorted()
    )
}
