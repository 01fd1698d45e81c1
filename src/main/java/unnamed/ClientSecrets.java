/*
 * Reads the client secret from confirm params, handling the payment-intent and setup-intent
 * subtypes and reporting any other subtype.
 */
package unnamed;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.ConfirmStripeIntentParams;

public abstract class ClientSecrets
{
  public static final String extractClientSecret(ConfirmStripeIntentParams $this$extractClientSecret) {
    String clientSecret = null;
    if ($this$extractClientSecret instanceof ConfirmPaymentIntentParams) {
      clientSecret = ((ConfirmPaymentIntentParams) $this$extractClientSecret).getClientSecret();
    } else if ($this$extractClientSecret instanceof ConfirmSetupIntentParams) {
      // The ConfirmSetupIntentParams branch reads the secret through the base
      // ConfirmStripeIntentParams type.
      clientSecret = ((ConfirmStripeIntentParams) $this$extractClientSecret).getClientSecret();
    } else {
      // When reportUnknownTemplate returns normally, the method returns null for this subtype.
      ActionGuard.reportUnknownTemplate();
    }
    return clientSecret;
  }
}
