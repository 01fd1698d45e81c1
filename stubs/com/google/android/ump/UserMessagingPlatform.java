// Stand-in for com.google.android.ump.UserMessagingPlatform (UMP consent SDK, not served): consent is not required, no form to load.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener { void onConsentFormLoadSuccess(ConsentForm form); }
    public interface OnConsentFormLoadFailureListener { void onConsentFormLoadFailure(FormError error); }
    private static final ConsentInformation INFO = new ConsentInformation();
    public static ConsentInformation getConsentInformation(Context context) { return INFO; }
    /**
     * Always fails with no form, unlike the real call, which loads one when available.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) { failure.onConsentFormLoadFailure(new FormError(1, "No consent form (UMP stand-in)")); }
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) { listener.onConsentFormDismissed(null); }
}
