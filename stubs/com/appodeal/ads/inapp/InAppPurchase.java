// Stand-in for com.appodeal.ads.inapp.InAppPurchase (Appodeal SDK, not served).
package com.appodeal.ads.inapp;

public class InAppPurchase {
}
