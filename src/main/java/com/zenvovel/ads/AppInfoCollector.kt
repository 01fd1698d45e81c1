/*
 * Builds a NetworkInfo snapshot from a connectivity checker's connection type and state, plus
 * carrier codes read from the telephony service; collectSafe turns any thrown exception into null.
 */
package com.zenvovel.ads

import android.content.Context
import android.telephony.TelephonyManager

internal object AppInfoCollector {

    fun collectSafe(context: Context): NetworkInfo? = runCatching {
        collect(context)
    }.getOrNull()


    fun collect(context: Context): NetworkInfo {
        val checker = ConnectivityManagerHelper.createChecker(context)
        return NetworkInfo(
            checker.getType(),
            checker.isConnected(),
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let(MccMnc::fromTelephony)
        )
    }

}
