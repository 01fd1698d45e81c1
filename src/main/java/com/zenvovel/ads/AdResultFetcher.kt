package com.zenvovel.ads

import android.content.Context

/**
 * Gets the ads of an ad unit: the cached result while it is fresh, else the server's answer to an
 * sdk/request/ad request (AdRequestFactory's, with the collected device data), whose cacheable ads
 * are kept. Throws when the server has none.
 */
internal object AdResultFetcher {

    private val service by lazy { ApiServiceProvider.createService(ApiService::class) }

    suspend fun fetch(context: Context, adUnitId: String, type: AdType): AdResult {
        val cache = AdResultCache(context, adUnitId)
        runCatching { cache.getCachedResult() }.getOrNull()
            ?.takeIf { it.ads.isNotEmpty() }
            ?.let { return it }
        val result = service.requestAd(AdRequestFactory.create(context, adUnitId, null, type)).unwrap()
        cache.storeValidAds(result)
        return result
    }
}
