/*
 * ConsentManager extensions that throw IllegalArgumentException when stored consent data is
 * missing or data collection is not allowed.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.consent.models.ConsentData

internal fun ConsentManager.requireConsentData(context: Context): ConsentData {
    return requireNotNull(ConsentManager.get(context))
}

internal fun ConsentManager.requireCollectionAllowed(context: Context) {
    require(ConsentManager.canCollectData(context))
}
