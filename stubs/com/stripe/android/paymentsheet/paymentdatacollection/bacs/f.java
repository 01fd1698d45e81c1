// Stand-in for Stripe's obfuscated paymentsheet.paymentdatacollection.bacs.f (default Bacs mandate flow; no release has this name).
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public final class f implements b {
    public static final f a = new f();
}
