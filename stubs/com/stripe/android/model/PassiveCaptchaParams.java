// Stand-in for Stripe's com.stripe.android.model.PassiveCaptchaParams (newer release than the served 20.47.3):
// the passive captcha settings a payment method carries; the copied code only passes it along.
package com.stripe.android.model;

public final class PassiveCaptchaParams {
}
