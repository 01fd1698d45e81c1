/*
 * Holds the login_code string from a reply; it is left null when that key is missing from the
 * JSON.
 */
package com.seldetia.data.model.auth;

import com.google.gson.annotations.SerializedName;

public class LoginCodeResponse {
    @SerializedName("login_code")
    private String loginCode;

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }
}
