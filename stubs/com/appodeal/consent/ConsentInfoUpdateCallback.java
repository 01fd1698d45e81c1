// Stand-in for com.appodeal.consent.ConsentInfoUpdateCallback (Appodeal consent SDK, not served).
package com.appodeal.consent;

public interface ConsentInfoUpdateCallback {
    void onUpdated();
    void onFailed(ConsentManagerError error);
}
