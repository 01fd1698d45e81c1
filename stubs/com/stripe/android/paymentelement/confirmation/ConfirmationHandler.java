// Stand-in for Stripe's paymentelement.confirmation.ConfirmationHandler (newer release than the served 20.47.3).
package com.stripe.android.paymentelement.confirmation;

public interface ConfirmationHandler {
    void a(androidx.activity.result.ActivityResultCaller activityResultCaller, androidx.lifecycle.LifecycleOwner lifecycleOwner);

    void b(com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata paymentMethodMetadata);

    /** Its factory (ConfirmationHandler.Factory in the release; only the type is used). */
    interface a {
    }
}
