package com.zenvovel.ads

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Extension functions for [ConsentForm].
 */

/**
 * Show the consent form and return the [FormError] if any.
 * @param activity The activity to show the consent form.
 * @return The [FormError] if any.
 */
internal suspend fun ConsentForm.showConsentForm(activity: Activity) =
    suspendCancellableCoroutine<FormError?> { cont ->
        show(activity) {
            // The dismiss callback passes null when there is no error. Cancelling the coroutine
            // does not dismiss the form.
            cont.resume(it)
        }
    }
