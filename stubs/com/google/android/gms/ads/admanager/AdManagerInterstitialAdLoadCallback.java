// Stand-in for the Google Mobile Ads SDK callback of the same name (not served).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(AdManagerInterstitialAd ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
