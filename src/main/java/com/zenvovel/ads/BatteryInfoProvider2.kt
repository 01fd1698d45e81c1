/*
 * Reads battery level and charging status from the system BatteryManager, overriding the getters
 * of BatteryInfoProvider. The manager is looked up once, lazily, and a failed lookup or a service
 * of the wrong type leaves it null, so these getters then return null.
 */
package com.zenvovel.ads

import android.annotation.TargetApi
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import com.zenvovel.ads.battery.BatteryStatus

internal class BatteryInfoProvider2(context: Context) : BatteryInfoProvider(context) {

    // Properties

    private val batteryManager = lazy {
        val service = Context.BATTERY_SERVICE
        runCatchingOrNull {
            context.getSystemService(service) as? BatteryManager
        }
    }

    // Getters

    private fun getBatteryManager() = batteryManager.value

    override val level get() =
        getBatteryManager()?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    // BatteryManager has no temperature property, so the next source is asked for it.
    override val temperature: Int? get() = null

    /**
     * TargetApi only silences lint for API 26 (O); it does no version check at run time.
     */
    @get:TargetApi(Build.VERSION_CODES.O)
    override val status get() = getBatteryManager()?.let {
        val value = it.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
        BatteryStatus.fromValue(value)
    }
}
