// Stand-in for Stripe's obfuscated paymentsheet.m (the payment sheet state; no release has this name).
package com.stripe.android.paymentsheet;

public interface m {}
