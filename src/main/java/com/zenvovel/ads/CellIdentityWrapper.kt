/*
 * Reads the cell identifier from whichever telephony CellIdentity subtype it wraps and widens it
 * to Long, or yields null for any other object.
 */
package com.zenvovel.ads

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma

internal class CellIdentityWrapper(private val identity: Any) {

    /* Properties */

    val cellId: Long?
        get() = when {
            identity is CellIdentityCdma -> identity.basestationId.toLong()
            identity is CellIdentityGsm -> identity.cid.toLong()
            identity is CellIdentityLte -> identity.ci.toLong()
            // The SDK checks come first, so the NR class is only touched on API 29 and above and
            // the TD-SCDMA class on API 28 and above. The nci value is already a Long.
            SDK_INT >= Build.VERSION_CODES.Q && identity is CellIdentityNr -> identity.nci
            SDK_INT >= Build.VERSION_CODES.P && identity is CellIdentityTdscdma -> identity.cid.toLong()
            identity is CellIdentityWcdma -> identity.cid.toLong()
            else -> null
        }

}
