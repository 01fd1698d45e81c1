/*
 * Describes one offline payment request as Gson reads it: amount, currency, plan name, reference,
 * status, creation time and any rejection reason. Every field, including amount and created_at, is
 * a String, so no number or date parsing happens here. Formatting and comparison are left to the
 * code that reads them.
 */
package com.seldetia.data.model.payment;

import com.google.gson.annotations.SerializedName;

public class OfflinePaymentRequest {
    @SerializedName("amount")
    private String amount;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("currency")
    private String currency;

    @SerializedName("plan_name")
    private String planName;

    @SerializedName("reference")
    private String reference;

    /**
     * Null unless the JSON carries a "rejection_reason" key, so code that shows it must allow for
     * null.
     */
    @SerializedName("rejection_reason")
    private String rejectionReason;

    /**
     * The status is free text, not an enum, so any value the JSON sends is kept unchanged.
     */
    @SerializedName("status")
    private String status;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
