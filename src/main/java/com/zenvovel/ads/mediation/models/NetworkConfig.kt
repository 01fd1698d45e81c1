package com.zenvovel.ads.mediation.models

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.models.Extras

/** One mediated network of the SDK config: the adapter's class name and its extras. */
data class NetworkConfig(
    @SerializedName("name")
    val name: String,
    @SerializedName("extras")
    val extras: Extras?
)
