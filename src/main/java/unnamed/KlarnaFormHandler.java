/*
 * Describes Klarna as a payment method and builds its form. h returns its display name, icon and
 * subtitle. l adds a promotion or header from createPromotionElement, sets the contact fields,
 * adds billing details and one further element, then appends address fields only under Full
 * billing collection and a mandate only when KlarnaDefinition requires one.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.paymentsheet.PaymentSheet$BillingDetailsCollectionConfiguration;
import com.stripe.android.ui.core.elements.AddressSpec;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.i0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class KlarnaFormHandler extends com.stripe.android.lpmfoundations.paymentmethod.c.d {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final KlarnaFormHandler INSTANCE = new KlarnaFormHandler();

    @Override
    public PaymentMethodDisplay h(PaymentMethodMetadata paymentMethodMetadata) {
        // getClass() serves as a null check: a null argument throws NullPointerException before
        // any work.
        paymentMethodMetadata.getClass();
        return new PaymentMethodDisplay(KlarnaDefinition.INSTANCE, null, StripeStrings.klarnaDisplayName, StripeIcons.klarnaIcon, null, false, ResolvableStrings.of(StripeStrings.klarnaSubtitle), null, 162, null);
    }

    @Override
    public void l(PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.lpmfoundations.paymentmethod.c.a arguments, FormBuilder builder) {
        IdentifierSpec.b identifiers;
        paymentMethodMetadata.getClass();
        arguments.getClass();
        builder.getClass();
        // Contacts are set in chain order: name required, email overridden and then required,
        // phone required, then billing details.
        FormBuilder formBuilder = builder.addHeader(createPromotionElement(arguments, paymentMethodMetadata)).requireContact(ContactField.Name).overrideContact(ContactField.Email).requireContact(ContactField.Email).requireContact(ContactField.Phone).withBillingDetails()
                .addElement(((i0.a) null).c(i0.f, new com.stripe.android.uicore.elements.p((identifiers = IdentifierSpec.Companion).l(), new com.stripe.android.uicore.elements.s(new com.stripe.android.uicore.elements.o(paymentMethodMetadata.n().d(), null, null, false, null, null, 62, null), (String) arguments.i().get(identifiers.l()))), null, 2, null));
        if (paymentMethodMetadata.n().c() == PaymentSheet$BillingDetailsCollectionConfiguration.a.Full) {
            // Each AddressSpec element is appended to formBuilder in list order, after the
            // elements already added.
            List<FormElement> addressElements = (List<FormElement>) new AddressSpec(null, arguments.c().d(), null, false, null, true, 29, null).j(arguments.i(), arguments.s(), arguments.a());
            for (FormElement formElement : addressElements) {
                formBuilder.addElement(formElement);
            }
        }
        if (KlarnaDefinition.INSTANCE.requiresMandate(paymentMethodMetadata)) {
            // The mandate goes to builder.addMandate, separate from the form elements, and
            // receives arguments.l() twice in its argument list.
            builder.addMandate(new MandateTextElement(null, StripeStrings.klarnaMandate, CollectionsKt.listOf((Object[]) new String[]{arguments.l(), arguments.l()}), 0.0f, null, 25, null));
        }
    }

    public final FormElement createPromotionElement(com.stripe.android.lpmfoundations.paymentmethod.c.a arguments, PaymentMethodMetadata paymentMethodMetadata) {
        PromotionProvider promotionProvider = arguments.n();
        // Without a PromotionProvider in arguments no promotion is looked up; otherwise it is
        // requested by Klarna's type code.
        PaymentMethodMessagePromotion promotion = promotionProvider != null ? promotionProvider.getPromotion(PaymentMethod.Type.Klarna.code, paymentMethodMetadata) : null;
        // A promotion takes the header slot; without one, plain Klarna header text is shown.
        if (promotion != null) {
            return new PromotionElement(IdentifierSpec.Companion.a("klarna_promotion"), null, promotion, 2, null);
        }
        return new HeaderTextElement(IdentifierSpec.Companion.a("klarna_header_text"), StripeStrings.klarnaHeader, null, 4, null);
    }
}
