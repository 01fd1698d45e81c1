// Stand-in for Stripe's obfuscated paymentsheet.paymentdatacollection.cvcrecollection.f (default CVC recollection strategy; no release has this name).
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

public final class f implements a {
    public static final f a = new f();
}
