package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/** The identity of a cell the device sees. */
internal data class IdentityResult(@SerializedName("cellId") val cellId: Long?)
