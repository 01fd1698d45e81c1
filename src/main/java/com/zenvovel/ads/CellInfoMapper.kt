/*
 * Converts a platform CellInfo into CellData by testing its concrete subclass three times, once
 * each for identity, signal strength and CellType. It reads connection status only on API 28 and
 * above. Identity and signal details are delegated to IdentityResolver and SignalInfoFactory.
 * mapCellInfoSafe returns null if any step throws.
 */
package com.zenvovel.ads

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import com.zenvovel.ads.cellular.CellConnection
import com.zenvovel.ads.cellular.CellType
import com.zenvovel.ads.network.models.CellNetworkType

internal object CellInfoMapper {

    fun mapCellInfoSafe(
        cellInfo: CellInfo,
        dataNetworkType: CellNetworkType?
    ) = runCatching {
        mapCellInfo(cellInfo, dataNetworkType)
    }.getOrNull()

    private fun mapCellInfo(
        cellInfo: CellInfo,
        dataNetworkType: CellNetworkType?
    ): CellData {
        // cellConnectionStatus exists only from API 28, so older devices get a null connection.
        val connection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            CellConnection.fromStatus(cellInfo.cellConnectionStatus) else null

        // A subclass outside this list yields null identity, signal and type, while connection may
        // still be set.
        val identity = when {
            cellInfo is CellInfoCdma -> cellInfo.cellIdentity
            cellInfo is CellInfoGsm -> cellInfo.cellIdentity
            cellInfo is CellInfoLte -> cellInfo.cellIdentity
            // The SDK check comes first so that, on releases before API 29, the short-circuit
            // skips the CellInfoNr and CellInfoTdscdma type tests.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> cellInfo.cellIdentity
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma -> cellInfo.cellIdentity
            cellInfo is CellInfoWcdma -> cellInfo.cellIdentity
            else -> null
        }?.let { IdentityResolver.resolveIdentity(it) }

        // Branch order mirrors the identity block and the type block below, so a new cell kind
        // must be added to all three.
        val signalStrength = when {
            cellInfo is CellInfoCdma -> cellInfo.cellSignalStrength
            cellInfo is CellInfoGsm -> cellInfo.cellSignalStrength
            cellInfo is CellInfoLte -> cellInfo.cellSignalStrength
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> cellInfo.cellSignalStrength
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma -> cellInfo.cellSignalStrength
            cellInfo is CellInfoWcdma -> cellInfo.cellSignalStrength
            else -> null
        }?.let { SignalInfoFactory.getSignalInfo(it, dataNetworkType) }

        val type = when {
            cellInfo is CellInfoCdma -> CellType.CDMA
            cellInfo is CellInfoGsm -> CellType.GSM
            cellInfo is CellInfoLte -> CellType.LTE
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> CellType.NR
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma -> CellType.TDSCDMA
            cellInfo is CellInfoWcdma -> CellType.WCDMA
            else -> null
        }

        // For example, a CellInfoLte on API 30 gives connection status, the LTE identity, LTE
        // signal info and CellType.LTE.
        return CellData(connection, identity, signalStrength, type)
    }

}
