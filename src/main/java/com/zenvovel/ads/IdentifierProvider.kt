/*
 * Reads the advertising ID from Huawei's identifier client on the IO dispatcher and wraps it as a
 * HUAWEI Identifier with its limit-ad-tracking flag.
 */
package com.zenvovel.ads

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.zenvovel.ads.UuidUtils.isZeroUuid
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object IdentifierProvider : IdentifierSource() {

    override suspend fun fetch(context: Context): Identifier? =
        withContext(Dispatchers.IO) {
            val advertisingIdInfo = requireNotNull(AdvertisingIdClient.getAdvertisingIdInfo(context))

            // Null, empty or all-zero IDs fail here by throwing IllegalArgumentException, not by
            // returning null.
            require(!advertisingIdInfo.id.isNullOrEmpty() && !advertisingIdInfo.id.isZeroUuid())

            return@withContext Identifier(
                advertisingIdInfo.id,
                advertisingIdInfo.isLimitAdTrackingEnabled,
                IdentifierType.HUAWEI
            )
        }

}
