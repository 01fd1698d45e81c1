package com.zenvovel.ads

import android.content.Context

internal class AdResultCache(context: Context, private val adUnitId: String) {

    companion object {
        // Maximum age of a cached entry: 14 days, in milliseconds.
        private val ttl by lazy {
            // 14 × 24 × 3,600 × 1,000 = 1,209,600,000 ms.
            1209600000L
        }
    }

    private val cache by lazy {
        // The DAO is looked up on first access, not when the cache is constructed.
        DatabaseProvider.get(context).adCacheDao()
    }

    /**
     * Persists [adResult] in the cache, but only keeps ads flagged as cacheable.
     * If no ad is cacheable the call is ignored entirely.
     */
    fun storeValidAds(adResult: AdResult) {
        // A null cacheable flag counts as not cacheable.
        val validAds = adResult.ads.filter { it.cacheable == true }
        if (validAds.isEmpty()) return
        cache.insert(AdCacheEntry(adUnitId, adResult.copy(ads = validAds)))
    }

    /**
     * Returns the last cached result for this ad unit or null when the entry is missing.
     * Throws [IllegalArgumentException] when the entry exceeded its TTL.
     */
    fun getCachedResult(): AdResult? {
        val entry = cache.get(adUnitId) ?: return null
        require(!entry.isExpired(ttl))
        return entry.adResult
    }

}
