package com.zenvovel.ads.cellular

/** The kind of a cell the device sees. */
enum class CellType { CDMA, GSM, LTE, NR, TDSCDMA, WCDMA }
