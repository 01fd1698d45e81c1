package com.zenvovel.ads

import android.content.Context

/**
 * Gets the ads of an ad unit: the cached result while it is fresh, else the server's answer to an
 * sdk/request/ad request (whose cacheable ads are kept). Throws when the server has none.
 */
internal object AdResultFetcher {

    private val service by lazy { ApiServiceProvider.createService(ApiService::class) }

    suspend fun fetch(context: Context, adUnitId: String, type: AdType): AdResult {
        val cache = AdResultCache(context, adUnitId)
        runCatching { cache.getCachedResult() }.getOrNull()
            ?.takeIf { it.ads.isNotEmpty() }
            ?.let { return it }
        val result = service.requestAd(createRequest(context, adUnitId, type)).unwrap()
        cache.storeValidAds(result)
        return result
    }

    /**
     * The request AdRequestFactory.create makes, without the device data DataCollector adds to it
     * (AdRequestFactory is not in this build).
     */
    private suspend fun createRequest(context: Context, adUnitId: String, type: AdType) = BidRequest(
        adUnitId = adUnitId,
        agent = null,
        bidTokens = null,
        childDirected = AdSettings.isChildDirected(context),
        maxContentRating = AdSettings.getMaxAdContentRating(context),
        test = AdSettings.isTestEnabled(),
        type = type
    ).also { BaseRequestFactory.initialize(it, context) }
}
