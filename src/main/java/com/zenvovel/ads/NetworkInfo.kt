package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.network.models.NetworkType

/**
 * Network part of a data request (AppInfoCollector): the active network's transport, whether a
 * network is connected, and the mobile operator's MCC/MNC; a value that can't be told is null.
 */
internal data class NetworkInfo(
    @SerializedName("type") val type: NetworkType?,
    @SerializedName("connected") val connected: Boolean?,
    @SerializedName("operator") val operator: MccMnc?
)
