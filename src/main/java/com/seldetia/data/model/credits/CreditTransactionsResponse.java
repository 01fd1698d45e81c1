package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The answer of credits/transactions: the user's credit ledger, newest first. */
public class CreditTransactionsResponse {
    @SerializedName("transactions")
    private List<CreditTransaction> transactions;

    public List<CreditTransaction> getTransactions() {
        return transactions;
    }
}
