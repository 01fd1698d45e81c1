/*
 * Converts a JOSE header to the ASCII bytes of its Base64URL text, and a byte array's bit length
 * to eight big-endian bytes.
 */
package unnamed;

import com.nimbusds.jose.Header;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.ByteUtils;
import com.nimbusds.jose.util.IntegerOverflowException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class ByteCodec {
    public static byte[] toAsciiBytes(Header header) {
        // Prefers the Base64URL the header was parsed from; otherwise encodes the header's string
        // form.
        Base64URL encoded = header.getParsedBase64URL();
        if (encoded == null) {
            encoded = Base64URL.encode(header.toString());
        }
        return encoded.toString().getBytes(Charset.forName("ASCII"));
    }

    public static byte[] checksumBytes(byte[] bytes) throws IntegerOverflowException {
        // Stores the bit count, not a digest: 16 input bytes give 128, so the result is seven zero
        // bytes then 0x80.
        return ByteBuffer.allocate(8).putLong(ByteUtils.safeBitLength(bytes)).array();
    }
}
