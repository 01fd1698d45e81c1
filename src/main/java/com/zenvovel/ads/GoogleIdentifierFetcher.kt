/*
 * Reads the Google advertising ID and its limit-ad-tracking flag and wraps them as a GOOGLE
 * Identifier.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object GoogleIdentifierFetcher : IdentifierSource() {

    /**
     * Runs on the IO dispatcher because getAdvertisingIdInfo blocks and rejects calls from the
     * main thread.
     */
    override suspend fun fetch(context: Context): Identifier? = withContext(Dispatchers.IO) {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val id = requireNotNull(info.id)
        // A null, empty or zero-UUID ID throws IllegalArgumentException to the caller instead of
        // producing an Identifier.
        require(id.isNotEmpty() && !with(UuidUtils) { id.isZeroUuid() })
        Identifier(id, info.isLimitAdTrackingEnabled, IdentifierType.GOOGLE)
    }

}
