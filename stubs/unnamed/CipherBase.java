// Stand-in for the string-cipher base of an encrypted-preferences library (not served), written from SecretKeyCipher:
// the AES key is kept in the preferences wrapped with the key holder's RSA key (made and stored on first use); a string
// is encrypted with a fresh IV put before the cipher text, all Base64.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CipherBase {
    public abstract String encrypt(String text);

    public abstract String decrypt(String text);

    protected byte[] loadSecretKey(KeyManager keyManager, SharedPreferences preferences, String preferenceKey, String alias,
            String wrapTransformation, Context context) {
        try {
            KeyPair keyPair = keyManager.getKeyPair(alias, context);
            Cipher rsa = Cipher.getInstance(wrapTransformation);
            String stored = preferences.getString(preferenceKey, null);
            if (stored != null) {
                rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
                return rsa.doFinal(Base64.decode(stored, Base64.NO_WRAP));
            }
            byte[] secretKey = new byte[16];
            keyManager.random.nextBytes(secretKey);
            rsa.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
            preferences.edit().putString(preferenceKey, Base64.encodeToString(rsa.doFinal(secretKey), Base64.NO_WRAP)).apply();
            return secretKey;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    protected String encryptData(byte[] secretKey, KeyManager keyManager, String transformation, int ivLength, String text) {
        try {
            byte[] iv = new byte[ivLength];
            keyManager.random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, ivLength + encrypted.length);
            System.arraycopy(encrypted, 0, out, ivLength, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    protected String decryptData(byte[] secretKey, KeyManager keyManager, String transformation, int ivLength, String text) {
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey, "AES"), new IvParameterSpec(in, 0, ivLength));
            return new String(cipher.doFinal(in, ivLength, in.length - ivLength), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
