/*
 * Turns a secret and an info string into key bytes with one HMAC-SHA256 pass, the secret keying
 * the MAC.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Derives the 256-bit AES key of an encrypted API response: HMAC-SHA256(secret, info). */
public final class KeyDerivation {
    private KeyDerivation() {
    }

    public static byte[] deriveKey(String info, String secret) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        // Both strings are encoded as UTF-8, so the same text gives the same 32-byte result on
        // every device.
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return mac.doFinal(info.getBytes(StandardCharsets.UTF_8));
    }
}
