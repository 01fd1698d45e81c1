/*
 * Keeps the ZIP traditional-encryption key state. Three int keys are reset to fixed seeds, then
 * each password byte is mixed in through a CRC step and a multiply-add step, and nextByte derives
 * a keystream byte from the third key.
 */
package unnamed;

public class ZipCryptoKeys {
    public final int[] keys = new int[3];

    public static final int[] crcTable = new int[256];
    static {
        // Each entry is byte i after eight shift-and-xor rounds, giving the byte-at-a-time CRC
        // lookup table.
        for (int i = 0; i < 256; i++) {
            int r = i;
            for (int j = 0; j < 8; j++) {
                r = (r & 1) == 1 ? (r >>> 1) ^ 0xedb88320 : r >>> 1;
            }
            crcTable[i] = r;
        }
    }

    public ZipCryptoKeys() {
    }

    public final int crcStep(int oldCrc, final byte b) {
        // Masking with 0xff keeps the index within 0 to 255 even though b is sign-extended.
        return (oldCrc >>> 8) ^ crcTable[(oldCrc ^ b) & 0xff];
    }

    public byte nextByte() {
        int t = keys[2] | 2;
        // Setting bit 1 makes t nonzero. The byte cast keeps only product bits 8 to 15, so only
        // the low 16 bits of keys[2] affect the result.
        return (byte) (((t ^ 1) * t) >>> 8);
    }

    public void initKeys(final char[] password, final boolean isUtf8) {
        // Keys are reset on each call, so the same password always yields the same state.
        keys[0] = 0x12345678;
        keys[1] = 0x23456789;
        keys[2] = 0x34567890;
        final byte[] pwBytes = net.lingala.zip4j.util.Zip4jUtil.convertCharArrayToByteArray(password, isUtf8);
        for (byte b : pwBytes) {
            updateKeys((byte) (b & 0xff));
        }
    }

    public void updateKeys(final byte b) {
        keys[0] = crcStep(keys[0], b);
        keys[1] += keys[0] & 0xff;
        // Int overflow wraps modulo 2^32, which this update relies on.
        keys[1] = (keys[1] * 134775813) + 1;
        // The top byte of keys[1] is what feeds the CRC of keys[2].
        keys[2] = crcStep(keys[2], (byte) (keys[1] >> 24));
    }

}
