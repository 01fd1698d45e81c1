/*
 * Merges two battery sources into one, answering each property from the first source that returns
 * a non-null value without throwing.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

internal class BatteryInfoProvider3(context: Context) : BatteryDataSource {

    /**
     * List order sets priority: BatteryInfoProvider2 is asked first, and BatteryInfoProvider only
     * when the first gives null or throws.
     */
    private val sources = listOf(
        BatteryInfoProvider2(context),
        BatteryInfoProvider(context)
    )

    /**
     * Sequences are lazy, so later sources are read only after earlier ones fail; if all fail, the
     * result is null.
     */
    private val Sequence<BatteryDataSource>.plugged: BatteryPlugged?
        get() = mapNotNull { it.runCatching { plugged }.getOrNull() }
            .firstOrNull()

    private val Sequence<BatteryDataSource>.level: Int?
        get() = mapNotNull { it.runCatching { level }.getOrNull() }
            .firstOrNull()

    private val Sequence<BatteryDataSource>.temperature: Int?
        get() = mapNotNull { it.runCatching { temperature }.getOrNull() }
            .firstOrNull()

    private val Sequence<BatteryDataSource>.health: BatteryHealth?
        get() = mapNotNull { it.runCatching { health }.getOrNull() }
            .firstOrNull()

    private val Sequence<BatteryDataSource>.status: BatteryStatus?
        get() = mapNotNull { it.runCatching { status }.getOrNull() }
            .firstOrNull()

    /**
     * A new sequence on every read, so each property access queries the sources again and nothing
     * is cached.
     */
    private val sequence
        get() = sources.asSequence()

    /* Properties */

    override val plugged get() = sequence.plugged
    override val level get() = sequence.level
    override val temperature get() = sequence.temperature
    override val health get() = sequence.health
    override val status get() = sequence.status

}
