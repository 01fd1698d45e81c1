package com.zenvovel.ads.battery

import android.os.BatteryManager

/** BatteryManager's BATTERY_PLUGGED_* values (0: on battery) as the ad server names them. */
enum class BatteryPlugged(val value: Int) {
    UNPLUGGED(0), AC(BatteryManager.BATTERY_PLUGGED_AC), USB(BatteryManager.BATTERY_PLUGGED_USB),
    WIRELESS(BatteryManager.BATTERY_PLUGGED_WIRELESS), DOCK(BatteryManager.BATTERY_PLUGGED_DOCK);

    companion object { fun fromValue(value: Int) = entries.firstOrNull { it.value == value } }
}
