/*
 * Predicate over an ElementsSession and CustomerMetadata; implementations return true to accept.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.model.ElementsSession;

public interface PaymentMethodFilter {
    boolean accepts(ElementsSession elementsSession, CustomerMetadata customerMetadata);
}
