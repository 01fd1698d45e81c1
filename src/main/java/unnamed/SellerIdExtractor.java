package unnamed;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.state.PaymentElementLoader;

public abstract class SellerIdExtractor {
    public static final String getSellerId(PaymentElementLoader.InitializationMode initializationMode) {
        String sellerId = null;
        PaymentElementLoader.InitializationMode.DeferredIntent deferredIntent = initializationMode instanceof PaymentElementLoader.InitializationMode.DeferredIntent ? (PaymentElementLoader.InitializationMode.DeferredIntent) initializationMode : null;
        if (deferredIntent == null) {
            return null;
        }
        PaymentSheet.IntentConfiguration.IntentBehavior behavior = deferredIntent.d().c();
        PaymentSheet.IntentConfiguration.IntentBehavior.SharedPaymentToken sharedPaymentToken = behavior instanceof PaymentSheet.IntentConfiguration.IntentBehavior.SharedPaymentToken ? (PaymentSheet.IntentConfiguration.IntentBehavior.SharedPaymentToken) behavior : null;
        if (sharedPaymentToken == null) {
            return null;
        }
        PaymentSheet.IntentConfiguration.SellerDetails sellerDetails = sharedPaymentToken.c();
        if (sellerDetails != null) {
            sellerId = sellerDetails.c();
        }
        return sellerId;
    }
}
