package com.zenvovel.ads

import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

/** One way to read the battery; null when that way can't tell. */
internal interface BatteryDataSource {
    val health: BatteryHealth?
    val plugged: BatteryPlugged?
    val level: Int?
    val status: BatteryStatus?
    val temperature: Int?
}
