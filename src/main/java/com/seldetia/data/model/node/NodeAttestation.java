/*
 * Holds a signed record that Gson reads from JSON: a challenge, domain, installation hash, item
 * id, license type, reason, issue and expiry times, a version, and a signature with the name of
 * its algorithm. The class only stores these values. It does not itself verify the signature or
 * compare the times with the clock. A NodeFrame carries one of these next to its own active flag
 * and expiry.
 */
package com.seldetia.data.model.node;

import com.google.gson.annotations.SerializedName;

public class NodeAttestation {
    @SerializedName("challenge")
    private String challenge;

    @SerializedName("domain")
    private String domain;

    /**
     * A long number here, while NodeFrame keeps its own expires_at as a String, so the two cannot
     * be compared without converting one of them.
     */
    @SerializedName("expires_at")
    private long expiresAt;

    @SerializedName("installation_hash")
    private String installationHash;

    @SerializedName("issued_at")
    private long issuedAt;

    @SerializedName("item_id")
    private int itemId;

    @SerializedName("license_type")
    private String licenseType;

    @SerializedName("reason")
    private String reason;

    /**
     * The signature and signatureAlgorithm are plain strings kept exactly as parsed. A missing key
     * leaves either of them null.
     */
    @SerializedName("signature")
    private String signature;

    @SerializedName("signature_algorithm")
    private String signatureAlgorithm;

    /**
     * A primitive int, so a missing "version" key reads as 0. The same holds for item_id, and for
     * both times, which read as 0L.
     */
    @SerializedName("version")
    private int version;

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getInstallationHash() {
        return installationHash;
    }

    public void setInstallationHash(String installationHash) {
        this.installationHash = installationHash;
    }

    public long getIssuedAt() {
        return issuedAt;
    }

    public void setIssuedAt(long issuedAt) {
        this.issuedAt = issuedAt;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public void setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
