// Stand-in for Stripe's obfuscated core.networking.c (request options; no release has this name).
package com.stripe.android.core.networking;

public interface c {}
