// Stand-in for Stripe's com.stripe.android.model.LinkBrand (newer release than the served 20.47.3): the brand
// Link shows itself under. Only the members the copied code uses.
package com.stripe.android.model;

public enum LinkBrand {
    Link;

    /** The name shown to the user. */
    public String brandName() {
        return name();
    }
}
