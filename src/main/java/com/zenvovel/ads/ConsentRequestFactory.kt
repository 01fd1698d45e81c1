package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.identifier.IdentifierManager

/**
 * Creates [ConsentRequest] instances from the consent data, the device id and the advertising id.
 */
object ConsentRequestFactory {

    suspend fun create(context: Context, assetKey: String, consent: ConsentData): ConsentRequest {
        // If no advertising info is returned, the request is still built, with advertisingId left
        // null.
        val advertisingInfo = IdentifierManager.fetch(context)
        return ConsentRequest(
            assetKey = assetKey,
            auid = ZenvovelIdProvider.getZenvovelId(context),
            consent = consent,
            udid = advertisingInfo?.id
        )
    }
}
