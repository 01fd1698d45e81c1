/*
 * Gson model for one blocked flag, which is false when the key is absent.
 */
package com.seldetia.data.model.security;

import com.google.gson.annotations.SerializedName;

public class MobileStartupSecurityResponse {
    @SerializedName("blocked")
    private boolean blocked;

    public boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Returns the same field as getBlocked, so the two can never disagree.
     */
    public boolean shouldBlockStartup() {
        return blocked;
    }
}
