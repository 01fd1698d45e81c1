/*
 * Passes an activity result caller and lifecycle owner to a ConfirmationHandler and to the
 * tapToAddHelper field each time register runs. Both receive the host and owner on every call. The
 * registered flag, which nothing here resets, keeps the payment method metadata from being passed
 * again on later calls.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

public final class PaymentConfirmationObserver implements LifecycleRegistrant {
    public final ConfirmationHandler confirmationHandler;
    public final com.stripe.android.common.taptoadd.k tapToAddHelper;
    public final PaymentMethodMetadata paymentMethodMetadata;
    /**
     * Set by the first register call and kept for the lifetime of this object.
     */
    public boolean registered;

    public PaymentConfirmationObserver(@NonNull ConfirmationHandler confirmationHandler, @NonNull com.stripe.android.common.taptoadd.k tapToAddHelper, @NonNull PaymentMethodMetadata paymentMethodMetadata) {
        this.confirmationHandler = confirmationHandler;
        this.tapToAddHelper = tapToAddHelper;
        this.paymentMethodMetadata = paymentMethodMetadata;
    }

    @Override
    public void register(@NonNull androidx.activity.result.ActivityResultCaller host, @NonNull LifecycleOwner owner) {
        confirmationHandler.a(host, owner);
        tapToAddHelper.a(host, owner);
        // The metadata is handed to the confirmation handler only on the first registration.
        if (!registered) {
            confirmationHandler.b(paymentMethodMetadata);
            registered = true;
        }
    }
}
