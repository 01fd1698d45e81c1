package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.user.UserGender

/** User part of a data request: age and gender (only with consent) and the app's own user id. */
data class UserData(
    @SerializedName("age")
    val age: Int?,
    @SerializedName("gender")
    val gender: UserGender?,
    @SerializedName("externalUserId")
    val externalUserId: String?
)
