/*
 * Wraps the callback-based UMP consent info update as a suspend call. It resumes with null on
 * success or with the FormError on failure, and uses default request parameters unless others are
 * passed.
 */
package com.zenvovel.ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Built once and reused for every call that omits params.
 */
private val defaultParams = ConsentRequestParameters.Builder().build()

internal suspend fun ConsentInformation.requestConsentInfo(
    activity: Activity,
    params: ConsentRequestParameters = defaultParams
): FormError? = suspendCancellableCoroutine { cont ->
    requestConsentInfoUpdate(
        activity,
        params,
        { cont.resume(null) },
        { cont.resume(it) }
    )
}
