/*
 * Link helpers that pick the primary button label from launch mode and intent type, test whether
 * an intent admits a payment method type, and build card creation params. The first two public
 * methods only forward to the others. Unmatched types go to ErrorReporter.noBranchMatched and
 * yield false or null.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.LinkLaunchMode;
import com.stripe.android.model.ClientAttributionMetadata;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.util.Map;

public abstract class StripeIntentUtils {

    public static final ResolvableString getPrimaryButtonLabel(StripeIntent intent, LinkLaunchMode mode) {
        return computePrimaryButtonLabel(intent, mode);
    }

    public static final PaymentMethodCreateParams createCardParams(CardEntry entry, ClientAttributionMetadata metadata) {
        return buildCardParams(entry, metadata);
    }

    public static final boolean hasPaymentMethodType(StripeIntent intent, boolean forCard) {
        // For a PaymentIntent the result is its m check on the card code when forCard, else on the
        // Link code; a SetupIntent always passes.
        if (intent instanceof PaymentIntent) {
            return forCard ? ((PaymentIntent) intent).m(PaymentMethod.Type.Card.code) : ((PaymentIntent) intent).m(PaymentMethod.Type.Link.code);
        }
        if (intent instanceof SetupIntent) {
            return true;
        }
        ErrorReporter.noBranchMatched();
        return false;
    }

    public static final ResolvableString computePrimaryButtonLabel(StripeIntent intent, LinkLaunchMode mode) {
        // Full and Confirmation pick the label by intent type: a PaymentIntent gets the payment
        // label, a SetupIntent the default.
        if ((mode instanceof LinkLaunchMode.Full) || (mode instanceof LinkLaunchMode.Confirmation)) {
            if (intent instanceof PaymentIntent) {
                return StringResolver.fromResource(StringResources.paymentIntentButtonLabel);
            }
            if (intent instanceof SetupIntent) {
                return StringResolver.fromResource(StringResources.defaultButtonLabel);
            }
            ErrorReporter.noBranchMatched();
            return null;
        }
        if (mode instanceof LinkLaunchMode.PaymentMethodSelection) {
            // Selection mode shows the default label only when f is true, else no label.
            if (((LinkLaunchMode.PaymentMethodSelection) mode).f()) {
                return StringResolver.fromResource(StringResources.defaultButtonLabel);
            }
            return null;
        }
        // Authentication and Authorization always use the default label.
        if ((mode instanceof LinkLaunchMode.Authentication) || (mode instanceof LinkLaunchMode.Authorization)) {
            return StringResolver.fromResource(StringResources.defaultButtonLabel);
        }
        ErrorReporter.noBranchMatched();
        return null;
    }

    public static final PaymentMethodCreateParams buildCardParams(CardEntry entry, ClientAttributionMetadata metadata) {
        // The entry's card values become the params of a card-type payment method carrying the
        // given attribution metadata.
        Map<String, Object> params = CardParamsMapper.INSTANCE.toParams(entry.getCardValues());
        return PaymentMethodParamsFactory.Companion.createWithDefaults(PaymentMethodParamsFactory.Companion, params, PaymentMethod.Type.Card.code, false, null, metadata, 8, null);
    }
}
