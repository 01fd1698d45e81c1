// Stand-in for Stripe's obfuscated core.networking.b (a request executor; no release has this name).
package com.stripe.android.core.networking;

public interface b {}
