/*
 * Reads battery health, charger type, charge percentage and status from the sticky battery-changed
 * broadcast and maps the raw values to typed values. The broadcast is fetched once, lazily, and
 * every property reads that same snapshot, so values reflect the moment of first access. Each
 * property yields null when no broadcast is available, and temperature always yields null.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

internal open class BatteryInfoProvider(context: Context): BatteryDataSource {

    /**
     * Registering a null receiver only returns the current sticky Intent without subscribing to
     * updates, and the result may be null.
     */
    private val batteryIntent by lazy {
        context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override val health get() = run {
        val health = batteryIntent?.getIntExtra(
            BatteryManager.EXTRA_HEALTH,
            -1
        ) ?: return@run null

        BatteryHealth.fromValue(health)
    }

    override val plugged get() = run {
        val plugged = batteryIntent?.getIntExtra(
            BatteryManager.EXTRA_PLUGGED,
            -1
        ) ?: return@run null

        BatteryPlugged.fromValue(plugged)
    }

    override val level get() = runCatching {
        val intent = requireNotNull(batteryIntent)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // A missing extra keeps its -1 default and fails here, so level becomes null. For example,
        // level 45 with scale 50 gives 4500 / 50 = 90.
        require(level >= 0 && scale > 0)
        ((level * 100).toDouble() / scale).toInt()
    }.getOrNull()

    override val status get() = run {
        val status = batteryIntent?.getIntExtra(
            BatteryManager.EXTRA_STATUS,
            -1
        ) ?: return@run null

        BatteryStatus.fromValue(status)
    }

    override val temperature: Int? get() {
        return null
    }

}
