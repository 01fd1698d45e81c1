package com.zenvovel.ads.network.models

/** The transport of the active network, as reported to the ad server. */
enum class NetworkType { BLUETOOTH, CELLULAR, ETHERNET, WIFI }
