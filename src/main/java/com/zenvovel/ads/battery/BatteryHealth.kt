package com.zenvovel.ads.battery

import android.os.BatteryManager

/** BatteryManager's BATTERY_HEALTH_* values as the ad server names them. */
enum class BatteryHealth(val value: Int) {
    UNKNOWN(BatteryManager.BATTERY_HEALTH_UNKNOWN), GOOD(BatteryManager.BATTERY_HEALTH_GOOD),
    OVERHEAT(BatteryManager.BATTERY_HEALTH_OVERHEAT), DEAD(BatteryManager.BATTERY_HEALTH_DEAD),
    OVER_VOLTAGE(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE), UNSPECIFIED_FAILURE(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE),
    COLD(BatteryManager.BATTERY_HEALTH_COLD);

    companion object { fun fromValue(value: Int) = entries.firstOrNull { it.value == value } }
}
