package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/** The creative format of an ad response. */
enum class AdFormat {
    @SerializedName("image") IMAGE
}
