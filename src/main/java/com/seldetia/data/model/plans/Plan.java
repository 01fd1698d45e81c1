/*
 * Describes one plan as Gson reads it: name, description, price, currency, duration, device and
 * profile limits, trial days, timestamps and the two stripe_ fields. Price, duration and the
 * timestamps are Strings, so any arithmetic or date handling needs parsing first. id, maxDevices
 * and maxProfiles are Integer and can be null when absent, while trialDays is a primitive int that
 * reads as 0 when its key is missing.
 */
package com.seldetia.data.model.plans;

import com.google.gson.annotations.SerializedName;

public class Plan {
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("currency")
    private String currency;

    @SerializedName("description")
    private String description;

    /**
     * Integer, so unboxing a null id into an int throws NullPointerException. Comparing two ids
     * with == compares Integer references rather than values, so use equals to compare them.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * A null limit means the key was absent, which differs from an explicit 0, so callers must
     * decide how to treat each case.
     */
    @SerializedName("max_devices")
    private Integer maxDevices;

    @SerializedName("max_profiles")
    private Integer maxProfiles;

    @SerializedName("name")
    private String name;

    @SerializedName("pack_duration")
    private String packDuration;

    @SerializedName("price")
    private String price;

    @SerializedName("stripe_plan_id")
    private String stripePlanId;

    @SerializedName("stripe_plan_price")
    private String stripePlanPrice;

    /**
     * A missing "trial_days" key reads as 0, the same as an explicit 0.
     */
    @SerializedName("trial_days")
    private int trialDays;

    @SerializedName("updated_at")
    private String updatedAt;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMaxDevices() {
        return maxDevices;
    }

    public void setMaxDevices(Integer maxDevices) {
        this.maxDevices = maxDevices;
    }

    public Integer getMaxProfiles() {
        return maxProfiles;
    }

    public void setMaxProfiles(Integer maxProfiles) {
        this.maxProfiles = maxProfiles;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackDuration() {
        return packDuration;
    }

    public void setPackDuration(String packDuration) {
        this.packDuration = packDuration;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStripePlanId() {
        return stripePlanId;
    }

    public void setStripePlanId(String stripePlanId) {
        this.stripePlanId = stripePlanId;
    }

    public String getStripePlanPrice() {
        return stripePlanPrice;
    }

    public void setStripePlanPrice(String stripePlanPrice) {
        this.stripePlanPrice = stripePlanPrice;
    }

    public int getTrialDays() {
        return trialDays;
    }

    public void setTrialDays(int trialDays) {
        this.trialDays = trialDays;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the same stripePlanId field as getStripePlanId, only spelled with a lowercase s, so
     * either name gives the same value.
     */
    public String getstripePlanId() {
        return stripePlanId;
    }
}
