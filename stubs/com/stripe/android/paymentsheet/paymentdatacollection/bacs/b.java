// Stand-in for Stripe's obfuscated paymentsheet.paymentdatacollection.bacs.b (Bacs mandate flow; no release has this name).
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public interface b {}
