package com.zenvovel.ads

import android.content.Context

internal object ConnectivityManagerHelper {

    /**
     * Each call builds a new checker; none is kept.
     */
    fun createChecker(context: Context): ConnectivityChecker = NetworkStateMonitor(context)

    /** Treats an unknown connection state as connected. */
    fun isConnected(context: Context) = createChecker(context).isConnected() ?: true

}
