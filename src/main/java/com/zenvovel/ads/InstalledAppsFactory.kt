package com.zenvovel.ads

import android.content.Context

/** The apps installed on the device that PackageManager lets this app see, by package name. */
internal object InstalledAppsFactory {

    fun create(context: Context): List<String> =
        context.packageManager.getInstalledPackages(0).map { it.packageName }.sorted()
}
