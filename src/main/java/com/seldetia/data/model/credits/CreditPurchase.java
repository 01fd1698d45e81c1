package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

/** The answer of credits/purchase: the purchase id and, for Stripe, the PaymentIntent's client secret. */
public class CreditPurchase {
    @SerializedName("purchase_id")
    private int purchaseId;

    @SerializedName("stripe_client_secret")
    private String stripeClientSecret;

    public int getPurchaseId() {
        return purchaseId;
    }

    public String getStripeClientSecret() {
        return stripeClientSecret;
    }
}
