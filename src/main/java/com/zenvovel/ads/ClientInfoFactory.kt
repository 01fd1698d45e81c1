/*
 * Builds one AppInfo2 record describing the running app: its package, version, installer, install
 * referrer, requested permissions, network capabilities, configured utm and fixed SDK platform and
 * version.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.pm.PackageManager
import com.zenvovel.ads.extensions.compatVersionCode
import com.zenvovel.ads.extensions.getCompatInstallerPackageName
import com.zenvovel.ads.extensions.getPackageInfo

internal object ClientInfoFactory {

    fun buildClientInfo(context: Context): AppInfo2 {
        val adsConfig = AdsConfig.getInstance(context)
        // Flags 0 reads only the basic package info used for the version fields; permissions need
        // a second lookup with GET_PERMISSIONS, and a null from either leaves its fields null or
        // empty.
        val packageInfo = context.getPackageInfo(0)
        val packageName = context.packageName
        // Any exception from the installer lookup leaves installer null instead of failing the
        // whole build.
        val installerPackageName = runCatching {
            context.packageManager.getCompatInstallerPackageName(packageName)
        }.getOrNull()

        return AppInfo2(
            appId = packageName,
            capabilities = NetworkInfoProvider.getCapabilities(context),
            installer = installerPackageName,
            installReferrer = InstallReferrerManager.readStoredReferrer(context),
            permissions = context.getPackageInfo(PackageManager.GET_PERMISSIONS)?.requestedPermissions?.toList().orEmpty(),
            sdkPlatform = "android",
            sdkVersion = "1.6.2",
            utm = adsConfig.utm,
            version = packageInfo?.compatVersionCode,
            versionName = packageInfo?.versionName
        )
    }

}
