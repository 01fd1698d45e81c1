/*
 * Describes an ad bid request whose fields Gson serializes under the names in @SerializedName.
 * Constructor values are fixed. The four size fields start null and are filled only by applySize,
 * so they stay null unless it is called before serialization.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.device.Dimensions

internal class BidRequest(

    @SerializedName("adUnitId")
    private val adUnitId: String,

    @SerializedName("agent")
    private val agent: String?,

    @SerializedName("bidTokens")
    private val bidTokens: Map<String, String>?,

    @SerializedName("childDirected")
    private val childDirected: Boolean,

    @SerializedName("maxContentRating")
    private val maxContentRating: AdContentRating?,

    @SerializedName("test")
    private val test: Boolean?,

    @SerializedName("type")
    private val type: AdType,

) : DataCollectionTarget() {

    @SerializedName("adHeight")
    private var adHeight: Int? = null

    @SerializedName("adHeightDp")
    private var adHeightDp: Int? = null

    @SerializedName("adWidth")
    private var adWidth: Int? = null

    @SerializedName("adWidthDp")
    private var adWidthDp: Int? = null

    /**
     * A null size sets all four fields back to null. Pixel values are taken as they are, and dp
     * values come from Dimensions using the given context.
     */
    fun applySize(context: Context, size: Dimensions?) {
        adHeight = size?.height
        adHeightDp = size?.heightDp(context)
        adWidth = size?.width
        adWidthDp = size?.widthDp(context)
    }

}
