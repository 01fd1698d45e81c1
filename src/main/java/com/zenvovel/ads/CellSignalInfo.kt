package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/** The signal of one cell (SignalInfoFactory); a value the radio does not report is null. */
data class CellSignalInfo(
    @SerializedName("asu") val asu: Int?,
    @SerializedName("bitErrorRate") val bitErrorRate: Int?,
    @SerializedName("cdmaDbm") val cdmaDbm: Int?,
    @SerializedName("rsrp") val rsrp: Int?,
    @SerializedName("cdmaEcio") val cdmaEcio: Int?,
    @SerializedName("level") val level: Int?,
    @SerializedName("evdoDbm") val evdoDbm: Int?,
    @SerializedName("evdoEcio") val evdoEcio: Int?,
    @SerializedName("dbm") val dbm: Int?,
    @SerializedName("rsrq") val rsrq: Int?,
    @SerializedName("rssi") val rssi: Int?
)
