/*
 * Tells the payment form how to show the card method: a fixed display entry with a label, an icon
 * and a night icon, plus one titled form section that wraps the form state's element, added only
 * when cards are enabled.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import kotlin.collections.CollectionsKt;

public final class CardFormDefinition extends com.stripe.android.lpmfoundations.paymentmethod.c.d {
    public static final CardFormDefinition INSTANCE = new CardFormDefinition();

    @Override
    public PaymentMethodDisplay h(PaymentMethodMetadata paymentMethodMetadata) {
        return new PaymentMethodDisplay(CardDefinition.INSTANCE, null, StringIds.paymentMethodLabel, DrawableIds.icon, Integer.valueOf(DrawableIds.iconNight), false, null, null, 226, null);
    }

    @Override
    public void l(PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.lpmfoundations.paymentmethod.c.a formState, FormElementsBuilder formElementsBuilder) {
        // When cards are disabled for this metadata, nothing is added, so the form builder is left
        // exactly as it came in.
        if (CardDefinition.INSTANCE.isEnabled(paymentMethodMetadata)) {
            formElementsBuilder.add(new FormSection(null, StringIds.sectionTitle, CollectionsKt.listOf(formState.l()), 0.0f, null, 25, null));
        }
    }
}
