package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/** Device part of a data request: the application id from the app's SDK config. */
internal data class DeviceInfo(
    @SerializedName("applicationId")
    val applicationId: String?
)
