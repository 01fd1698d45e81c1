/*
 * Bridges the form dismissal listener to a suspended coroutine, resuming it with true when no
 * FormError was reported and false otherwise.
 */
package com.zenvovel.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FormDismissedCallback(
    private val continuation: CancellableContinuation<Boolean>
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) =
        continuation.resume(formError == null)
}
