/*
 * Holds one ledger row as parsed by Gson; it is read-only, since every field has a getter and none
 * has a setter. The kind of row comes as a free-form type string, and its time stays as the raw
 * created_at text.
 */
package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

/** One entry of the credit ledger: a purchase (positive amount) or a spending (negative amount). */
public class CreditTransaction {
    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private String type;

    @SerializedName("amount")
    private int amount;

    /**
     * Stored as sent; nothing here checks it against the amount plus the prior balance.
     */
    @SerializedName("balance_after")
    private int balanceAfter;

    @SerializedName("description")
    private String description;

    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public int getBalanceAfter() {
        return balanceAfter;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
