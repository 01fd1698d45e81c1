/*
 * Resumes the coroutine suspended in loadConsentForm with a Loaded result holding the form, paired
 * with FormLoadFailureCallback on one continuation.
 */
package com.zenvovel.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FormLoadSuccessCallback(
    private val continuation: CancellableContinuation<UmpConsentHelper.ConsentFormResult>
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(form: ConsentForm) =
        continuation.resume(UmpConsentHelper.ConsentFormResult.Loaded(form))
}
