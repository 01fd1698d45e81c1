/*
 * Resumes the coroutine suspended in loadConsentForm with a Failure holding the error; it shares
 * that continuation with FormLoadSuccessCallback.
 */
package com.zenvovel.ads

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FormLoadFailureCallback(
    private val continuation: CancellableContinuation<UmpConsentHelper.ConsentFormResult>
) : UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(error: FormError) =
        continuation.resume(UmpConsentHelper.ConsentFormResult.Failure(error))
}
