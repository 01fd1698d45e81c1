package com.seldetia.data.model.jwt;

import com.google.gson.annotations.SerializedName;

public class JwtToken {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("expires_in")
    private String expiresIn;

    @SerializedName("refresh_expires_in")
    private String refreshExpiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("remaining_time")
    private int remainingTime;

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expired")
    private boolean expired;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshExpiresIn() {
        return refreshExpiresIn;
    }

    public void setRefreshExpiresIn(String refreshExpiresIn) {
        this.refreshExpiresIn = refreshExpiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public boolean isExpired() {
        return expired;
    }
}
