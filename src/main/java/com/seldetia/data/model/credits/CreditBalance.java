package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

public class CreditBalance {
    @SerializedName("balance")
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
