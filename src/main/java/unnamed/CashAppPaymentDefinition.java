/*
 * A Stripe payment-method definition singleton. h returns a fixed atl built from hw2.a and
 * constants, the same for any metadata. l adds a cashapp_mandate element to the form builder only
 * when hw2.a.c accepts the metadata.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.uicore.elements.IdentifierSpec;

import kotlin.collections.CollectionsKt;

public final class CashAppPaymentDefinition extends com.stripe.android.lpmfoundations.paymentmethod.c.d {
    public static final CashAppPaymentDefinition INSTANCE = new CashAppPaymentDefinition();

    @Override
    public atl h(PaymentMethodMetadata paymentMethodMetadata) {
        // The getClass calls act as null checks: a null argument throws NullPointerException
        // before any work is done.
        paymentMethodMetadata.getClass();
        return new atl(hw2.a, null, y5i.a0, n1i.w, null, false, null, null, 226, null);
    }

    @Override
    public void l(PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.lpmfoundations.paymentmethod.c.a arguments, ao9 builder) {
        paymentMethodMetadata.getClass();
        arguments.getClass();
        builder.getClass();
        if (hw2.a.c(paymentMethodMetadata)) {
            // The element's list contains arguments.l() twice.
            builder.c(new cmd(IdentifierSpec.Companion.a("cashapp_mandate"), y5i.p, CollectionsKt.listOf(arguments.l(), arguments.l()), 0.0f, null, 24, null));
        }
    }
}
