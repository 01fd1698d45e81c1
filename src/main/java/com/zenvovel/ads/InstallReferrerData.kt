/*
 * Holds install referrer details, with Gson keys pinned by SerializedName so that renaming a
 * property keeps the same JSON keys.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class InstallReferrerData(
    @SerializedName("clickTime")
    val clickTime: Date?,
    @SerializedName("installTime")
    val installTime: Date?,
    @SerializedName("referrer")
    val referrer: String,
    @SerializedName("version")
    val version: String?
) {

    /**
     * Replaces the data-class default only so that the printed name reads InstallReferrer.
     */
    override fun toString() =
        "InstallReferrer(clickTime=$clickTime, installTime=$installTime, referrer=$referrer, version=$version)"

}
