// Stand-in for Stripe's obfuscated link.d (the Link component handed to inline sign-up; no release has this name).
package com.stripe.android.link;

public interface d {}
