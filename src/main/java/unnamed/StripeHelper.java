package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

/**
 * The payment screens' handle on Stripe: a Stripe client for the publishable key the server's
 * Stripe configuration gives, reporting results to a StripeModelCallback.
 */
public class StripeHelper {
    public final Stripe stripe;

    public StripeHelper(Context context, String publishableKey) {
        this.stripe = new Stripe(context, publishableKey);
    }

    /** Creates a payment method from the card fields; the callback gets the PaymentMethod or the error. */
    public void createPaymentMethod(PaymentMethodCreateParams params, StripeModelCallback callback) {
        stripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
            @Override
            public void onSuccess(@NonNull PaymentMethod result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(@NonNull Exception e) {
                callback.onError(e);
            }
        });
    }

    /** Hands a payment confirmation result to the callback as a PaymentIntentResult; false when the result is not Stripe's. */
    public boolean onPaymentResult(int requestCode, Intent data, StripeModelCallback callback) {
        return stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
            @Override
            public void onSuccess(@NonNull PaymentIntentResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(@NonNull Exception e) {
                callback.onError(e);
            }
        });
    }

    /** Confirms a PaymentIntent; the outcome comes back through onActivityResult and onPaymentResult. */
    public void confirmPayment(ComponentActivity activity, ConfirmPaymentIntentParams params) {
        stripe.confirmPayment(activity, params);
    }
}
