// Stand-in for Stripe's common.model.CommonConfiguration (newer release than the served 20.47.3).
package com.stripe.android.common.model;

public class CommonConfiguration {}
