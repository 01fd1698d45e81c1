/*
 * Loads one banner ad into a lazily built AdManagerAdView and exposes the outcome as a suspend
 * call. load installs a listener and then starts the request. The listener resumes the coroutine
 * once, with Success carrying the view or Failure carrying the error.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BannerAdLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest,
    private val adSize: AdSize
) : AdLoader2<AdManagerAdView>(context, "banner", adUnitId, adRequest) {

    /**
     * Created on first access and reused by every later load call on this loader.
     */
    private val view by lazy {
        AdManagerAdView(context).apply {
            setAdUnitId(adUnitId)
            setAdSize(adSize)
        }
    }

    override suspend fun load(): AdLoader2.LoadResult<AdManagerAdView> =
        suspendCancellableCoroutine { continuation ->
            view.adListener = ContinuationAdListener(continuation)
            view.loadAd(adRequest)
        }

    inner class ContinuationAdListener(
        private val continuation: Continuation<AdLoader2.LoadResult<AdManagerAdView>>
    ) : AdListener() {

        /**
         * Guards against a second resume, since resuming a continuation twice throws and the
         * listener can get further callbacks after the first.
         */
        private var resumed = false

        override fun onAdFailedToLoad(error: LoadAdError) {
            if (resumed) return
            resumed = true
            // Failure carries only the error, so the failed view is destroyed here before
            // resuming.
            view.destroy()
            continuation.resume(AdLoader2.LoadResult.Failure(error))
        }

        override fun onAdLoaded() {
            if (resumed) return
            resumed = true
            continuation.resume(AdLoader2.LoadResult.Success(view))
        }
    }

}
