/*
 * Gson model for a backend network check: a message, a numeric risk score and four boolean
 * indicators, each taken as sent.
 */
package com.seldetia.data.model.security;

import com.google.gson.annotations.SerializedName;

public class VpnBackendResponse {
    @SerializedName("message")
    private String message;

    /**
     * 0 when the key is absent, so a missing score cannot be told apart from a real 0.
     */
    @SerializedName("risk_score")
    private int riskScore;

    @SerializedName("hosting")
    private boolean hosting;

    /**
     * The four indicators default to false when absent. A JSON number here instead of true or
     * false fails the parse.
     */
    @SerializedName("proxy")
    private boolean proxy;

    @SerializedName("tor")
    private boolean tor;

    @SerializedName("vpn")
    private boolean vpn;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRiskScore() {
        return riskScore;
    }

    public void setRiskScore(int riskScore) {
        this.riskScore = riskScore;
    }

    public boolean isHosting() {
        return hosting;
    }

    public boolean isProxy() {
        return proxy;
    }

    public boolean isTor() {
        return tor;
    }

    public boolean isVpn() {
        return vpn;
    }
}
