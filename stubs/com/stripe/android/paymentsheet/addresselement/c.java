// Stand-in for Stripe's obfuscated paymentsheet.addresselement.c (address element component; no release has this name).
package com.stripe.android.paymentsheet.addresselement;

public interface c {}
