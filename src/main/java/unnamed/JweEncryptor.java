package unnamed;

import java.security.interfaces.RSAPublicKey;

/**
 * Encrypts a payload into a JSON Web Encryption (JWE) object with an RSA public key
 * and returns the serialized object as a string.
 */
public final class JweEncryptor {

    /**
     * Encrypts the provided payload using the given RSA public key.
     *
     * @param payload  the plaintext payload to be encrypted
     * @param key      the RSA public key to use for encryption
     * @param keyAlias the key id set in the header
     * @return the serialized JWE object as a string
     */
    public final String encrypt(String payload, RSAPublicKey key, String keyAlias) {
        // payload and key are null-checked via getClass(); keyAlias is not checked and goes into
        // the header as given.
        payload.getClass();
        key.getClass();

        // Build the JWE object
        EncryptedObject jweObject = buildJweObject(payload, keyAlias);

        // Apply encryption using the provided RSA public key
        jweObject.encrypt(new RsaKeyEncrypter(key));

        // Serialize the JWE object to string
        String serializedJwe = jweObject.serialize();
        // A null serialization throws NullPointerException here instead of being returned.
        serializedJwe.getClass();

        return serializedJwe;
    }

    /**
     * Builds a JWE object from the provided payload and key alias.
     *
     * @param payload  the plaintext payload to be encrypted
     * @param keyAlias the key id set in the header
     * @return a constructed JWE object
     */
    public final EncryptedObject buildJweObject(String payload, String keyAlias) {
        // Builds only the header and payload: the returned object is not yet encrypted and has to
        // pass through encrypt before serialize, as encrypt does.
        payload.getClass();

        // Build the JWE header
        EncryptionHeader.Builder jweHeaderBuilder = new EncryptionHeader.Builder(
                KeyAlgorithm.RSA,
                ContentEncryption.PAYLOAD_CIPHER
        );

        // Set the key id in the header
        EncryptionHeader.Builder jweHeader = jweHeaderBuilder.keyId(keyAlias);

        // Create and return the JWE object using the built header and payload
        return new EncryptedObject(jweHeader.build(), new EncryptionPayload(payload));
    }
}
