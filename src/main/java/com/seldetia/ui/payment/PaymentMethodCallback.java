/*
 * Receives the result of asking Stripe to create a payment method from the card input and forwards
 * it to the PaymentStripe screen. On success it passes the new method's id to submitPayment. On
 * error it shows the form again, hides the progress indicator and toasts the exception message.
 */
package com.seldetia.ui.payment;

import android.view.View;
import android.widget.Toast;

import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.PaymentMethod;

import unnamed.StripeModelCallback;

public class PaymentMethodCallback implements StripeModelCallback {
    public final PaymentStripe stripe;

    public PaymentMethodCallback(PaymentStripe stripe) {
        this.stripe = stripe;
    }

    @Override
    public void onSuccess(StripeModel response) {
        // The cast assumes the success model is a PaymentMethod; any other model type throws
        // ClassCastException.
        handlePaymentMethod((PaymentMethod) response);
    }


    public void handlePaymentMethod(PaymentMethod paymentMethod) {
        stripe.submitPayment(paymentMethod.id, null);
    }

    @Override
    public void onError(Exception e) {
        stripe.binding.contentLayout.setVisibility(View.VISIBLE);
        stripe.binding.progressIndicator.setVisibility(View.GONE);
        Toast.makeText(stripe, "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
