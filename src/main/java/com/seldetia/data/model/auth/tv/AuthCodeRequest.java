/*
 * Wraps one code string under the JSON key code. The only constructor requires it, and setCode
 * replaces it afterwards.
 */
package com.seldetia.data.model.auth.tv;

import com.google.gson.annotations.SerializedName;

public class AuthCodeRequest {
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AuthCodeRequest(String code) {
        this.code = code;
    }
}
