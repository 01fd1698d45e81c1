/*
 * Renders banner responses whose format is HTML. The markup goes into an ad web view whose link
 * clicks reach the listener, and an AdRendererView container's render size is pinned to its
 * current size.
 */
package com.zenvovel.ads

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.zenvovel.ads.renderers.AdRendererView

/**
 * Renders a banner's HTML markup in a web view the size of the banner it is shown in.
 */
internal class BannerAdView(
    adView: View,
    adResponse: AdResponse,
    listener: AdViewBase.AdViewListener
) : AdViewBase<WebView>(adView, adResponse, listener) {

    companion object {
        @JvmStatic
        fun canRender(response: AdResponse): Boolean =
            response.hasFormat(AdFormat.HTML) && response.type == AdType.BANNER
    }

    override suspend fun onRender(context: Context) {
        val html = adResponse.html
        // Null or empty markup yields NO_FILL, and no view is delivered.
        if (html.isNullOrEmpty()) {
            deliverError(AdError.NO_FILL)
            return
        }
        val webView = createAdWebView(context, html) { deliverClick() }
        (adView as? AdRendererView)?.let { it.renderSize = it.size }
        deliverView(webView)
        // Reported as soon as the view is delivered, without waiting for the page to load.
        deliverImpression()
    }
}
