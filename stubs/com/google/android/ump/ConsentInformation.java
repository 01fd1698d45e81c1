// Stand-in for com.google.android.ump.ConsentInformation (UMP consent SDK, not served): status NOT_REQUIRED.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final class ConsentStatus { public static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3; }
    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }
    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError error); }
    /**
     * Fixed at NOT_REQUIRED; the real status depends on the update result.
     */
    public int getConsentStatus() { return ConsentStatus.NOT_REQUIRED; }
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) { success.onConsentInfoUpdateSuccess(); }
}
