package com.zenvovel.ads

import com.zenvovel.ads.network.models.NetworkType

/** What the SDK asks about the active network; null when it can't be told. */
interface ConnectivityChecker {
    fun isVpn(): Boolean?
    fun getType(): NetworkType?
    fun isConnected(): Boolean?
}
