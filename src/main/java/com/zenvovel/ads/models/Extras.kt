package com.zenvovel.ads.models

import com.google.gson.annotations.SerializedName

/** Extra key/value pairs that travel with a network config or an ad event. */
data class Extras(
    @SerializedName("values")
    val values: Map<String, String> = emptyMap()
)
