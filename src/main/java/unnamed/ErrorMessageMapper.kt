package unnamed

import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.core.exception.LocalStripeException
import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.strings.ResolvableString

/**
 * Checks run in order: connection errors, a local message, then a card error's message. Anything
 * else gets the generic unexpected-error string.
 */
internal fun getErrorMessage(mobileException: Throwable): ResolvableString =
    (mobileException as? APIConnectionException)?.let {
        ResolvableStrings.fromResId(StringResources.CONNECTION_ERROR)
    } ?: (mobileException as? LocalStripeException)?.l()?.let { userMessage ->
        ResolvableStrings.fromString(userMessage)
    } ?: (mobileException as? StripeException)?.stripeError?.let { error ->
        if (error.type == "card_error") {
            error.h()?.let { userMessage ->
                ResolvableStrings.fromString(userMessage)
            }
        } else null
    } ?: resolveCustomMessage(mobileException)
    ?: ResolvableStrings.fromResId(StringResources.UNEXPECTED_ERROR)

internal fun resolveCustomMessage(mobileException: Throwable): ResolvableString? {
    // Always null, so the chain falls through to the unexpected-error string.
    return null
}
