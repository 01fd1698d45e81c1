// Stand-in for Stripe's obfuscated paymentelement.confirmation.f (default confirmation strategy; no release has this name).
package com.stripe.android.paymentelement.confirmation;

public final class f implements unnamed.ConfirmationStrategy {
    public static final f a = new f();
}
