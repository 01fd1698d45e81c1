/*
 * Kotlin suspend-style contract: fetchMetadata takes configuration, customer metadata, a customer
 * id and a Continuation, and returns as Object either the result or a coroutine suspension marker.
 */
package unnamed;

import com.stripe.android.common.model.CommonConfiguration;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;

import kotlin.coroutines.Continuation;

public interface MetadataFetcher {
   Object fetchMetadata(CommonConfiguration configuration, CustomerMetadata customerMetadata, String customerId, Continuation continuation);
}
