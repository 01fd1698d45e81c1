/*
 * Defines how the Klarna payment method appears and which form it gets in Stripe's payment sheet,
 * exposed as the single INSTANCE. h returns the display entry with the Klarna name, logo and
 * subtitle. l fills the form builder with up to three parts: a header and a country section, added
 * when Z() yields a SetupIntent and the configuration value checked against Full is anything else;
 * and a mandate footer, added when KlarnaPaymentMethod says a mandate is required.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.paymentsheet.PaymentSheet$BillingDetailsCollectionConfiguration;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.i0;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class KlarnaDefinition extends com.stripe.android.lpmfoundations.paymentmethod.c.d {

    public static final KlarnaDefinition INSTANCE = new KlarnaDefinition();

    /**
     * The country field is keyed billing_details[address][country] and built from the given set
     * and str. In l, str is the setup intent's country code.
     */
    public final FormItem createCountrySection(Set<String> set, String str) {
        return ((i0.a) null).c(i0.f, new com.stripe.android.uicore.elements.p(IdentifierSpec.Companion.a("billing_details[address][country]"), new com.stripe.android.uicore.elements.s(new com.stripe.android.uicore.elements.o(set, null, null, false, null, null, 62, null), str)), null, 2, null);
    }

    @Override
    public PaymentMethodUi h(PaymentMethodMetadata paymentMethodMetadata) {
        return new PaymentMethodUi(KlarnaPaymentMethod.INSTANCE, null, StripeStrings.klarnaName, StripeIcons.klarnaLogo, null, false, ResolvableStrings.fromId(StripeStrings.klarnaSubtitle), null, 162, null);
    }

    @Override
    public void l(PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.lpmfoundations.paymentmethod.c.a arguments, FormElementsBuilder builder) {
        // Both conditions must hold, so if Z() yields anything other than a SetupIntent, or the
        // checked value is Full, the header and country section are skipped.
        if ((paymentMethodMetadata.Z() instanceof SetupIntent) && arguments.c().c() != PaymentSheet$BillingDetailsCollectionConfiguration.a.Full) {
            builder.addHeader(new HeaderText(IdentifierSpec.Companion.a("klarna_header_text"), StripeStrings.klarnaHeader, null, 4, null)).addElement(createCountrySection(arguments.c().d(), ((SetupIntent) paymentMethodMetadata.Z()).getCountryCode()));
        }
        // The footer check is independent of the header branch, so a form can get either part,
        // both or neither.
        if (KlarnaPaymentMethod.INSTANCE.requiresMandate(paymentMethodMetadata)) {
            builder.addFooter(new MandateNote(null, StripeStrings.klarnaMandate, CollectionsKt.listOf((Object[]) new String[]{arguments.l(), arguments.l()}), 0.0f, null, 25, null));
        }
    }
}
