// Stand-in for Stripe's obfuscated customersheet.a (customer sheet events; no release has this name).
package com.stripe.android.customersheet;

public interface a {
    final class g implements a {
        public static final g a = new g();
    }
}
