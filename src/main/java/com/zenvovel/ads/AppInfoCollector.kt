package com.zenvovel.ads

import android.content.Context

internal object AppInfoCollector {

    /**
     * Any exception from collect becomes null. Call collect directly to see the failure.
     */
    fun collectSafe(context: Context): NetworkInfo? = runCatching {
        collect(context)
    }.getOrNull()


    fun collect(context: Context): NetworkInfo {
        val checker = NetworkCheckerFactory.createChecker(context)
        return NetworkInfo(
            checker.type,
            checker.connection(),
            NetworkOperatorProvider.networkOperator(context)
        )
    }

}
