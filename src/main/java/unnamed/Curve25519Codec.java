/*
 * Converts between 32 little-endian bytes and a field element mod 2^255-19 held as ten int limbs
 * of alternating 26 and 25 bits. decode splits the bytes into limbs and carries each back into
 * range. encode fully reduces the limbs and packs them. isNegative reads the low bit of that
 * canonical encoding.
 */
package unnamed;

public class Curve25519Codec extends BaseCodec {
    /**
     * Reads three bytes little-endian, unsigned; bytes 01 02 03 give 0x030201.
     */
    public static int load24(byte[] in, int ofs) {
        return (in[ofs + 2] & 0xFF) << 16 | (in[ofs + 1] & 0xFF) << 8 | in[ofs] & 0xFF;
    }

    /**
     * The int goes negative when byte 3 is 0x80 or more, so masking keeps it unsigned; 00 00 00 80
     * gives 2147483648.
     */
    public static long load32(byte[] in, int ofs) {
        int r = (in[ofs + 3] & 0xFF) << 24 | (in[ofs + 2] & 0xFF) << 16 | (in[ofs + 1]  & 0xFF) << 8 | in[ofs] & 0xFF;
        return r & 0xFFFFFFFFL;
    }

    @Override public EncodedPoint decode(byte[] bs) {
        int[] h = new int[10];
        long c0 = load32(bs, 0);
        // Limb 1 starts at bit 26 and byte 4 at bit 32, so a shift of 6 aligns them; bits 26 to 31
        // still in c0 arrive through carry0.
        long c1 = load24(bs, 4) << 6;
        long c2 = load24(bs, 7) << 5;
        long c3 = load24(bs, 10) << 3;
        long c4 = load24(bs, 13) << 2;
        long c5 = load32(bs, 16);
        long c6 = load24(bs, 20) << 7;
        long c7 = load24(bs, 23) << 5;
        int c8 = load24(bs, 26) << 4;
        // Masking to 23 bits drops bit 255, so the input's top bit is ignored.
        long c9 = (load24(bs, 29) & 0x7FFFFF) << 2;
        // carries of the odd limbs first, then of the even limbs
        long carry9 = (c9 + (1 << 24)) >> 25;
        // A carry out of limb 9 is worth 2^255, which is 19 mod 2^255-19, so it re-enters limb 0
        // times 19.
        long t0 = c0 + 19 * carry9;
        // Adding 2^24 before shifting by 25 rounds to nearest, leaving signed limbs within about
        // ±2^24.
        long carry1 = (c1 + (1 << 24)) >> 25;
        long t2 = c2 + carry1;
        long carry3 = (c3 + (1 << 24)) >> 25;
        long t4 = c4 + carry3;
        long carry5 = (c5 + (1 << 24)) >> 25;
        long t5 = c5 - (carry5 << 25);
        long carry7 = (c7 + (1 << 24)) >> 25;
        long t8 = c8 + carry7;
        long t7 = c7 - (carry7 << 25);
        long carry0 = (t0 + (1 << 25)) >> 26;
        long t9 = c9 - (carry9 << 25);
        long t6 = c6 + carry5;
        long carry2 = (t2 + (1 << 25)) >> 26;
        long carry4 = (t4 + (1 << 25)) >> 26;
        long carry6 = (t6 + (1 << 25)) >> 26;
        long carry8 = (t8 + (1 << 25)) >> 26;
        h[0] = (int)(t0 - (carry0 << 26));
        h[1] = (int)(c1 - (carry1 << 25) + carry0);
        h[2] = (int)(t2 - (carry2 << 26));
        h[3] = (int)(c3 - (carry3 << 25) + carry2);
        h[4] = (int)(t4 - (carry4 << 26));
        h[5] = (int)(t5 + carry4);
        h[6] = (int)(t6 - (carry6 << 26));
        h[7] = (int)(t7 + carry6);
        h[8] = (int)(t8 - (carry8 << 26));
        h[9] = (int)(t9 + carry8);

        return new FieldElementPoint(this.curve, h);
    }

