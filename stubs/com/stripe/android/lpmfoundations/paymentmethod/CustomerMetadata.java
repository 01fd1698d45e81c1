// Stand-in for Stripe's lpmfoundations.paymentmethod.CustomerMetadata (newer release than the served 20.47.3).
package com.stripe.android.lpmfoundations.paymentmethod;

public class CustomerMetadata {}
