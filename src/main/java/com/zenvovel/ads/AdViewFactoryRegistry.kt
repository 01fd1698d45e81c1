package com.zenvovel.ads

import android.view.View
import kotlin.reflect.KClass

/**
 * Walks the list of known ad-view renderers, keeping only the ones that can
 * handle the given response, and returns the first one that could be created
 * for `adView`. Each renderer type opts in via [canRenderResponse].
 */
internal object AdViewFactoryRegistry {

    /**
     * Order sets priority. The lazy sequence stops at the first type that accepts the response and
     * creates a renderer.
     */
    private val adTypes: Sequence<KClass<out AdViewBase<out View>>> = sequenceOf(
        BannerAdView::class,
        InterstitialAdView::class,
        ImageAdRenderer::class,
    )

    /**
     * Returns null when no type both accepts and creates a renderer.
     */
    fun resolveAdView(
        adView: View,
        response: AdResponse,
        listener: AdViewBase.AdViewListener
    ): AdViewBase<*>? = adTypes
        .filter { it.canRender(response) }
        .firstNotNullOfOrNull { it.createRendererOrNull(adView, response, listener) }

}
