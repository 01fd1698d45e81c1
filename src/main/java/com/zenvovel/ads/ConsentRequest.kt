package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.consent.models.ConsentData

/**
 * Request model carrying consent data.
 *
 * @property assetKey Asset key
 * @property auid Application user identifier
 * @property consent User consent data
 * @property udid User device identifier
 */
data class ConsentRequest(
    @SerializedName("assetKey")
    val assetKey: String,

    @SerializedName("auid")
    val auid: String,

    @SerializedName("consent")
    val consent: ConsentData,

    @SerializedName("udid")
    val udid: String?
)
