/*
 * Shared singleton whose h ignores the metadata argument and returns a new PaymentMethodDefinition
 * built from fixed icon, label and resource values on every call.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

public final class PaymentMethodUiDefinition2 extends com.stripe.android.lpmfoundations.paymentmethod.c.d {
    public static final PaymentMethodUiDefinition2 INSTANCE = new PaymentMethodUiDefinition2();

    @Override
    public PaymentMethodDefinition h(PaymentMethodMetadata metadata) {
        return new PaymentMethodDefinition(PaymentMethodIcons.DEFAULT, null, Strings.PAYMENT_METHOD_LABEL, ResIds.ICON_RES, Integer.valueOf(ResIds.ICON_DESCRIPTION_RES), false, null, null, 226, null);
    }
}
