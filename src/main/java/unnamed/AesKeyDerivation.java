/*
 * Derives the key material for AES zip encryption with PBKDF2 (HMAC-SHA1, 1000 iterations) and
 * hands out its slices. deriveKey returns one buffer laid out as AES key bytes, then MAC key
 * bytes, then a two-byte password verifier. extractVerifier, createAesEngine and createMac each
 * copy their slice out of that buffer by offsets computed from the AesKeyStrength, so they must
 * get the same strength that deriveKey used, while prepareNonce fills a 16-byte counter block.
 */
package unnamed;

import net.lingala.zip4j.crypto.PBKDF2.MacBasedPRF;
import net.lingala.zip4j.crypto.PBKDF2.PBKDF2Engine;
import net.lingala.zip4j.crypto.PBKDF2.PBKDF2Parameters;
import net.lingala.zip4j.crypto.engine.AESEngine;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.exception.ZipException;

public abstract class AesKeyDerivation {
    /**
     * Throws ZipException when the engine returns null or a buffer of any length other than key +
     * MAC + 2; for example, a strength reporting key length 32 and MAC length 32 needs exactly 66
     * bytes.
     */
    public static byte[] deriveKey(final byte[] salt, final char[] password, final AesKeyStrength strength, final boolean useUtf8) throws ZipException {
        final PBKDF2Engine generator = new PBKDF2Engine(new PBKDF2Parameters("HmacSHA1", "ISO-8859-1", salt, 1000));
        // key bytes, MAC bytes and a two-byte password verifier
        final byte[] derived = generator.deriveKey(password, strength.getKeyLength() + strength.getMacLength() + 2, useUtf8);
        if (derived != null && derived.length == strength.getKeyLength() + strength.getMacLength() + 2) {
            return derived;
        }
        throw new ZipException(String.format("Derived Key invalid for Key Length [%d] MAC Length [%d]", strength.getKeyLength(), strength.getMacLength()));
    }
    
    public static byte[] extractVerifier(final byte[] derived, final AesKeyStrength strength) {
        final byte[] verifier = new byte[2];
        // The verifier sits right after the key and MAC bytes, so derived must hold at least key +
        // MAC + 2 bytes or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(derived, strength.getKeyLength() + strength.getMacLength(), verifier, 0, 2);
        return verifier;
    }
    
    public static AESEngine createAesEngine(final byte[] derived, final AesKeyStrength strength) throws ZipException {
        final byte[] key = new byte[strength.getKeyLength()];
        System.arraycopy(derived, 0, key, 0, key.length);
        return new AESEngine(key);
    }
    
    public static MacBasedPRF createMac(final byte[] derived, final AesKeyStrength strength) {
        final byte[] macKey = new byte[strength.getMacLength()];
        // The MAC key starts at offset getKeyLength(), directly after the AES key bytes.
        System.arraycopy(derived, strength.getKeyLength(), macKey, 0, macKey.length);
        final MacBasedPRF mac = new MacBasedPRF("HmacSHA1");
        mac.init(macKey);
        return mac;
    }
    
    /**
     * Writes counter into bytes 0 to 3, least significant byte first, and zeroes bytes 4 to 15, so
     * nonce needs at least 16 entries; e.g. counter 258 gives 02 01 00 00 followed by twelve
     * zeros.
     */
    public static void prepareNonce(final byte[] nonce, final int counter) {
        nonce[0] = (byte)counter;
        nonce[1] = (byte)(counter >> 8);
        nonce[2] = (byte)(counter >> 16);
        nonce[3] = (byte)(counter >> 24);
        for (int i = 4; i <= 15; ++i) {
            nonce[i] = 0;
        }
    }
}
