/*
 * Holds the result of spending credits: the balance after the call, a message and a success flag.
 * The flag has no setter here and is false whenever the JSON lacks it.
 */
package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

public class CreditSpendResponse {
    @SerializedName("balance")
    private int balance;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }
}
