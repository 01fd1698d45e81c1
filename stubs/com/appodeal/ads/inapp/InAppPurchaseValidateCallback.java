// Stand-in for com.appodeal.ads.inapp.InAppPurchaseValidateCallback (Appodeal SDK, not served).
package com.appodeal.ads.inapp;

public interface InAppPurchaseValidateCallback {
}
