/*
 * Wraps a non-null text value that BytesCodec decodes into bytes, offered raw, as UTF-8 text or as
 * a non-negative BigInteger.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public class ByteArrayText implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String value;

    public ByteArrayText(String value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any ByteArrayText, subclasses included, with the same toString text, which
        // keeps it consistent with hashCode.
        return obj instanceof ByteArrayText && toString().equals(obj.toString());
    }

    public byte[] toBytes() {
        return BytesCodec.decode(value);
    }

    public String toDecodedString() {
        return new String(toBytes(), kotlin.text.Charsets.UTF_8);
    }

    public BigInteger toBigInteger() {
        // Signum 1 reads the bytes as an unsigned big-endian magnitude, so an empty array gives
        // zero.
        return new BigInteger(1, toBytes());
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
