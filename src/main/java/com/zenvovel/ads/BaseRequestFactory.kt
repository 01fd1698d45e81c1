/*
 * Fills activity log requests with the asset key, Zenvovel ID and device identifier; create
 * applies initialize to a fresh request.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.identifier.IdentifierManager

object BaseRequestFactory {

    suspend fun initialize(request: ActivityLogRequest, context: Context) {
        val identifier = IdentifierManager.fetch(context)
        request.assetKey = AdSettings.requireAssetKey(context)
        request.zenvovelId = ZenvovelIdProvider.getZenvovelId(context)
        // If fetch returns null, both identifier fields become null.
        request.identifierId = identifier?.id
        request.identifierType = identifier?.type
    }

    suspend fun create(context: Context) = ActivityLogRequest().also {
        initialize(it, context)
    }

}
