/*
 * Reads small unsigned values packed into an int array and offers static helpers that build such
 * ints. The array is copied at construction, so later edits to the caller's array have no effect
 * here.
 */
package unnamed;

public class PackedBits {
    public int bitShift;
    public int[] data;
    public int indexMask;
    public int indexShift;
    public int valueMask;

    public PackedBits(int indexShift, int indexMask, int bitShift, int valueMask, int[] data) {
        this.indexShift = indexShift;
        this.indexMask = indexMask;
        this.bitShift = bitShift;
        this.valueMask = valueMask;
        this.data = (int[])data.clone();
    }

    /**
     * Nibble k lands in bits 4k to 4k+3. Nothing is masked, so wider inputs spill into
     * neighbouring slots.
     */
    public static int packOctet(int nibble0, int nibble1, int nibble2, int nibble3, int nibble4, int nibble5, int nibble6, int nibble7) {
        return PackedBits.packQuad(nibble0 | nibble1 << 4, nibble3 << 4 | nibble2, nibble5 << 4 | nibble4, nibble7 << 4 | nibble6);
    }

    public static int packPair(int low, int high) {
        return low | high << 16;
    }

    public static int packQuad(int byte0, int byte1, int byte2, int byte3) {
        return PackedBits.packPair(byte0 | byte1 << 8, byte3 << 8 | byte2);
    }

    /**
     * The word is index >> indexShift, and the bit offset is (index & indexMask) << bitShift.
     * Example: with shifts 3 and 2 and masks 7 and 15, index 10 reads bits 8 to 11 of word 1.
     */
    public int getValue(int index) {
        return this.data[index >> this.indexShift] >> ((index & this.indexMask) << this.bitShift) & this.valueMask;
    }
}
