/*
 * Fills the ad screen with the renderer chosen for the response and reports render, click,
 * impression and errors through the base activity's broadcasts. Rendering runs in a main-thread
 * coroutine scope that onDestroy cancels.
 */
package com.zenvovel.ads

import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows an interstitial: the renderer AdViewFactoryRegistry picks for the response (an image, or
 * HTML markup) fills the screen, with the SDK's watermark.
 */
class InterstitialAdActivity : AdActivity() {

    private val scope = MainScope()

    override fun onShowAd(response: AdResponse) {
        val renderer = AdViewFactoryRegistry.resolveAdView(container, response, object : AdViewBase.AdViewListener {
            override fun onAdView(view: View) {
                // Index 0 keeps the ad view below anything already added to the container.
                container.addView(view, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                WatermarkController.create(container)
                sendAction("render")
            }

            override fun onAdClicked() = sendAction("click")

            override fun onAdImpression() = sendAction("impression")

            override fun onAdError(error: AdError) = sendError(error)
        }) ?: return sendError(AdError.RENDER_ERROR)
        scope.launch {
            // An exception thrown while rendering is reported as RENDER_ERROR, which also finishes
            // the activity.
            runCatching { renderer.onRender(this@InterstitialAdActivity) }.onFailure { sendError(AdError.RENDER_ERROR) }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