    @Override public byte[] encode(EncodedPoint point) {
        FieldElementPoint fp = (FieldElementPoint)point;
        int[] h = fp.coordinates;
        int h0 = h[0];
        int h1 = h[1];
        int h2 = h[2];
        int h3 = h[3];
        int h4 = h[4];
        int h5 = h[5];
        int h6 = h[6];
        int h7 = h[7];
        int h8 = h[8];
        int h9 = h[9];
        // This chain yields q = 1 exactly when the value is at least 2^255-19, by passing the
        // carries of h+19 through every limb.
        int q = (19 * h9 + (1 << 24)) >> 25;
        q = (h0 + q) >> 26;
        q = (h1 + q) >> 25;
        q = (h2 + q) >> 26;
        q = (h3 + q) >> 25;
        q = (h4 + q) >> 26;
        q = (h5 + q) >> 25;
        q = (h6 + q) >> 26;
        q = (h7 + q) >> 25;
        q = (h8 + q) >> 26;
        q = (h9 + q) >> 25;
        // Adding 19q and later dropping bit 255 subtracts the modulus once.
        h0 += 19 * q;

        // Floor carries make every limb non-negative and within its 26 or 25 bits; carry9 is
        // discarded.
        int carry0 = h0 >> 26;
        h1 += carry0;
        h0 -= carry0 << 26;
        int carry1 = h1 >> 25;
        h2 += carry1;
        h1 -= carry1 << 25;
        int carry2 = h2 >> 26;
        h3 += carry2;
        h2 -= carry2 << 26;
        int carry3 = h3 >> 25;
        h4 += carry3;
        h3 -= carry3 << 25;
        int carry4 = h4 >> 26;
        h5 += carry4;
        h4 -= carry4 << 26;
        int carry5 = h5 >> 25;
        h6 += carry5;
        h5 -= carry5 << 25;
        int carry6 = h6 >> 26;
        h7 += carry6;
        h6 -= carry6 << 26;
        int carry7 = h7 >> 25;
        h8 += carry7;
        h7 -= carry7 << 25;
        int carry8 = h8 >> 26;
        h9 += carry8;
        h8 -= carry8 << 26;
        int carry9 = h9 >> 25;
        h9 -= carry9 << 25;

        // Limbs are packed back to back; s[3] takes the top 2 bits of h0 and the low 6 bits of h1.
        byte[] s = new byte[32];
        s[0] = (byte)h0;
        s[1] = (byte)(h0 >> 8);
        s[2] = (byte)(h0 >> 16);
        s[3] = (byte)(h0 >> 24 | h1 << 2);
        s[4] = (byte)(h1 >> 6);
        s[5] = (byte)(h1 >> 14);
        s[6] = (byte)(h1 >> 22 | h2 << 3);
        s[7] = (byte)(h2 >> 5);
        s[8] = (byte)(h2 >> 13);
        s[9] = (byte)(h2 >> 21 | h3 << 5);
        s[10] = (byte)(h3 >> 3);
        s[11] = (byte)(h3 >> 11);
        s[12] = (byte)(h3 >> 19 | h4 << 6);
        s[13] = (byte)(h4 >> 2);
        s[14] = (byte)(h4 >> 10);
        s[15] = (byte)(h4 >> 18);
        s[16] = (byte)h5;
        s[17] = (byte)(h5 >> 8);
        s[18] = (byte)(h5 >> 16);
        s[19] = (byte)(h5 >> 24 | h6 << 1);
        s[20] = (byte)(h6 >> 7);
        s[21] = (byte)(h6 >> 15);
        s[22] = (byte)(h6 >> 23 | h7 << 3);
        s[23] = (byte)(h7 >> 5);
        s[24] = (byte)(h7 >> 13);
        s[25] = (byte)(h7 >> 21 | h8 << 4);
        s[26] = (byte)(h8 >> 4);
        s[27] = (byte)(h8 >> 12);
        s[28] = (byte)(h8 >> 20 | h9 << 6);
        s[29] = (byte)(h9 >> 2);
        s[30] = (byte)(h9 >> 10);
        s[31] = (byte)(h9 >> 18);

        return s;
    }

    @Override public boolean isNegative(EncodedPoint point) {
        byte[] encoded = encode(point);
        // Negative here means the canonical encoding is odd.
        return (encoded[0] & 1) != 0;
    }
}
