// Stand-in for Stripe's obfuscated paymentsheet.paymentdatacollection.cvcrecollection.a (CVC recollection strategy; no release has this name).
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

public interface a {}
