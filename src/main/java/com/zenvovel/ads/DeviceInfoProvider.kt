/*
 * Builds a DeviceInfo holding the configured application id; getInfoOrNull turns any exception
 * from fetchInfo into null.
 */
package com.zenvovel.ads

import android.content.Context

internal object DeviceInfoProvider {

    fun getInfoOrNull(context: Context) =
        runCatching { fetchInfo(context) }.getOrNull()

    fun fetchInfo(context: Context): DeviceInfo {
        val configuration = AdsConfig.getInstance(context)
        return DeviceInfo(
            applicationId = configuration.applicationId,
        )
    }

}
