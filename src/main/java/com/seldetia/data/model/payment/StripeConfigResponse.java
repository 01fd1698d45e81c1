/*
 * Reads a response whose "data" object holds a publishable key, reached through
 * getData().getPublishableKey(). getData returns null when "data" is missing.
 */
package com.seldetia.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class StripeConfigResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The Stripe configuration: the publishable key of the Stripe account. */
    public static class Data {
        @SerializedName("publishable_key")
        private String publishableKey;

        public String getPublishableKey() {
            return publishableKey;
        }
    }
}
