/*
 * Gson-mapped description of a mediation adapter, with its id, adapter version and optional
 * network version.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class MediationAdapter2(

    @SerializedName("id")
    val id: String,

    @SerializedName("networkVersion")
    val networkVersion: String?,

    @SerializedName("version")
    val version: String

) {

    /**
     * Prints the name MediationAdapter, without the 2 of this type's name.
     */
    override fun toString(): String =
        "MediationAdapter(id=$id, networkVersion=$networkVersion, version=$version)"

}
