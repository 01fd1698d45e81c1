// Stand-in for Stripe's com.stripe.android.model.PaymentMethodMessagePromotion (newer release than the served 20.47.3).
package com.stripe.android.model;

public class PaymentMethodMessagePromotion {}
