/*
 * Builds the form elements for a credit billing section and maps PaymentSheet billing settings
 * onto the ui.core configuration. buildElements reads an optional same-as-shipping flag from
 * rawValues and wraps it in its own section. It builds a FormConfig under the "credit_billing"
 * identifier and picks the section title from the collection configuration. It returns that
 * element together with the optional section. createElements only forwards to buildElements.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.PaymentSheet$BillingDetailsCollectionConfiguration;
import com.stripe.android.ui.core.BillingDetailsCollectionConfiguration;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.i0;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class CreditBillingElementsKt {
    /**
     * Forwards every argument unchanged.
     */
    public static final List createElements(final Set set, final BillingDetailsCollectionConfiguration billingDetailsCollectionConfiguration, final com.stripe.android.uicore.elements.j.c elementsSessionContext, final Map initialValues, final Map rawValues) {
        return buildElements(set, billingDetailsCollectionConfiguration, elementsSessionContext, initialValues, rawValues);
    }

    public static final List buildElements(Set initialAllowedCountries, BillingDetailsCollectionConfiguration billingDetailsCollectionConfiguration, com.stripe.android.uicore.elements.j.c elementsSessionContext, Map initialValues, final Map rawValues) {
        SameAsShippingSection sameAsShippingSection = null;
        // Null when rawValues is null or has no entry under the same-as-shipping identifier; then
        // no section is built.
        String str = rawValues != null ? (String) rawValues.get(IdentifierSpec.Companion.x()) : null;
        if (str != null) {
            // Only the exact strings "true" and "false" parse. For example "TRUE" or "yes" gives
            // null, so the section is left out rather than defaulted.
            Boolean sameAsShipping = StringsKt.toBooleanStrictOrNull(str);
            SameAsShippingSection section = sameAsShipping != null ? new SameAsShippingSection(IdentifierSpec.Companion.x(), new SameAsShippingElement(sameAsShipping.booleanValue())) : null;
            if (section != null) {
                sameAsShippingSection = section;
            }
        }
        IdentifierSpec identifierSpec = IdentifierSpec.Companion.a("credit_billing");
        // The config carries initialValues, the allowed countries, the session context, the
        // optional section and rawValues to the element built at the end.
        // billingDetailsCollectionConfiguration is dereferenced just below, so it must not be
        // null.
        FormConfig formConfig = new FormConfig(
                identifierSpec,
                initialValues,
                initialAllowedCountries,
                null,
                elementsSessionContext,
                sameAsShippingSection,
                rawValues,
                billingDetailsCollectionConfiguration,
                false,
                264,
                null);

        // Without an address but with contact fields, the section gets a different title
        ResolvableString resolvableString =
                billingDetailsCollectionConfiguration.c() == BillingDetailsCollectionConfiguration.a.Never && (billingDetailsCollectionConfiguration.f() || billingDetailsCollectionConfiguration.d()) ?
                        ResolvableStrings.resolvableString$default(
                                BillingStrings.contactDetailsTitle,
                                new Object[0],
                                null,
                                4,
                                null) :
                        ResolvableStrings.resolvableString$default(
                                BillingStrings.billingAddressTitle,
                                new Object[0],
                                null,
                                4,
                                null);

        // Null entries are dropped, so the section appears only when a flag was parsed. With c()
        // Never but neither f() nor d() set, the title chosen above is still the billing address
        // title.
        return CollectionsKt.listOfNotNull(new FormElement[]{i0.f.a(formConfig, resolvableString), sameAsShippingSection});
    }

    /**
     * Copies the email (g) and phone (j) flags as they are and fixes the first constructor
     * argument to false.
     */
    public static final BillingDetailsCollectionConfiguration toBillingDetailsConfiguration(final PaymentSheet$BillingDetailsCollectionConfiguration billingDetailsConfiguration) {
        final boolean collectsEmail = billingDetailsConfiguration.g();
        final boolean collectsPhone = billingDetailsConfiguration.j();
        final BillingDetailsCollectionConfiguration.a attachDefaultsToPaymentMethod;
        // Maps each of the three modes to the ui.core enum value of the same name. A null mode
        // makes the switch throw NullPointerException.
        switch (billingDetailsConfiguration.c()) {
            case Automatic:
                attachDefaultsToPaymentMethod = BillingDetailsCollectionConfiguration.a.Automatic;
                break;
            case Never:
                attachDefaultsToPaymentMethod = BillingDetailsCollectionConfiguration.a.Never;
                break;
            case Full:
                attachDefaultsToPaymentMethod = BillingDetailsCollectionConfiguration.a.Full;
                break;
            default:
                // Any other value goes to ErrorReporter.throwNoWhenBranchMatched. The return after
                // it ends that path, where attachDefaultsToPaymentMethod is never assigned.
                ErrorReporter.throwNoWhenBranchMatched();
                return null;
        }

        return new BillingDetailsCollectionConfiguration(
                false,
                collectsEmail,
                collectsPhone,
                attachDefaultsToPaymentMethod,
                null,
                16,
                null);
    }
}
