/*
 * Decides from payment method metadata whether billing details should be collected and whether a
 * Link sign-up is offered. shouldShowLinkSignUp delegates to isLinkSignUpEligible, which requires
 * a Link configuration whose S() flag is set and then defers to shouldCollectBillingDetails.
 */
package unnamed;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.PaymentSheet$BillingDetails;
import com.stripe.android.paymentsheet.PaymentSheet$BillingDetailsCollectionConfiguration;
import com.stripe.android.paymentsheet.state.LinkState;

import kotlin.text.StringsKt;

public abstract class BillingDetailsUtils {
    public static final boolean shouldShowLinkSignUp(PaymentMethodMetadata $this$shouldShowLinkSignUp) {
        return isLinkSignUpEligible($this$shouldShowLinkSignUp);
    }

    public static final boolean shouldCollectBillingDetails(PaymentMethodMetadata $this$shouldCollectBillingDetails) {
        // Holds true when the collection mode n().k() is any value except Never.
        boolean isNeverCollecting = $this$shouldCollectBillingDetails.n().k()
                != PaymentSheet$BillingDetailsCollectionConfiguration.b.Never;
        boolean isMissingRequiredEmailField = false;
        if ($this$shouldCollectBillingDetails.n().e()) {
            PaymentSheet$BillingDetails defaultBillingDetails = $this$shouldCollectBillingDetails.u();
            String defaultEmail = (defaultBillingDetails != null) ? defaultBillingDetails.c() : null;
            // Set only when n().e() holds and a default email exists that StringsKt.C0 rejects; a
            // null email or missing default billing details leaves it false.
            isMissingRequiredEmailField = (defaultEmail == null || StringsKt.C0(defaultEmail)) ? false : true;
        }
        return (isNeverCollecting != false || isMissingRequiredEmailField == true);
    }

    public static final boolean isLinkSignUpEligible(PaymentMethodMetadata $this$isLinkSignUpEligible) {
        LinkState it = $this$isLinkSignUpEligible.F();
        LinkConfiguration it2 = (it != null) ? it.c() : null;
        // Short-circuits, so without a LinkState or its configuration the result is false before
        // the billing rules are checked.
        return it2 != null && it2.S() != false && shouldCollectBillingDetails($this$isLinkSignUpEligible);
    }
}
