package unnamed;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodOptionsParams;
import com.stripe.android.model.StripeIntent;

import kotlin.jvm.functions.Function1;

public interface StripeIntentHandler2 {

    void handlePaymentMethod(PaymentMethod paymentMethod, Function1 function1);

    /**
     * The payment-method options params come alongside the intent and payment method, so support
     * can be checked per option set.
     */
    boolean isPaymentMethodSupported(StripeIntent stripeIntent, PaymentMethod paymentMethod, PaymentMethodOptionsParams paymentMethodOptionsParams);

    boolean requiresAction(StripeIntent stripeIntent);
}
