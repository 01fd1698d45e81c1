package com.seldetia.data.model.auth;

import com.google.gson.annotations.SerializedName;

public class Login {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
