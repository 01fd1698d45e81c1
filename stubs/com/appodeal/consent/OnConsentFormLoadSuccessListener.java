// Stand-in for com.appodeal.consent.OnConsentFormLoadSuccessListener (Appodeal consent SDK, not served).
package com.appodeal.consent;

public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
}
