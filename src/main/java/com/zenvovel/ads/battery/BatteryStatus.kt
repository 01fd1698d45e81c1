package com.zenvovel.ads.battery

import android.os.BatteryManager

/** BatteryManager's BATTERY_STATUS_* values as the ad server names them. */
enum class BatteryStatus(val value: Int) {
    UNKNOWN(BatteryManager.BATTERY_STATUS_UNKNOWN), CHARGING(BatteryManager.BATTERY_STATUS_CHARGING),
    DISCHARGING(BatteryManager.BATTERY_STATUS_DISCHARGING), NOT_CHARGING(BatteryManager.BATTERY_STATUS_NOT_CHARGING),
    FULL(BatteryManager.BATTERY_STATUS_FULL);

    companion object { fun fromValue(value: Int) = entries.firstOrNull { it.value == value } }
}
