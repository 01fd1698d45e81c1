package unnamed;

import java.security.interfaces.RSAPublicKey;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSAEncrypter;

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
    public final String encrypt(String payload, RSAPublicKey key, String keyAlias) throws JOSEException {
        // payload and key are null-checked via getClass(); keyAlias is not checked and goes into
        // the header as given.
        payload.getClass();
        key.getClass();

        // Build the JWE object
        JWEObject jweObject = buildJweObject(payload, keyAlias);

        // Apply encryption using the provided RSA public key
        jweObject.encrypt(new RSAEncrypter(key));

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
    public final JWEObject buildJweObject(String payload, String keyAlias) {
        // Builds only the header and payload: the returned object is not yet encrypted and has to
        // pass through encrypt before serialize, as encrypt does.
        payload.getClass();

        // Build the JWE header
        JWEHeader.Builder jweHeaderBuilder = new JWEHeader.Builder(
                JWEAlgorithm.RSA_OAEP_256,
                EncryptionMethod.A128CBC_HS256
        );

        // Set the key id in the header
        JWEHeader.Builder jweHeader = jweHeaderBuilder.keyID(keyAlias);

        // Create and return the JWE object using the built header and payload
        return new JWEObject(jweHeader.build(), new Payload(payload));
    }
}
