package com.zenvovel.ads.rewarded

import android.app.Activity
import com.zenvovel.ads.AdEventTracker
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdType
import com.zenvovel.ads.RewardedAdActivity
import com.zenvovel.ads.fullscreen.FullscreenAd
import com.zenvovel.ads.models.Extras

/**
 * A rewarded ad of the Zenvovel SDK for one ad unit, as RewardedAdsManager preloads it: loadAd
 * waits until the SDK is ready and loads the unit's ad; show plays it in RewardedAdActivity, and
 * once it has been watched to its end the reward is tracked and the listener hears onUserRewarded.
 */
class RewardedAd(activity: Activity, adUnitId: String?) :
    FullscreenAd<RewardedAd>(activity, adUnitId, AdType.REWARDED, RewardedAdActivity::class) {

    open class Listener : FullscreenAd.Listener<RewardedAd>() {
        open fun onUserRewarded(ad: RewardedAd) {}
    }

    override fun onCompleted(response: AdResponse, extras: Extras?) {
        AdEventTracker.trackReward(context, response, extras)
        (listener as? Listener)?.onUserRewarded(this)
    }
}
