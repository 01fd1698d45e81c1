// Stand-in for Stripe's paymentsheet.state.PaymentElementLoader (internal in the served 20.47.3 under another shape).
package com.stripe.android.paymentsheet.state;

public interface PaymentElementLoader {
    class State {}
}
