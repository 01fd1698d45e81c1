/*
 * Renders interstitial responses whose format is HTML as a black-backed ad web view. It is
 * delivered to the listener, and its link clicks are passed through deliverClick.
 */
package com.zenvovel.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView

/**
 * Renders an interstitial's HTML markup in a web view filling the ad screen, on black.
 */
internal class InterstitialAdView(
    adView: View,
    adResponse: AdResponse,
    listener: AdViewBase.AdViewListener
) : AdViewBase<WebView>(adView, adResponse, listener) {

    companion object {
        @JvmStatic
        fun canRender(response: AdResponse): Boolean =
            response.hasFormat(AdFormat.HTML) && response.type == AdType.INTERSTITIAL
    }

    override suspend fun onRender(context: Context) {
        val html = adResponse.html
        // Missing or empty markup reports NO_FILL, which the interstitial screen turns into an
        // error before closing.
        if (html.isNullOrEmpty()) {
            deliverError(AdError.NO_FILL)
            return
        }
        val webView = createAdWebView(context, html) { deliverClick() }
        webView.setBackgroundColor(Color.BLACK)
        deliverView(webView)
        // The impression follows delivery at once, not the page load.
        deliverImpression()
    }
}
