/*
 * Payment method filter that accepts only when the tap-to-add helper reports support,
 * elementsSession.Z() returns true, and customer metadata is non-null. The checks run in that
 * order and stop at the first false.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.model.ElementsSession;

public final class TapToAddSupportPredicate implements PaymentMethodFilter {

    public final com.stripe.android.common.taptoadd.f tapToAddHelper;

    public TapToAddSupportPredicate(com.stripe.android.common.taptoadd.f tapToAddHelper) {
        this.tapToAddHelper = tapToAddHelper;
    }

    @Override
    public boolean accepts(ElementsSession elementsSession, CustomerMetadata customerMetadata) {
        return this.tapToAddHelper.isSupported() && elementsSession.Z() && customerMetadata != null;
    }
}
