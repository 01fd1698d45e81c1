/*
 * Contract with four calls that take payment method metadata. Two are notifications: one for an
 * updated StripeIntent and one for a merchant id's promotion request. The others return a loader
 * function by name and a nullable promotion by type.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.model.StripeIntent;

import kotlin.jvm.functions.Function0;

public interface PromotionProvider {
    void onIntentUpdated(@NonNull StripeIntent intent);

    void onPromotionsRequested(@NonNull String merchantId, @NonNull PaymentMethodMetadata metadata);

    @NonNull
    Function0 getPromotionLoader(@NonNull String name, @NonNull PaymentMethodMetadata metadata);

    @Nullable
    PaymentMethodMessagePromotion getPromotion(@NonNull String type, @NonNull PaymentMethodMetadata metadata);
}
