/*
 * Turns the callback-based app-open ad loading of the Google Mobile Ads SDK into a suspend call.
 * load starts the SDK request, then suspends until the callback resumes it with the loaded ad or
 * the load error.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AppOpenAdLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest
) : AdLoader2<AppOpenAd>(context, "app-open", adUnitId, adRequest) {

    override suspend fun load(): AdLoader2.LoadResult<AppOpenAd> = suspendCancellableCoroutine { cont ->
        AppOpenAd.load(context, adUnitId, adRequest, AppOpenAdCallback(cont))
    }

    /**
     * A load error is delivered as a Failure result, not thrown, so callers check the result type
     * instead of catching exceptions.
     */
    class AppOpenAdCallback(
        private val cont: Continuation<AdLoader2.LoadResult<AppOpenAd>>
    ) : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            cont.resume(AdLoader2.LoadResult.Success(ad))
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            cont.resume(AdLoader2.LoadResult.Failure(error))
        }
    }

}
