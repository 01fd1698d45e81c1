package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/**
 * The ad server's answer: success, the data on success, the error on failure.
 */
data class ApiResponse<T>(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: T? = null,
    @SerializedName("error") val error: Error? = null
) {
    data class Error(@SerializedName("code") val code: Int? = null, @SerializedName("description") val description: String? = null)

    val isSuccess get() = success && error == null
    val isSuccessful get() = isSuccess
}
