/*
 * Maps a throwable to an analytics code: a StripeException's own analytics value, "ioException"
 * for any IOException, otherwise "unknown", null included.
 */
package unnamed;

import com.stripe.android.core.exception.StripeException;

import java.io.IOException;

public abstract class StripeErrorCodes {
    public static final String errorCodeOf(Throwable throwable) {
        if (throwable instanceof StripeException) {
            return ((StripeException) throwable).analyticsValue();
        }
        if (throwable instanceof IOException) {
            return "ioException";
        }
        return "unknown";
    }
}
