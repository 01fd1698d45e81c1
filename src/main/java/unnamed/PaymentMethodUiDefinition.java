/*
 * Singleton definition whose h ignores the metadata and builds a new PaymentMethodUiData from
 * fixed constants: the entry singleton, a label string id, three drawable ids with two boxed as
 * Integer, true, 66 and three nulls.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

public final class PaymentMethodUiDefinition extends com.stripe.android.lpmfoundations.paymentmethod.c.d {

    public static final PaymentMethodUiDefinition INSTANCE = new PaymentMethodUiDefinition();

    @Override
    public PaymentMethodUiData h(PaymentMethodMetadata metadata) {

        return new PaymentMethodUiData(
                PaymentMethodEntry.INSTANCE,
                null,
                StringIds.paymentMethodLabel,
                DrawableIds.primaryIcon,
                Integer.valueOf(DrawableIds.secondaryIcon),
                true,
                null,
                Integer.valueOf(DrawableIds.tertiaryIcon),
                66,
                null);
    }
}
