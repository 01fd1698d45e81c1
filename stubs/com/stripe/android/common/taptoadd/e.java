// Stand-in for Stripe's obfuscated common.taptoadd.e (tap-to-add analytics; no release has this name).
package com.stripe.android.common.taptoadd;

public interface e {
    interface c {
        String getValue();
    }
}
