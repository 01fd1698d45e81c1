// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served); NO_FILL is what every load gets.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill (Google Mobile Ads stand-in)");
    public LoadAdError(int code, String message) { super(code, message); }
}
