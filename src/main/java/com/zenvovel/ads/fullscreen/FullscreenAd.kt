package com.zenvovel.ads.fullscreen

/** A full-screen ad (interstitial, rewarded) of the loaded ad type T; FullscreenAdRegistry asks whether it is showing. */
abstract class FullscreenAd<T> {

    @Volatile
    var isShowing: Boolean = false
        protected set
}
