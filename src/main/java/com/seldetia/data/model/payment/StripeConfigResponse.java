package com.seldetia.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class StripeConfigResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
