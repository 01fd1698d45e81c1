// Stand-in for Stripe's obfuscated paymentelement.embedded.sheet.g (embedded sheet navigation; no release has this name).
package com.stripe.android.paymentelement.embedded.sheet;

public interface g {}
