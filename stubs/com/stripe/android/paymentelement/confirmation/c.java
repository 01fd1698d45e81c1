// Stand-in for Stripe's obfuscated paymentelement.confirmation.c (confirmation handler over its definitions; no release has this name).
package com.stripe.android.paymentelement.confirmation;

import java.util.List;

public class c {
    public c(List definitions) {}
}
