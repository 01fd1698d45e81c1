// Stand-in for Stripe's obfuscated common.taptoadd.r (tap-to-add configuration; no release has this name): its
// factory a_4.a() gives the one default configuration.
package com.stripe.android.common.taptoadd;

public interface r {
    a a_4 = a.a;

    final class a {
        public static final a a = new a();

        private static final r DEFAULT = new r() {};

        public final r a() {
            return DEFAULT;
        }
    }
}
