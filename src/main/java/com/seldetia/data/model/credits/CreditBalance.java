/*
 * Holds the single integer balance that Gson reads from the JSON "balance" key; it is 0 when the
 * key is absent.
 */
package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

public class CreditBalance {
    @SerializedName("balance")
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
