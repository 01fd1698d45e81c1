/*
 * Wraps UMP consent flows for an activity: requestIfRequired refreshes consent info and shows the
 * form only when status is REQUIRED, while show always loads and shows it; each returns true only
 * if the form loaded and was shown without error.
 */
package com.zenvovel.ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.zenvovel.ads.UmpConsentHelper.ConsentFormResult

object GoogleUmpConsent {

    /**
     * Shows form to the user with options to revoke consent.
     */
    suspend fun fetchConsentInfo(activity: Activity) =
        UmpConsentHelper.showPrivacyOptionsForm(activity)

    /**
     * Shows form to the user.
     */
    suspend fun show(activity: Activity) = showForm(activity)

    /**
     * Shows form to the user if required.
     */
    suspend fun requestIfRequired(activity: Activity): Boolean {
        val info = UmpConsentHelper.requestConsentInfoUpdate(activity)
        return when (info.consentStatus) {
            ConsentInformation.ConsentStatus.REQUIRED -> showForm(activity)
            else -> false
        }
    }

    /**
     * A load or show error is logged and require turns it into an exception, so runCatching yields
     * null and the result is false; success yields Unit, giving true.
     */
    private suspend fun showForm(activity: Activity): Boolean = runCatching {
        val error = when (val result = UmpConsentHelper.loadConsentForm(activity)) {
            is ConsentFormResult.Failure -> result.error
            is ConsentFormResult.Loaded -> result.form.showConsentForm(activity)
        }

        if (error != null) {
            ZenvovelLog.d(
                "Could not show consent form: ${error.message} (${error.errorCode})"
            )
        }
        require(error == null)
    }.getOrNull() != null
}
