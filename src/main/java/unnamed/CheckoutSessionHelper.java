/*
 * Reads the integration metadata from payment method metadata and always returns an empty list of
 * line items. Only checkout-session integrations also pass their c() value to Analytics2.record.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.IntegrationMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CheckoutSessionHelper {
  public static final CheckoutSessionHelper INSTANCE = new CheckoutSessionHelper();

  public final List getSessionLineItems(PaymentMethodMetadata paymentMethodMetadata) {
    // getClass() on null throws NullPointerException, so this works as a null check.
    paymentMethodMetadata.getClass();
    IntegrationMetadata integrationMetadataB = paymentMethodMetadata.B();
    // Downcasts only when the integration is a checkout session. Any other kind becomes null and
    // takes the early empty return.
    IntegrationMetadata.CheckoutSession integrationMetadata = (IntegrationMetadata.CheckoutSession) (integrationMetadataB instanceof IntegrationMetadata.CheckoutSession ? integrationMetadataB : null);
    if (integrationMetadata == null) {
      return CollectionsKt.emptyList();
    }
    Analytics2.INSTANCE.record(integrationMetadata.c());
    return CollectionsKt.emptyList();
  }
}
