/*
 * Byte helpers for JOSE data: the ASCII bytes of Base64URL text or of a JWE header's encoded form,
 * and an array's bit length as eight big-endian bytes.
 */
package unnamed;

import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.ByteUtils;
import com.nimbusds.jose.util.IntegerOverflowException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public abstract class JoseBytes {
    public static byte[] toBytes(Base64URL baseObject) {
        String s = baseObject.toString();
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] toBytesFromPayload(JWEHeader payload) {
        return toBytes(payload.toBase64URL());
    }

    /**
     * For example, a 16-byte array gives 128 bits, returned as seven zero bytes followed by 0x80;
     * a bit length that overflows throws.
     */
    public static byte[] encodeLength(byte[] bytes) throws IntegerOverflowException {
        int bitLength = ByteUtils.safeBitLength(bytes);
        ByteBuffer bigEndianBuffer = ByteBuffer.allocate(8);
        return bigEndianBuffer.putLong(bitLength).array();
    }
}
