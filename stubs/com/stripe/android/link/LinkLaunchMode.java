// Stand-in for Stripe's com.stripe.android.link.LinkLaunchMode (newer release than the served 20.47.3).
package com.stripe.android.link;

public abstract class LinkLaunchMode {
    public static class Full extends LinkLaunchMode {}
    public static class Confirmation extends LinkLaunchMode {}
    public static class PaymentMethodSelection extends LinkLaunchMode {}
}
