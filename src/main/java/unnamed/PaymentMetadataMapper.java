package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import java.util.Collections;
import java.util.Set;

/** Provides the metadata of a payment sheet state and the entries of SetProvider. */
public final class PaymentMetadataMapper {
    public static final PaymentMetadataMapper INSTANCE = new PaymentMetadataMapper();

    public final Set provideEntries() {
        return Collections.emptySet();
    }

    public final PaymentMethodMetadata map(com.stripe.android.paymentsheet.m state) {
        return null;
    }
}
