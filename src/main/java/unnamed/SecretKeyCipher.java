/*
 * Encrypts and decrypts strings with one key loaded in the constructor by loadSecretKey, which
 * receives a preferences entry name, a key alias and the RSA transformation. Both methods pass the
 * same transformation and length arguments, so changing one without the other breaks round trips.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String cipher using AES/CBC; the AES key is kept wrapped with an RSA key.
 */
public class SecretKeyCipher extends CipherBase {

    public final KeyManager keyManager;
    public byte[] secretKey;

    public SecretKeyCipher(SharedPreferences sharedPreferences, Context context) {
        keyManager = KeyManagers.createKeyManager();
        secretKey = loadSecretKey(
                keyManager,
                sharedPreferences,
                "aes_secret_key",
                "CryptoKeyAlias",
                "RSA/ECB/PKCS1Padding",
                context
        );
    }

    @Override
    public String decrypt(String text) {
        return decryptData(
                secretKey,
                keyManager,
                "AES/CBC/PKCS5Padding",
                16,
                text
        );
    }

    @Override
    public String encrypt(String text) {
        return encryptData(
                secretKey,
                keyManager,
                "AES/CBC/PKCS5Padding",
                16,
                text
        );
    }
}
