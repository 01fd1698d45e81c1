/*
 * Reports an asynchronous result as either a model on success or an exception on failure.
 */
package unnamed;

import com.stripe.android.core.model.StripeModel;

public interface StripeModelCallback {
    void onSuccess(StripeModel stripeModel);

    void onError(Exception exc);
}
