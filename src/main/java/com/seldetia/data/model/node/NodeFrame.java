/*
 * Wraps a NodeAttestation together with an active flag, a reason and an expiry given as a String.
 * The active flag is false when its key is missing and has no setter, so its value comes from
 * parsed JSON. The other three fields can also be set in code.
 */
package com.seldetia.data.model.node;

import com.google.gson.annotations.SerializedName;

public class NodeFrame {
    @SerializedName("attestation")
    private NodeAttestation attestation;

    @SerializedName("expires_at")
    private String expiresAt;

    @SerializedName("reason")
    private String reason;

    @SerializedName("active")
    private boolean active;

    public NodeAttestation getAttestation() {
        return attestation;
    }

    public void setAttestation(NodeAttestation attestation) {
        this.attestation = attestation;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isActive() {
        return active;
    }
}
