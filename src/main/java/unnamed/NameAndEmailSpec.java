/*
 * Singleton spec. Its h returns a fixed display for PaymentDefinition.INSTANCE, and its l fills a
 * FormBuilder: name required and shown, email and phone shown, email required only in one case,
 * and a mandate text element appended when the definition requires a mandate.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import kotlin.collections.CollectionsKt;

public final class NameAndEmailSpec extends com.stripe.android.lpmfoundations.paymentmethod.c.d {
    public static final NameAndEmailSpec instance;

    @Override
    public PaymentMethodDisplay h(PaymentMethodMetadata paymentMethodMetadata) {
        paymentMethodMetadata.getClass();
        return new PaymentMethodDisplay(PaymentDefinition.INSTANCE, null, StringIds.paymentMethodLabel, DrawableIds.paymentMethodIcon, null, false, null, null, 226, null);
    }

    @Override
    public void l(PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.lpmfoundations.paymentmethod.c.a arguments, FormBuilder builder) {
        paymentMethodMetadata.getClass();
        arguments.getClass();
        builder.getClass();
        FormBuilder nameBuilder = builder.require(ContactField.Name).include(ContactField.Name);
        PaymentDefinition definition = PaymentDefinition.INSTANCE;
        // Email is required only when f0 returns true for the definition's type code; the include
        // call below adds it either way.
        if (paymentMethodMetadata.f0(definition.getType().code)) {
            nameBuilder.require(ContactField.Email);
        }
        FormBuilder contactBuilder = nameBuilder.include(ContactField.Email).include(ContactField.Phone);

        if (definition.requiresMandate(paymentMethodMetadata)) {

            // The mandate element is added after the contact fields, so it follows them in the
            // builder.
            contactBuilder.addElement(new MandateTextElement(null, StringIds.mandateText, CollectionsKt.listOf(arguments.l()), 0.0f, null, 25, null));
        }
    }
    static {
        NameAndEmailSpec spec;
        spec = new NameAndEmailSpec();
        instance = spec;
    }

}
