/*
 * Carries the parsed answer of a credit check: the current balance, the number of credits required
 * and five boolean flags, each read by Gson from the key in its annotation. Only the two counts
 * have setters. The flags are read-only and stay false when their key is missing or null.
 */
package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

public class CreditCheckResponse {
    @SerializedName("balance")
    private int balance;

    @SerializedName("credits_required")
    private int creditsRequired;

    @SerializedName("server_access")
    private boolean serverAccess;

    @SerializedName("already_unlocked")
    private boolean alreadyUnlocked;

    @SerializedName("credit_required")
    private boolean creditRequired;

    @SerializedName("premium_bypass")
    private boolean premiumBypass;

    @SerializedName("stream_unavailable")
    private boolean streamUnavailable;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Mapped from "credits_required", an int. It is not the boolean "credit_required" that
     * isCreditRequired reads, and the two keys differ by one letter.
     */
    public int getCreditsRequired() {
        return creditsRequired;
    }

    public void setCreditsRequired(int creditsRequired) {
        this.creditsRequired = creditsRequired;
    }

    public boolean hasServerAccess() {
        return serverAccess;
    }

    public boolean isAlreadyUnlocked() {
        return alreadyUnlocked;
    }

    public boolean isCreditRequired() {
        return creditRequired;
    }

    public boolean isPremiumBypass() {
        return premiumBypass;
    }

    public boolean isStreamUnavailable() {
        return streamUnavailable;
    }
}
