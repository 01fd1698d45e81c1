package com.zenvovel.ads

import android.content.Context
import android.view.View

/**
 * Base of the SDK's ad renderers: a renderer builds the ad's view of type T for an ad response in
 * onRender and reports the view, the click, the impression or an error to its listener. Renderers
 * are built by reflection from (View, AdResponse, AdViewListener) and have a static
 * canRender(AdResponse) (RendererFactory).
 */
abstract class AdViewBase<T : View>(
    protected val adView: View,
    protected val adResponse: AdResponse,
    private val listener: AdViewListener
) {

    /** Receives what a renderer produces. */
    interface AdViewListener {
        fun onAdView(view: View)
        fun onAdClicked()
        fun onAdImpression()
        fun onAdError(error: AdError)
    }

    abstract suspend fun onRender(context: Context)

    protected fun deliverView(view: T) = listener.onAdView(view)

    protected fun deliverImpression() = listener.onAdImpression()

    protected fun deliverError(error: AdError) = listener.onAdError(error)

    protected fun deliverClick() = listener.onAdClicked()

    protected fun attachClickListener(view: View) {
        view.setOnClickListener { deliverClick() }
    }
}
