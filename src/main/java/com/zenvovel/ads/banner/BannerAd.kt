package com.zenvovel.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdEventTracker
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdResultFetcher
import com.zenvovel.ads.AdType
import com.zenvovel.ads.AdViewBase
import com.zenvovel.ads.AdViewFactoryRegistry
import com.zenvovel.ads.AutoRefreshScheduler
import com.zenvovel.ads.WatermarkController
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.renderers.AdRendererView
import com.zenvovel.ads.requireInitialized
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The Zenvovel banner view placed in the details layouts. loadAd (once the SDK is ready) asks the
 * server for the unit's banner, shows it with the renderer AdViewFactoryRegistry picks, tracks its
 * impression and clicks, and refreshes it with AutoRefreshScheduler while it is visible. The
 * scheduler reads its state; refresh intervals are null (unset) until set (autoRefreshTime: the
 * app's, in ms; negative turns refresh off).
 */
class BannerAd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AdRendererView(context, attrs) {

    /** What happens to the banner; every method runs on the main thread. */
    open class Listener {
        open fun onAdLoaded(ad: BannerAd) {}
        open fun onAdFailedToLoad(ad: BannerAd, error: AdError) {}
        open fun onAdImpression(ad: BannerAd) {}
        open fun onAdClicked(ad: BannerAd) {}
    }

    var adUnitId: String? = null
    var listener: Listener? = null

    var isDestroyed = false
        private set
    var isPaused = false
        private set
    var isLoading = false
        private set
    var isRequested = false
        private set
    val isViewVisible: Boolean
        get() = isShown && visibility == View.VISIBLE

    var autoRefreshTime: Long? = null
    var serverRefreshTime: Long? = null
        private set

    private val scope = MainScope()

    // Not a val initializer: the view calls onVisibilityChanged from its own constructor.
    private var refresher: AutoRefreshScheduler? = null

    init {
        refresher = AutoRefreshScheduler(this) { load() }
    }

    /** Loads and shows the unit's banner; throws IllegalArgumentException when the SDK is not initialized. */
    fun loadAd() {
        ZenvovelSdk.requireInitialized()
        if (isDestroyed) return
        isRequested = true
        load()
    }

    private fun load() {
        val unit = adUnitId?.trim()
        if (unit.isNullOrEmpty()) return listener?.onAdFailedToLoad(this, AdError.NO_FILL) ?: Unit
        if (isLoading || isDestroyed) return
        isLoading = true
        refresher?.stop()
        ZenvovelSdk.wait { scope.launch { fetchAndShow(unit) } }
    }

    private suspend fun fetchAndShow(unit: String) {
        val ads = runCatching { AdResultFetcher.fetch(context, unit, AdType.BANNER).ads }
            .onFailure { ZenvovelLog.d("No banner for $unit", it) }
            .getOrDefault(emptyList())
        val shown = ads.any { render(it) }
        isLoading = false
        if (isDestroyed) return
        if (shown) listener?.onAdLoaded(this) else listener?.onAdFailedToLoad(this, AdError.NO_FILL)
        refresher?.start(null)
    }

    private suspend fun render(ad: AdResponse): Boolean {
        var shown = false
        val renderer = AdViewFactoryRegistry.resolveAdView(this, ad, object : AdViewBase.AdViewListener {
            override fun onAdView(view: View) {
                removeAllViews()
                addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                WatermarkController.create(this@BannerAd)
                shown = true
            }

            override fun onAdClicked() {
                AdEventTracker.trackClick(context, ad, null)
                listener?.onAdClicked(this@BannerAd)
            }

            override fun onAdImpression() {
                AdEventTracker.trackImpression(context, ad, null)
                listener?.onAdImpression(this@BannerAd)
            }

            override fun onAdError(error: AdError) {
                ZenvovelLog.d("Banner could not be rendered: $error")
            }
        }) ?: return false
        runCatching { renderer.onRender(context) }
        return shown
    }

    fun pause() {
        isPaused = true
        refresher?.updateState()
    }

    fun resume() {
        isPaused = false
        refresher?.updateState()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        refresher?.updateState()
    }

    fun destroy() {
        isDestroyed = true
        refresher?.stop()
        scope.cancel()
        removeAllViews()
    }
}
