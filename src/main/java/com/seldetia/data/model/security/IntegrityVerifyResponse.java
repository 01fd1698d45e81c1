package com.seldetia.data.model.security;

import com.google.gson.annotations.SerializedName;

/** Answer of security/integrity/verify: whether the attestation passed, and for how long. */
public class IntegrityVerifyResponse {
    @SerializedName("verified")
    private boolean verified;

    @SerializedName("expires_in")
    private int expiresIn;

    public boolean isVerified() {
        return verified;
    }

    public int getExpiresIn() {
        return expiresIn;
    }
}
