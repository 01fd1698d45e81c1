/*
 * Holds an error code and description read by Gson, each null when the field is absent.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null
)
