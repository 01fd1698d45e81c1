/*
 * Defines form behavior for the payment method identified by bd1.a, as a shared singleton. Only g
 * and c carry logic of their own; every other override forwards to the interface's default
 * implementation. c builds a list of form elements: shared fields from sharedDataSpec first, then
 * placeholders for name, email and phone, a bank account element, a billing address placeholder
 * and, when the metadata allows it, a confirm element. It hands that list to initialValues.a
 * together with the identifiers that are filled in advance.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive;
import com.stripe.android.ui.core.elements.BacsDebitBankAccountSpec;
import com.stripe.android.ui.core.elements.BacsDebitConfirmSpec;
import com.stripe.android.ui.core.elements.FormItemSpec;
import com.stripe.android.ui.core.elements.PlaceholderSpec;
import com.stripe.android.ui.core.elements.SharedDataSpec;
import com.stripe.android.uicore.elements.IdentifierSpec;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BacsDebitFormSpecProvider implements com.stripe.android.lpmfoundations.paymentmethod.c.c_2 {
    public static final BacsDebitFormSpecProvider INSTANCE = new BacsDebitFormSpecProvider();

    /**
     * Like d, e, f, j and k below, this forwards to the interface default unchanged, so callers
     * see the default behavior for these entry points.
     */
    @Override
    public boolean a(nog input, List list) {
        return com.stripe.android.lpmfoundations.paymentmethod.c.c_2.super.a(input, list);
    }

    @Override
    public atl g(final PaymentMethodMetadata paymentMethodMetadata, final SharedDataSpec sharedDataSpec) {
        // Built only from bd1.a, the given sharedDataSpec and fixed values, so the result does not
        // depend on the metadata argument.
        return new atl(bd1.a, sharedDataSpec, y5i.U, n1i.n, null, true, null, n1i.o, 64, null);
    }

    @Override
    public List c(final PaymentMethodMetadata metadata, final SharedDataSpec sharedDataSpec, final yym initialValues) {
        // This type string is the key for both the n0 check that decides whether the confirm
        // element appears and the E0 value passed to initialValues.a at the end.
        String type = bd1.a.getType();

        // Stays null so that listOfNotNull drops the confirm slot when metadata.n0(type) is false.
        BacsDebitConfirmSpec confirmSpec = null;

        // When n0 is false this yields five elements; when it is true, a sixth confirm element is
        // appended last. Element order here is the order the form receives after the shared
        // fields.
        List elements7 = CollectionsKt.listOfNotNull(
                new FormItemSpec[]{
                        new PlaceholderSpec((IdentifierSpec)IdentifierSpec.Companion.r(), PlaceholderSpec.d.Name),
                        new PlaceholderSpec((IdentifierSpec)IdentifierSpec.Companion.n(), PlaceholderSpec.d.Email),
                        new PlaceholderSpec((IdentifierSpec)IdentifierSpec.Companion.t(), PlaceholderSpec.d.Phone),
                        new BacsDebitBankAccountSpec(),
                        new PlaceholderSpec((IdentifierSpec)IdentifierSpec.Companion.d(), PlaceholderSpec.d.BillingAddress),
                        metadata.n0(type) ? (FormItemSpec)new BacsDebitConfirmSpec() : confirmSpec
                }
        );
        // The three identifiers are the ones used by the name, email and billing address
        // placeholders. The phone identifier from Companion.t() is not in this list, although
        // phone has a placeholder above.
        return initialValues.a(metadata, CollectionsKt.plus(sharedDataSpec.f(), (Iterable)elements7), CollectionsKt.listOf(
                new IdentifierSpec[]{
                    (IdentifierSpec)IdentifierSpec.Companion.r(),
                    (IdentifierSpec)IdentifierSpec.Companion.n(),
                    (IdentifierSpec)IdentifierSpec.Companion.d()
                }
        ), metadata.E0(type));
    }

    @Override
    public atl d(PaymentMethodMetadata metadata, nog input, List list) {
        return com.stripe.android.lpmfoundations.paymentmethod.c.c_2.super.d(metadata, input, list);
    }

    @Override
    public do9 e(PaymentMethodMetadata metadata, SharedDataSpec sharedDataSpec, PaymentMethodIncentive incentive) {
        return com.stripe.android.lpmfoundations.paymentmethod.c.c_2.super.e(metadata, sharedDataSpec, incentive);
    }

    @Override
    public List f(PaymentMethodMetadata metadata, SharedDataSpec sharedDataSpec, yym initialValues,
            com.stripe.android.lpmfoundations.paymentmethod.c.a arguments) {
        return com.stripe.android.lpmfoundations.paymentmethod.c.c_2.super.f(metadata, sharedDataSpec, initialValues, arguments);
    }

    @Override
    public do9 j(nog input, PaymentMethodMetadata metadata, List list, boolean flag) {
        return com.stripe.android.lpmfoundations.paymentmethod.c.c_2.super.j(input, metadata, list, flag);
    }

    @Override
    public List k(nog input, PaymentMethodMetadata metadata, List list,
            com.stripe.android.lpmfoundations.paymentmethod.c.a arguments) {
        return com.stripe.android.lpmfoundations.paymentmethod.c.c_2.super.k(input, metadata, list, arguments);
    }
}
