package com.zenvovel.ads

import android.telephony.TelephonyManager

/**
 * Represents the Mobile Country Code (MCC) and Mobile Network Code (MNC) of a device.
 *
 * This data class holds the MCC and MNC values, which are used to identify the network operator
 * of a mobile device.
 *
 * @property mcc The Mobile Country Code (MCC) as a string, or null if unavailable.
 * @property mnc The Mobile Network Code (MNC) as a string, or null if unavailable.
 */
internal data class MccMnc(
    val mcc: String? = null,
    val mnc: String? = null,
) {

    companion object {

        /** MccMnc instance for when the data is unavailable */
        val empty = MccMnc(null, null)

        /**
         * Extracts the MCC and MNC from the provided [TelephonyManager].
         *
         * Attempts to retrieve the network operator string from the TelephonyManager and parse it
         * into MCC and MNC components. If an exception occurs during this process, an empty
         * [MccMnc] instance is returned.
         *
         * @param telephonyManager The [TelephonyManager] instance used to retrieve the network operator string.
         * @return An [MccMnc] instance containing the extracted MCC and MNC.
         */
        internal fun fromTelephony(telephonyManager: TelephonyManager) = runCatching {
            // A null operator string fails the non-null parameter check of parse. That failure,
            // like any other exception here, yields empty.
            parse(telephonyManager.networkOperator)
        }.getOrDefault(empty)

        /**
         * Parses a network operator string into MCC and MNC components.
         *
         * This method extracts the first three characters as the MCC and the remaining characters
         * as the MNC from the provided [value] string. If the [value] is longer than three characters,
         * only the first three are used for MCC, and the rest form the MNC. If the length of [value]
         * is less than three, the MNC will be an empty string.
         *
         * @param value The network operator string to parse, typically in the format "MCCMNC".
         * @return An [MccMnc] instance containing the parsed MCC and MNC.
         */
        fun parse(value: String): MccMnc {
            // "310260" gives mcc "310" and mnc "260". "31" gives mcc "31" and mnc "". Short input
            // never throws.
            val mccLength = minOf(3, value.length)

            // An empty input yields two empty strings, which is not equal to empty, whose fields
            // are null.
            return MccMnc(
                mcc = value.substring(0, mccLength),
                mnc = value.substring(mccLength),
            )
        }

    }

}
