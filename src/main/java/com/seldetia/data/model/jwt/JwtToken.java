/*
 * Holds an access and refresh token pair, with its session, client and type data, as Gson reads
 * it. It works out from created_at and expires_in how long the access token stays valid. Both
 * times are treated as whole seconds, because the current time is divided down from milliseconds
 * before the comparison. isExpired builds on getRemainingTime, so both read the clock on each
 * call.
 */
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
    private int expiresIn;

    @SerializedName("refresh_expires_in")
    private int refreshExpiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("token_type")
    private String tokenType;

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

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public int getRefreshExpiresIn() {
        return refreshExpiresIn;
    }

    public void setRefreshExpiresIn(int refreshExpiresIn) {
        this.refreshExpiresIn = refreshExpiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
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

    /** Seconds left before the token expires: created_at + expires_in - now (never below 0). */
    public long getRemainingTime() {
        // With createdAt 1000, expiresIn 3600 and a current time of 4000 seconds, the result is
        // 1000 + 3600 - 4000 = 600. At 5000 seconds the sum is -400, and max clamps it to 0. The
        // millisecond clock is truncated by integer division before the subtraction.
        return Math.max(0L, createdAt + expiresIn - System.currentTimeMillis() / 1000L);
    }

    /**
     * True from the second the remaining time reaches 0. A token whose created_at and expires_in
     * were never set, and so are both 0, always counts as expired, because the clock is well past
     * 0.
     */
    public boolean isExpired() {
        return getRemainingTime() <= 0;
    }
}
