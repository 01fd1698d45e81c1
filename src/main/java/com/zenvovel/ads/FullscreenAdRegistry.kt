package com.zenvovel.ads

import com.zenvovel.ads.fullscreen.FullscreenAd
import java.util.WeakHashMap

/**
 * Keeps weak references to registered fullscreen ads so we can tell
 * whether any of them is currently showing.
 */
object FullscreenAdRegistry {

    /**
     * Weak keys let an ad that is no longer referenced elsewhere drop out even without unregister.
     */
    private val showingAds = WeakHashMap<FullscreenAd<*>, Int>()

    fun unregister(ad: FullscreenAd<*>) {
        showingAds.remove(ad)
    }

    fun register(ad: FullscreenAd<*>) {
        showingAds[ad] = ad.hashCode()
    }

    fun isAnyShowing(): Boolean {
        // Reads each ad's current showing state on every call.
        return showingAds.keys.any { it.isShowing }
    }


}
