/*
 * Checks a node attestation and issues random challenges for it. verifyAttestation runs cheap
 * field checks and a time-window check before the costly signature check. It then rebuilds the
 * newline-joined payload with buildSigningPayload and verifies the Base64 signature over its UTF-8
 * bytes against the embedded Ed25519 key. Any failed check or exception inside the try yields
 * false rather than an error. No state is kept between calls.
 */
package unnamed;

import android.util.Base64;

import com.seldetia.data.model.node.NodeAttestation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Locale;

public abstract class NodeAttestationVerifier {

    private static final int ITEM_ID = 28462799;
    private static final int VERSION = 1;
    private static final String NODE_PUBLIC_KEY = "H5IcmsapV0CYGq88IOV77ThAAQ1cL1u+OYAgaDuqPDE=";

    public static boolean verifyAttestation(NodeAttestation attestation, String expectedChallenge) {
        if (attestation == null || attestation.getVersion() != VERSION || attestation.getItemId() != ITEM_ID) {
            return false;
        }
        // expectedChallenge must be non-null, because constantTimeEquals dereferences it outside
        // the try block.
        if (!constantTimeEquals(expectedChallenge, attestation.getChallenge())) {
            return false;
        }
        if (!"remote_verified".equals(attestation.getReason())) {
            return false;
        }
        if (!"ed25519".equalsIgnoreCase(attestation.getSignatureAlgorithm())) {
            return false;
        }
        if (!"regular".equals(attestation.getLicenseType())
                && !"extended".equals(attestation.getLicenseType())) {
            return false;
        }
        if (isBlank(attestation.getDomain())
                || !constantTimeEquals(normalizeDomain("node.example"), normalizeDomain(attestation.getDomain()))) {
            return false;
        }
        if (attestation.getInstallationHash() == null
                || !attestation.getInstallationHash().matches("[a-f0-9]{64}")) {
            return false;
        }
        // Accept at most 30 s of clock skew into the future, 120 s into the past and a lifetime of 120 s
        long nowSeconds = System.currentTimeMillis() / 1000;
        // With now = 1000, issuedAt must lie in [880, 1030]. expiresAt must exceed 1000 and be at
        // most issuedAt + 120, so issuedAt 900 allows expiresAt up to 1020.
        if (attestation.getIssuedAt() > nowSeconds + 30 || attestation.getIssuedAt() < nowSeconds - 120) {
            return false;
        }
        if (attestation.getExpiresAt() <= nowSeconds || attestation.getExpiresAt() - attestation.getIssuedAt() > 120) {
            return false;
        }

        // A bad Base64 signature, an unknown scheme or a verify error all land in the catch and
        // count as a rejection.
        try {
            byte[] publicKeyBytes = Base64.decode(NODE_PUBLIC_KEY, Base64.DEFAULT);
            byte[] signatureBytes = Base64.decode(attestation.getSignature(), Base64.DEFAULT);
            SignatureScheme scheme = SignatureSchemeRegistry.byName("Ed25519");
            RawPublicKey rawPublicKey = new RawPublicKey(publicKeyBytes, scheme);
            Signature signature = new DigestSignature(MessageDigest.getInstance(scheme.getHashAlgorithm()));
            signature.initVerify(new PublicKeyParameter(rawPublicKey));
            signature.update(buildSigningPayload(attestation).getBytes(StandardCharsets.UTF_8));
            return signature.verify(signatureBytes);
        } catch (Exception ignored) {
            return false;
        }
    }

    public static String generateNonce() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        // The 32 bytes encode to 43 URL-safe characters with no padding or line breaks.
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /**
     * Field order, separators and formatting define the signed bytes, so any change here stops
     * existing signatures from verifying. No newline follows the reason.
     */
    public static String buildSigningPayload(NodeAttestation attestation) {
        StringBuilder builder = new StringBuilder();
        builder.append("easyplex-node-attestation-v1\n");
        builder.append(attestation.getItemId()).append('\n');
        builder.append(attestation.getDomain()).append('\n');
        builder.append(attestation.getInstallationHash()).append('\n');
        builder.append(attestation.getChallenge()).append('\n');
        builder.append(attestation.getLicenseType()).append('\n');
        builder.append(attestation.getIssuedAt()).append('\n');
        builder.append(attestation.getExpiresAt()).append('\n');
        builder.append(attestation.getReason());
        return builder.toString();
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String normalizeDomain(String value) {
        String normalized = value == null ? "" : value.trim().toLowerCase(Locale.US);
        if (normalized.startsWith("www.")) {
            normalized = normalized.substring(4);
        }
        return normalized;
    }

    public static boolean constantTimeEquals(String expected, String actual) {
        if (actual == null) {
            return false;
        }
        // isEqual returns false for arrays of different length, so length mismatches need no
        // separate check.
        return MessageDigest.isEqual(
                expected.getBytes(StandardCharsets.UTF_8),
                actual.getBytes(StandardCharsets.UTF_8));
    }
}
