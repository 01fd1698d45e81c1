package unnamed;

import com.cardinalcommerce.a.setHandwritingBoundsOffsets;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class ByteCodec {
    public static byte[] toAsciiBytes(Header header) {
        // A cached encodedForm is preferred, and the header is encoded only when none is set.
        EncodedText encoded = header.encodedForm;
        if (encoded == null) {
            encoded = EncodedText.encode(header.toString());
        }
        return encoded.toString().getBytes(Charset.forName("ASCII"));
    }

    public static byte[] checksumBytes(byte[] bytes) throws setHandwritingBoundsOffsets {
        // ByteBuffer's default big-endian order writes the 64-bit checksum into 8 bytes.
        return ByteBuffer.allocate(8).putLong(Checksums.compute(bytes)).array();
    }
}
