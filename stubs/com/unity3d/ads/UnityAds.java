// Stand-in for com.unity3d.ads.UnityAds (Unity Ads SDK, not served): initialization reports failure, no ads.
package com.unity3d.ads;

import android.content.Context;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener != null) listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, "Unity Ads stand-in");
    }
}
