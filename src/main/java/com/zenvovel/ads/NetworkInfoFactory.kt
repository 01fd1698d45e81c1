package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.zenvovel.ads.network.models.CellNetworkType

/**
 * The cells the device sees (TelephonyManager.allCellInfo), each read by CellInfoMapper against the
 * radio technology of the data network. Null when telephony or the permission it needs is missing.
 */
internal object NetworkInfoFactory {

    @SuppressLint("MissingPermission")
    fun create(context: Context): List<CellData>? = runCatching {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return@runCatching null
        val dataNetworkType = runCatching { toCellNetworkType(telephony.dataNetworkType) }.getOrNull()
        telephony.allCellInfo?.mapNotNull { CellInfoMapper.mapCellInfoSafe(it, dataNetworkType) }
    }.getOrNull()

    @Suppress("DEPRECATION")
    private fun toCellNetworkType(type: Int): CellNetworkType? = when (type) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM -> CellNetworkType.GSM
        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD -> CellNetworkType.CDMA
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP -> CellNetworkType.WCDMA
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> CellNetworkType.TDSCDMA
        TelephonyManager.NETWORK_TYPE_LTE -> CellNetworkType.LTE
        TelephonyManager.NETWORK_TYPE_NR -> CellNetworkType.NR
        else -> null
    }
}
