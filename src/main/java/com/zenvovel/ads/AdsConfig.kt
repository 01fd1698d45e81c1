/*
 * Reads the host app's manifest meta-data once and exposes selected entries as lazy values on a
 * singleton built from the application context. Every value derives from metadata, so when the
 * lookup throws or finds no meta-data, each of them is null.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.zenvovel.ads.extensions.getCompatApplicationInfo
import com.zenvovel.ads.extensions.optString

internal class AdsConfig private constructor(app: Application) {

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: AdsConfig? = null

        fun getInstance(context: Context) = instance ?: AdsConfig(context).also {
            instance = it
        }

    }

    constructor(context: Context) : this(context.applicationContext as Application)

    val metadata by lazy {
        runCatching {
            val pm = app.packageManager
            val name = app.packageName
            pm.getCompatApplicationInfo(name, PackageManager.GET_META_DATA).metaData
        }.getOrNull()
    }

    val applicationId by lazy {
        metadata?.getString("com.google.android.gms.ads.APPLICATION_ID")
    }

    /**
     * Keeps only the meta-data keys whose value equals the mediation marker string, for example an
     * adapter key mapped to it; the list is null when there is no meta-data.
     */
    val mediationKeys by lazy {
        metadata?.keySet()?.filter {
            metadata?.optString(it) == "com.zenvovel.ads.mediation"
        }
    }

    val utm by lazy {
        metadata?.getString("com.zenvovel.ads.utm")
    }
}
