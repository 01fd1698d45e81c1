// Stand-in for Stripe's obfuscated paymentsheet.c (a saved payment method as the manage screen lists
// it; no release has this name), written from ManageScreenUI: f() gives its labels, b the detailed one.
package com.stripe.android.paymentsheet;

public class c {
    private final Labels labels;

    public c(String detailedLabel) {
        this.labels = new Labels(detailedLabel);
    }

    public Labels f() {
        return labels;
    }

    public static final class Labels {
        public final String b;

        public Labels(String b) {
            this.b = b;
        }
    }
}
