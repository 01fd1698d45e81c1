/*
 * Reads an advertising ID and a limit-ad-tracking flag from the secure system settings on the IO
 * dispatcher, and wraps them in an Identifier of type AMAZON.
 */
package com.zenvovel.ads

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object AdvertisingIdFetcher : IdentifierSource() {

    /**
     * Gets the Amazon advertising ID through the ContentResolver.
     */
    private fun ContentResolver.getAdvertisingId() =
        Settings.Secure.getString(this, "advertising_id")

    /**
     * Gets whether the user has opted out of receiving advertising.
     */
    private fun ContentResolver.getLimitAdTracking() =
        Settings.Secure.getInt(this, "limit_ad_tracking", -1)

    override suspend fun fetch(context: Context) = withContext(Dispatchers.IO) {
        val contentResolver = context.contentResolver
        val advertisingId = contentResolver.getAdvertisingId()
        val limitAdTracking = contentResolver.getLimitAdTracking()

        // A missing limit-ad-tracking setting reads as -1, so both values must be present or the
        // call throws; any other non-zero flag means limited, e.g. 1 gives true and 0 gives false.
        if (!advertisingId.isNullOrEmpty() && limitAdTracking != -1)
            Identifier(advertisingId, limitAdTracking != 0, IdentifierType.AMAZON)
        else
            throw IllegalArgumentException("Failed requirement.")
    }

}
