/*
 * Gson fills this pair. The enabled flag reads false when its key is missing, and effectiveLimit
 * is an Integer, so a missing limit reads as null, not 0.
 */
package com.seldetia.data.model.auth;

import com.google.gson.annotations.SerializedName;

public class EntitlementLimitContext {
    @SerializedName("effective_limit")
    private Integer effectiveLimit;

    @SerializedName("enabled")
    private boolean enabled;

    public Integer getEffectiveLimit() {
        return effectiveLimit;
    }

    public void setEffectiveLimit(Integer effectiveLimit) {
        this.effectiveLimit = effectiveLimit;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
