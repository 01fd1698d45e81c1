// Stand-in for the Google Mobile Ads SDK listener of the same name (not served).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener { void onInitializationComplete(Object initializationStatus); }
