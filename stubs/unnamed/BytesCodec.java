// Stand-in for a library hex text decoder; only the members the copied code calls.
package unnamed;

public final class BytesCodec {
    public static byte[] decode(String value) { return HexUtils.parse(value); }
}
