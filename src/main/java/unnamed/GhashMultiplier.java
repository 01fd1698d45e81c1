/*
 * Multiplies 16-byte blocks by a hash key in GF(2^128) for Bouncy Castle's GCM mode. It uses a
 * 256-entry table with one 128-bit entry per byte value. init builds the table from the key and
 * must run before multiplyH; a repeat call with an equal key returns without rebuilding. multiplyH
 * walks the block from its last byte to its first, shifting an accumulator and XORing in table
 * entries.
 */
package unnamed;

import org.bouncycastle.crypto.modes.gcm.GCMMultiplier;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class GhashMultiplier implements GCMMultiplier
{
    public long[][] table;
    public byte[] key;

    @Override
    public final void multiplyH(byte[] v) {
        // The accumulator starts at the entry for byte 15. Each loop step shifts the 128-bit value
        // (vH high, vL low) right by eight bits and XORs in the entry for the next lower byte. The
        // eight bits shifted out of vL are folded back into vH through the carry XOR shifts.
        long[] m = this.table[v[15] & 255];
        long vH = m[0];
        long vL = m[1];
        int i = 14;
        do {
            final long[] m2 = this.table[v[i] & 255];
            final long carry = vL << 56;
            vL = (m2[1] ^ (vL >>> 8 | (vH << 56)));
            vH = (m2[0] ^ vH >>> 8);
            vH ^= (carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7);
            --i;
        } while (i >= 0);
        // The product overwrites v in place as four big-endian ints, so v must hold at least 16
        // bytes.
        Pack.intToBigEndian((int)(vH >>> 32), v, 0);
        Pack.intToBigEndian((int)vH, v, 4);
        Pack.intToBigEndian((int)(vL >>> 32), v, 8);
        Pack.intToBigEndian((int)vL, v, 12);
    }

    @Override
    public final void init(final byte[] key) {
        if (this.table == null) {
            this.table = new long[256][2];
        }
        else if (Arrays.areEqual(this.key, key)) {
            return;
        }
        final byte[] keyCopy;
        if (key == null) {
            keyCopy = null;
        } else {
            keyCopy = new byte[key.length];
            System.arraycopy(key, 0, keyCopy, 0, key.length);
        }
        this.key = keyCopy;
        // Reads big-endian ints at offsets 0, 4, 8 and 12, so the key must supply at least 16
        // bytes.
        final long[] hWords = this.table[1];
        int i = 0;
        int offset = 0;
        while (i < hWords.length) {
            hWords[i] = ((long)Pack.bigEndianToInt(keyCopy, offset) << 32 | ((long)Pack.bigEndianToInt(keyCopy, offset + 4) & 0xFFFFFFFFL));
            offset += 8;
            ++i;
        }
        final long[] h = this.table[1];
        final long h0 = h[0];
        final long h1 = h[1];
        // Rotates table[1] right by seven bits and folds the seven bits that wrap around back
        // through the same XOR-shift pattern that multiplyH uses.
        final long vHPow57 = h1 << 57;
        h[0] = (vHPow57 >>> 7 ^ (h0 >>> 7 ^ vHPow57 ^ vHPow57 >>> 1 ^ vHPow57 >>> 2));
        h[1] = (h0 << 57 | h1 >>> 7);
        // Fills every entry from 2 to 255. Each even entry is its half shifted left by one bit,
        // with the fixed constant XORed into the high word when the top bit was set. The next odd
        // entry adds table[1]. E.g. j = 2 gives table[2] from table[1] and table[3] = table[2] ^
        // table[1]. table[0] stays zero.
        for (int j = 2; j < 256; j += 2) {
            final long[][] table = this.table;
            final long[] half = table[j >> 1];
            final long[] doubled = table[j];
            final long x0 = half[0];
            final long x1 = half[1];
            final long mask = x0 >> 63;
            doubled[0] = (x1 >>> 63 | (x0 ^ 0xE100000000000000L & mask) << 1);
            doubled[1] = (x1 << 1 | -mask);
            final long[] hEntry = table[1];
            final long[] sum = table[j + 1];
            sum[0] = (doubled[0] ^ hEntry[0]);
            sum[1] = (hEntry[1] ^ doubled[1]);
        }
    }
}
