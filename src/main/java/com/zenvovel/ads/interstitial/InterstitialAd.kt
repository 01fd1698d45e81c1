package com.zenvovel.ads.interstitial

import android.app.Activity
import com.zenvovel.ads.AdType
import com.zenvovel.ads.InterstitialAdActivity
import com.zenvovel.ads.fullscreen.FullscreenAd

/**
 * An interstitial of the Zenvovel SDK for one ad unit: loadAd waits until the SDK is ready and
 * loads the unit's ad; show shows it in InterstitialAdActivity until the user closes it.
 */
class InterstitialAd(activity: Activity, adUnitId: String?) :
    FullscreenAd<InterstitialAd>(activity, adUnitId, AdType.INTERSTITIAL, InterstitialAdActivity::class)
