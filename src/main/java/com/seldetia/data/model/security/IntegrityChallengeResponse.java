/*
 * Gson model holding a challenge string and its expires_in value, both as sent. Absent keys leave
 * null and 0.
 */
package com.seldetia.data.model.security;

import com.google.gson.annotations.SerializedName;

/** Answer of security/integrity/challenge: the challenge (nonce) an attestation must sign. */
public class IntegrityChallengeResponse {
    @SerializedName("challenge")
    private String challenge;

    /**
     * An int, so a fractional value such as 30.5 fails the parse.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public int getExpiresIn() {
        return expiresIn;
    }
}
