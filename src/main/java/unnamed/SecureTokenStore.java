/*
 * Encrypts each value with AES-GCM under a 128-bit key that secret() creates on first use and
 * keeps Base64-encoded under "__k" in the same preferences. encryptAndStore writes Base64 of a
 * random 12-byte IV followed by the ciphertext and its 16-byte tag, and decrypt splits that layout
 * apart again. A failed write removes the entry and a failed read yields null, so callers see
 * either the value or nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * JwtStore's preferences: each value is stored AES-GCM encrypted (Base64 of IV + ciphertext)
 * under a random key kept in the same preferences. A value that can't be decrypted reads as null.
 */
public final class SecureTokenStore {
    private static final String KEY_NAME = "__k";
    private final SharedPreferences prefs;

    public SecureTokenStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void encryptAndStore(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secret(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte value seals to 21 bytes (5 plus the 16-byte tag), so 33 bytes are
            // Base64-encoded.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            prefs.edit().putString(key, Base64.encodeToString(out, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            remove(key);
        }
    }

    public String decrypt(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) return null;
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV; doFinal checks the tag over the rest, so a changed
            // entry or a different key throws and reads as null.
            cipher.init(Cipher.DECRYPT_MODE, secret(), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Synchronized so two first calls can't each create a different key; commit writes the key to
     * disk before returning, so it is persisted before any value is sealed with it.
     */
    private synchronized SecretKeySpec secret() {
        String k = prefs.getString(KEY_NAME, null);
        if (k == null) {
            byte[] raw = new byte[16];
            new SecureRandom().nextBytes(raw);
            k = Base64.encodeToString(raw, Base64.NO_WRAP);
            prefs.edit().putString(KEY_NAME, k).commit();
        }
        return new SecretKeySpec(Base64.decode(k, Base64.NO_WRAP), "AES");
    }
}
