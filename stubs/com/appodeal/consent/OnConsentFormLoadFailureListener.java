// Stand-in for com.appodeal.consent.OnConsentFormLoadFailureListener (Appodeal consent SDK, not served).
package com.appodeal.consent;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentManagerError error);
}
