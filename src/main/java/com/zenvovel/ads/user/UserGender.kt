package com.zenvovel.ads.user

import com.google.gson.annotations.SerializedName

/** The user's gender as the ad server takes it. */
enum class UserGender {
    @SerializedName("male") MALE,
    @SerializedName("female") FEMALE,
    @SerializedName("other") OTHER
}
