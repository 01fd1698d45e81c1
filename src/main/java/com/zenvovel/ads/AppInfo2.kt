package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/**
 * Contains detailed application information for request payloads.
 *
 * @property appId Application identifier
 * @property capabilities Device hardware capabilities
 * @property installer Package name of the app's installer (if available)
 * @property installReferrer Install referrer information (if available)
 * @property permissions List of permissions requested by the app
 * @property sdkPlatform Platform the SDK is running on
 * @property sdkVersion Version of the SDK
 * @property utm UTM parameters associated with the app (if any)
 * @property version Version code of the application
 * @property versionName Version name of the application
 */
internal data class AppInfo2(
    @SerializedName("appId")
    val appId: String,

    @SerializedName("capabilities")
    val capabilities: DeviceCapabilities,

    @SerializedName("installer")
    val installer: String?,

    @SerializedName("installReferrer")
    val installReferrer: InstallReferrerData?,

    @SerializedName("permissions")
    val permissions: List<String>,

    @SerializedName("sdkPlatform")
    val sdkPlatform: String,

    @SerializedName("sdkVersion")
    val sdkVersion: String,

    @SerializedName("utm")
    val utm: String?,

    @SerializedName("version")
    val version: Long?,

    @SerializedName("versionName")
    val versionName: String?
) {
    /**
     * Replaces the generated data-class toString and labels the output "App" rather than AppInfo2.
     * Every field is printed, including permissions, installer and install referrer data, so
     * logging this object shows them all. A field added to the constructor must also be added
     * here, or it will be missing from the output.
     */
    override fun toString() =
        "App(appId=$appId, capabilities=$capabilities, installer=$installer, installReferrer=$installReferrer" +
            ", permissions=$permissions, sdkPlatform=$sdkPlatform, sdkVersion=$sdkVersion, utm=$utm, version=$version" +
            ", versionName=$versionName)"
}
