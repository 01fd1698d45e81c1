// Stand-in for Stripe's com.stripe.android.model.ClientAttributionMetadata (newer release than the served 20.47.3):
// the copied code only passes it on.
package com.stripe.android.model;

public final class ClientAttributionMetadata {
}
