// Stand-in for a crypto library's big-endian pack helper (BouncyCastle's Pack, not served) under the obfuscated name
// GhashMultiplier calls: c writes an int big-endian, b reads one.
package unnamed;

public final class rxq {
    public static void c(int n, byte[] bs, int off) {
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) n;
    }

    public static int b(byte[] bs, int off) {
        return (bs[off] << 24) | ((bs[off + 1] & 0xFF) << 16) | ((bs[off + 2] & 0xFF) << 8) | (bs[off + 3] & 0xFF);
    }
}
