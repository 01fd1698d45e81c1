package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/** Hardware capabilities in the app part of a request (AppInfo2): the device's system features. */
internal data class DeviceCapabilities(
    @SerializedName("features") val features: List<String>
)
