package com.zenvovel.ads.rewarded;

import android.app.Activity;

import com.zenvovel.ads.ZenvovelSdk;

import kotlin.Unit;

/**
 * A rewarded ad of the Zenvovel SDK for one ad unit, as RewardedAdsManager preloads it: loadAd
 * waits until the SDK is ready and then starts a load. The SDK's rewarded modules
 * (com.zenvovel.ads.rewarded.modules) are not in this tree, so a load ends without an ad.
 */
public class RewardedAd {
    public final Activity activity;
    public final String adUnitId;
    public volatile boolean loading;
    public volatile boolean loaded;

    public RewardedAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        if (adUnitId == null || adUnitId.trim().isEmpty() || !ZenvovelSdk.INSTANCE.isInitialized()) {
            return;
        }
        loading = true;
        ZenvovelSdk.INSTANCE.wait(() -> {
            // No rewarded module to fill the unit: the load finishes empty.
            loading = false;
            loaded = false;
            return Unit.INSTANCE;
        });
    }

    public boolean isLoaded() {
        return loaded;
    }
}
