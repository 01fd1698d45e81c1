/*
 * Reports VPN use, transport type and connectivity for the active network. Each lazy value is read
 * once per instance, so the results are a snapshot taken at first access. Exceptions from
 * ConnectivityManager become null.
 */
package com.zenvovel.ads

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.zenvovel.ads.network.models.NetworkType

@TargetApi(Build.VERSION_CODES.M)
class NetworkStateMonitor(context: Context) : ConnectivityChecker {

    private val capabilities by lazy {
        runCatching {
            network?.let { connectivityManager?.getNetworkCapabilities(it) }
        }.getOrNull()
    }

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    private val network by lazy {
        runCatching { connectivityManager?.activeNetwork }.getOrNull()
    }

    /**
     * Returns null rather than false when the capabilities could not be read.
     */
    override fun isVpn() = capabilities?.hasTransport(
        NetworkCapabilities.TRANSPORT_VPN
    )

    /**
     * Transports are checked in order, so a network with both cellular and Wi-Fi reports CELLULAR.
     * Null means there are no capabilities or none of these transports.
     */
    override fun getType() = capabilities?.run {
        when {
            hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> NetworkType.WIFI
            else -> null
        }
    }

    /**
     * Only checks that an active network exists, not what it can do.
     */
    override fun isConnected() = network != null

}
