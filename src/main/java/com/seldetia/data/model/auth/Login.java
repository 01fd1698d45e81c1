/*
 * Holds a token reply: the access token, the refresh token and the token type, each read from its
 * snake_case key. Any of the three stays null when the server leaves it out, and the setters let
 * callers replace tokens in place.
 */
package com.seldetia.data.model.auth;

import com.google.gson.annotations.SerializedName;

public class Login {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
