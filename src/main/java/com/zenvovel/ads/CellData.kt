package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.cellular.CellConnection
import com.zenvovel.ads.cellular.CellType

/** One cell the device sees: connection, identity, signal and kind (CellInfoMapper). */
internal data class CellData(
    @SerializedName("connection") val connection: CellConnection?,
    @SerializedName("identity") val identity: IdentityResult?,
    @SerializedName("signal") val signal: CellSignalInfo?,
    @SerializedName("type") val type: CellType?
)
