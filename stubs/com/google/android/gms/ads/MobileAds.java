// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served): initializes nothing.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {}
    public static void initialize(Context context, OnInitializationCompleteListener listener) { if (listener != null) listener.onInitializationComplete(null); }
    public static VersionInfo getVersion() { return new VersionInfo(23, 0, 0); }
}
