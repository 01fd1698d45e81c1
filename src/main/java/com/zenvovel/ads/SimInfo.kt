package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

/** A snapshot of the battery (SimInfoReader); a value the device does not report is null. */
internal data class SimInfo(
    @SerializedName("temperature") val temperature: Int?,
    @SerializedName("health") val health: BatteryHealth?,
    @SerializedName("level") val level: Int?,
    @SerializedName("plugged") val plugged: BatteryPlugged?,
    @SerializedName("status") val status: BatteryStatus?
)
