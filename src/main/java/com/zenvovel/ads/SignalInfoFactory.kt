/*
 * Converts a CellSignalStrength into a CellSignalInfo snapshot, returning null if reading any
 * field throws.
 */
package com.zenvovel.ads

import android.telephony.CellSignalStrength
import com.zenvovel.ads.network.models.CellNetworkType

object SignalInfoFactory {

    fun getSignalInfo(
        strength: CellSignalStrength,
        networkType: CellNetworkType?
    ): CellSignalInfo? = runCatching {
        buildSignalInfo(strength, networkType)
    }.getOrNull()

    private fun buildSignalInfo(
        strength: CellSignalStrength,
        networkType: CellNetworkType?
    ): CellSignalInfo = CellSignalInfo(
        strength.asuLevel,
        strength.bitErrorRate(),
        strength.cdmaDbm(),
        networkType?.let { strength.rsrp(it) },
        strength.cdmaEcio(),
        strength.level,
        strength.evdoDbm(),
        strength.evdoEcio(),
        strength.dbm,
        strength.rsrq(),
        strength.rssi()
    )

}
