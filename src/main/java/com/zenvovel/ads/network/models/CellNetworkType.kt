package com.zenvovel.ads.network.models

/** The radio technology of the cellular data network. */
enum class CellNetworkType { GSM, CDMA, WCDMA, TDSCDMA, LTE, NR }
