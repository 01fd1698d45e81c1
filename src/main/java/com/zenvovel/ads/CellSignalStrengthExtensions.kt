package com.zenvovel.ads

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import com.zenvovel.ads.network.models.CellNetworkType

// The values of one kind of signal that SignalInfoFactory reads; null where the signal is of
// another kind, the API level lacks the value, or the radio reports it unavailable.

private fun Int.orNull() = takeIf { it != CellInfo.UNAVAILABLE }

internal fun CellSignalStrength.bitErrorRate(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) (this as? CellSignalStrengthGsm)?.bitErrorRate?.orNull() else null

internal fun CellSignalStrength.cdmaDbm(): Int? = (this as? CellSignalStrengthCdma)?.cdmaDbm?.orNull()

internal fun CellSignalStrength.cdmaEcio(): Int? = (this as? CellSignalStrengthCdma)?.cdmaEcio?.orNull()

internal fun CellSignalStrength.evdoDbm(): Int? = (this as? CellSignalStrengthCdma)?.evdoDbm?.orNull()

internal fun CellSignalStrength.evdoEcio(): Int? = (this as? CellSignalStrengthCdma)?.evdoEcio?.orNull()

internal fun CellSignalStrength.rsrq(): Int? = (this as? CellSignalStrengthLte)?.rsrq?.orNull()

internal fun CellSignalStrength.rssi(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) (this as? CellSignalStrengthLte)?.rssi?.orNull() else null

/** RSRP of an LTE cell, or the SS-RSRP of an NR cell, for the data network type given. */
internal fun CellSignalStrength.rsrp(networkType: CellNetworkType): Int? = when {
    networkType == CellNetworkType.LTE -> (this as? CellSignalStrengthLte)?.rsrp?.orNull()
    networkType == CellNetworkType.NR && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
        (this as? CellSignalStrengthNr)?.ssRsrp?.orNull()
    else -> null
}
