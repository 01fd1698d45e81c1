/*
 * Turns a thrown error into a user-facing message by checking exception kinds in a fixed order and
 * falling back to a generic string.
 */
package unnamed

import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.core.exception.LocalStripeException
import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.core.strings.resolvableString

internal fun getErrorMessage(mobileException: Throwable): ResolvableString =
    (mobileException as? APIConnectionException)?.let {
        // Connection failures always get this fixed string, whatever message the exception
        // carries.
        resolvableString(com.stripe.android.R.string.stripe_failure_connection_error)
    } ?: (mobileException as? LocalStripeException)?.displayMessage?.let { userMessage ->
        resolvableString(userMessage)
    } ?: (mobileException as? StripeException)?.stripeError?.let { error ->
        if (error.type == "card_error") {
            // A card_error with a null message gives null here, so the chain moves on to
            // resolveCustomMessage and then to the generic string.
            error.message?.let { userMessage ->
                resolvableString(userMessage)
            }
        } else null
    } ?: resolveCustomMessage(mobileException)
    ?: resolvableString(com.stripe.android.R.string.stripe_something_went_wrong)

internal fun resolveCustomMessage(mobileException: Throwable): ResolvableString? {
    return null
}
