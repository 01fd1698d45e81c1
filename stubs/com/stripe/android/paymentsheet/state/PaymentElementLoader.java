// Stand-in for Stripe's paymentsheet.state.PaymentElementLoader (newer release than the served 20.47.3).
package com.stripe.android.paymentsheet.state;

public interface PaymentElementLoader {
    class State {}
}
