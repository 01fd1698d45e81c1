/*
 * Reads the amount and currency from a Stripe intent. Only a PaymentIntent has them; any other
 * StripeIntent yields null.
 */
package unnamed;

import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PaymentIntentFields {
    @Nullable
    public static final Long getPaymentAmount(@NotNull StripeIntent stripeIntent) {
        if (stripeIntent instanceof PaymentIntent) {
            // The amount is returned as given by PaymentIntent, with no conversion.
            return ((PaymentIntent)stripeIntent).getAmount();
        } else {
            return null;
        }
    }

    @Nullable
    public static final String getPaymentCurrency(@NotNull StripeIntent stripeIntent) {
        if (stripeIntent instanceof PaymentIntent) {
            return ((PaymentIntent)stripeIntent).getCurrency();
        } else {
            return null;
        }
    }
}
