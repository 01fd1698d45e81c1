/*
 * Builds a bid request for an ad unit from adapter bid tokens and ad settings, then calls collect
 * on it before returning it.
 */
package com.zenvovel.ads

import android.content.Context

internal object AdRequestFactory {

    private suspend fun getBidTokens(context: Context): Map<String, String> = MediationManager.adapters.values
        .mapNotNull { adapter ->
            runCatching {
                // requireNotNull makes a null token throw, so runCatching drops that adapter
                // rather than failing the whole request.
                adapter.id to requireNotNull(adapter.getBidToken(context))
            }.getOrNull()
        }
        .toMap()

    suspend fun create(
        context: Context,
        adUnitId: String,
        agent: String?,
        type: AdType
    ): BidRequest = BidRequest(
        adUnitId = adUnitId,
        agent = agent,
        bidTokens = getBidTokens(context),
        childDirected = AdSettings.isChildDirected(context),
        maxContentRating = AdSettings.getMaxAdContentRating(context),
        test = AdSettings.isTestEnabled(),
        type = type
    ).apply { collect(context) }
}
