package com.zenvovel.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Helper class for handling User Messaging Platform (UMP) consent-related operations.
 * This class provides methods to assist with consent information management,
 * privacy settings access, and consent form handling.
 */
object UmpConsentHelper {

    /**
     * Outcome of loadConsentForm: a load error comes back as a value rather than an exception, so
     * callers branch on the subtype instead of catching.
     */
    sealed class ConsentFormResult {
        /**
         * Carries the error reported by the UMP load failure listener.
         */
        class Failure(val error: FormError) : ConsentFormResult()
        /**
         * Holds a form that has loaded but is not shown here; showing it is left to the caller.
         */
        class Loaded(val form: ConsentForm) : ConsentFormResult()
    }

    /**
     * Requests and retrieves the latest consent information for the given [Activity].
     *
     * This suspend function interacts with the User Messaging Platform (UMP) SDK to
     * fetch the latest consent status and returns a [ConsentInformation] object,
     * which indicates the current consent state of the user.
     *
     * @param activity The [Activity] context required for the UMP SDK operations.
     * @return A [ConsentInformation] object containing the latest consent status.
     */
    suspend fun requestConsentInfoUpdate(activity: Activity): ConsentInformation {
        // The instance is obtained before the request so the same object can be updated and then
        // returned.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // Runs before the return, so the caller gets the instance only after this request; an
        // exception here propagates and nothing is returned.
        consentInformation.requestConsentInfo(activity)
        return consentInformation
    }

    /**
     * Loads and shows the privacy options form for this [Activity].
     *
     * @return `true` if the form was dismissed without an error.
     */
    suspend fun showPrivacyOptionsForm(activity: Activity): Boolean =
        suspendCancellableCoroutine { continuation ->
            UserMessagingPlatform.showPrivacyOptionsForm(
                activity,
                FormDismissedCallback(continuation)
            )
        }

    /**
     * Loads a consent form using the User Messaging Platform (UMP) SDK.
     *
     * This suspend function attempts to load a consent form for the given [Context].
     * If the form loads successfully, a [ConsentFormResult.Loaded] object containing
     * the [ConsentForm] will be returned. If an error occurs during the loading
     * process, a [ConsentFormResult.Failure] object containing the [FormError]
     * will be returned.
     *
     * @param context The [Context] required for loading the consent form.
     * @return A [ConsentFormResult] object representing either a loaded consent form
     * or a failure with an error.
     */
    suspend fun loadConsentForm(context: Context): ConsentFormResult =
        suspendCancellableCoroutine { continuation ->
            UserMessagingPlatform.loadConsentForm(
                context,
                FormLoadSuccessCallback(continuation),
                FormLoadFailureCallback(continuation)
            )
        }

}
