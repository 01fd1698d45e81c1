package com.zenvovel.ads.cellular

import android.telephony.CellInfo

/** How the device is connected to a cell (CellInfo.getCellConnectionStatus). */
enum class CellConnection {
    NONE, PRIMARY_SERVING, SECONDARY_SERVING;

    companion object {
        /** Null for an unknown status. */
        fun fromStatus(status: Int): CellConnection? = when (status) {
            CellInfo.CONNECTION_NONE -> NONE
            CellInfo.CONNECTION_PRIMARY_SERVING -> PRIMARY_SERVING
            CellInfo.CONNECTION_SECONDARY_SERVING -> SECONDARY_SERVING
            else -> null
        }
    }
}
