/*
 * Names each advertising identifier source; Gson reads and writes each one as the lowercase string
 * in its SerializedName.
 */
package com.zenvovel.ads.identifier

import com.google.gson.annotations.SerializedName

/** Where an advertising identifier came from. */
enum class IdentifierType {
    @SerializedName("google") GOOGLE,
    @SerializedName("huawei") HUAWEI,
    @SerializedName("amazon") AMAZON,
    @SerializedName("google_app_set") GOOGLE_APP_SET
}
