package com.zenvovel.ads.fullscreen

import android.app.Activity
import android.content.Context
import com.zenvovel.ads.AdActivity
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdEventTracker
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdResultFetcher
import com.zenvovel.ads.AdType
import com.zenvovel.ads.FullscreenAdController
import com.zenvovel.ads.FullscreenAdRegistry
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.models.Extras
import com.zenvovel.ads.requireInitialized
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * A full-screen ad (interstitial, rewarded) of one ad unit; T is the ad's own type, handed to its
 * listener. loadAd asks the server for the unit's ads once the SDK is ready and keeps the first
 * one FullscreenAdLoader gets ready; show starts the ad's activity, whose events (impression,
 * click, completion) are tracked with AdEventTracker and passed on to the listener.
 * FullscreenAdRegistry asks whether it is showing.
 */
abstract class FullscreenAd<T> internal constructor(
    val activity: Activity,
    val adUnitId: String?,
    private val type: AdType,
    private val activityClass: KClass<out AdActivity>
) {

    /** What happens to the ad; every method runs on the main thread. */
    open class Listener<T> {
        open fun onAdLoaded(ad: T) {}
        open fun onAdFailedToLoad(ad: T, error: AdError) {}
        open fun onAdShown(ad: T) {}
        open fun onAdFailedToShow(ad: T, error: AdError) {}
        open fun onAdImpression(ad: T) {}
        open fun onAdClicked(ad: T) {}
        open fun onAdDismissed(ad: T) {}
    }

    @Volatile
    var isShowing: Boolean = false
        protected set

    @Volatile
    var isLoading: Boolean = false
        private set

    @Volatile
    private var loaded: Boolean = false

    var listener: Listener<T>? = null

    protected val context: Context = activity.applicationContext
    private val scope = MainScope()
    private var controller: FullscreenAdController? = null

    @Suppress("UNCHECKED_CAST")
    protected val self: T get() = this as T

    fun isLoaded() = loaded

    /** Loads the unit's ad; throws IllegalArgumentException when the SDK is not initialized. */
    fun loadAd() {
        ZenvovelSdk.requireInitialized()
        val unit = adUnitId?.trim()
        if (unit.isNullOrEmpty()) return listener?.onAdFailedToLoad(self, AdError.NO_FILL) ?: Unit
        if (isLoading || loaded) return
        isLoading = true
        ZenvovelSdk.wait { scope.launch { load(unit) } }
    }

    private suspend fun load(unit: String) {
        val result = runCatching { AdResultFetcher.fetch(context, unit, type) }
            .onFailure { ZenvovelLog.d("No ad for $unit", it) }
            .getOrNull()
        for (ad in result?.ads.orEmpty()) {
            val events = ControllerEvents(ad)
            val controller = FullscreenAdController(context, activityClass, ad, events)
            controller.load()
            if (events.loaded) {
                this.controller = controller
                isLoading = false
                loaded = true
                listener?.onAdLoaded(self)
                return
            }
        }
        result?.let { AdEventTracker.trackFailure(context, it) }
        isLoading = false
        listener?.onAdFailedToLoad(self, AdError.NO_FILL)
    }

    fun show() = show(activity)

    /** Shows the loaded ad once; without one, the listener hears onAdFailedToShow. */
    fun show(activity: Activity) {
        val controller = controller
        if (!loaded || controller == null) return listener?.onAdFailedToShow(self, AdError.NO_FILL) ?: Unit
        loaded = false
        controller.show(activity)
    }

    fun destroy() {
        scope.cancel()
        controller?.destroy()
        controller = null
        loaded = false
        listener = null
    }

    /** The ad was watched to its end. */
    protected open fun onCompleted(response: AdResponse, extras: Extras?) {}

    private fun finishShowing() {
        isShowing = false
        FullscreenAdRegistry.unregister(this)
        controller?.destroy()
        controller = null
    }

    private inner class ControllerEvents(private val response: AdResponse) : FullscreenAdController.FullscreenAdListener {
        var loaded = false

        override fun onAdLoaded() {
            loaded = true
        }

        override fun onAdFailedToLoad(error: AdError) {}

        override fun onAdShown() {
            isShowing = true
            FullscreenAdRegistry.register(this@FullscreenAd)
            listener?.onAdShown(self)
        }

        override fun onAdRendered(extras: Extras?) {}

        override fun onAdImpression(extras: Extras?) {
            AdEventTracker.trackImpression(context, response, extras)
            listener?.onAdImpression(self)
        }

        override fun onAdClicked(extras: Extras?) {
            AdEventTracker.trackClick(context, response, extras)
            listener?.onAdClicked(self)
        }

        override fun onAdCompleted(extras: Extras?) = onCompleted(response, extras)

        override fun onAdFailedToShow(error: AdError) {
            finishShowing()
            listener?.onAdFailedToShow(self, error)
        }

        override fun onAdDismissed() {
            finishShowing()
            listener?.onAdDismissed(self)
        }
    }
}
