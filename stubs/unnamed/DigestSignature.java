/*
 * Buffers every update in memory and checks the whole message only at engineVerify, with a fresh
 * JDK Ed25519 verifier; engineInitVerify builds the key and clears the buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Stand-in for an EdDSA library's signature engine (not served): verification only, done by the
 * JDK's Ed25519 over the raw public key.
 */
public final class DigestSignature extends Signature {
    /** X.509 SubjectPublicKeyInfo prefix of a raw Ed25519 key. */
    private static final byte[] X509_PREFIX = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00};
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();
    private PublicKey key;

    /**
     * The digest is ignored, unlike the EdDSA library's engine, which hashes with the digest it is
     * given.
     */
    public DigestSignature(MessageDigest digest) {
        super("Ed25519");
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        try {
            byte[] raw = publicKey.getEncoded();
            byte[] encoded = new byte[X509_PREFIX.length + raw.length];
            System.arraycopy(X509_PREFIX, 0, encoded, 0, X509_PREFIX.length);
            System.arraycopy(raw, 0, encoded, X509_PREFIX.length, raw.length);
            key = KeyFactory.getInstance("Ed25519").generatePublic(new X509EncodedKeySpec(encoded));
            message.reset();
        } catch (Exception error) {
            throw new InvalidKeyException(error);
        }
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        throw new InvalidKeyException("verification only");
    }

    @Override
    protected void engineUpdate(byte b) {
        message.write(b);
    }

    @Override
    protected void engineUpdate(byte[] b, int off, int len) {
        message.write(b, off, len);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        throw new SignatureException("verification only");
    }

    @Override
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        try {
            Signature verifier = Signature.getInstance("Ed25519");
            verifier.initVerify(key);
            verifier.update(message.toByteArray());
            return verifier.verify(sigBytes);
        } catch (Exception error) {
            throw new SignatureException(error);
        }
    }

    @Override
    @Deprecated
    protected void engineSetParameter(String param, Object value) {
    }

    @Override
    @Deprecated
    protected Object engineGetParameter(String param) {
        return null;
    }
}
