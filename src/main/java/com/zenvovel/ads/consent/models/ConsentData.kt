package com.zenvovel.ads.consent.models

import com.google.gson.annotations.SerializedName

/** The user's consent as the SDK keeps and sends it: the IAB TCF string (null when none is known). */
data class ConsentData(
    @SerializedName("iabString")
    val iabString: String?
)
