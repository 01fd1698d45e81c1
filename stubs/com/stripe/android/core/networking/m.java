// Stand-in for Stripe's obfuscated core.networking.m (a request; no release has this name).
package com.stripe.android.core.networking;

public interface m {}
