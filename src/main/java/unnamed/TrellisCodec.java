/*
 * Constructs a ConvolutionalCode from fixed tables: two PackedBits built from the pattern arrays,
 * a 4, the index map and DecoderMode.TRELLIS. The constructor takes no arguments, so every
 * instance gets the same configuration.
 */
package unnamed;

public class TrellisCodec extends ConvolutionalCode {
    /**
     * 32 entries, each packed by PackedBits.packOctet from eight values between 0 and 3, laid out
     * in blocks of five.
     */
    public static int[] primaryPatterns = new int[]{
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 0, 0),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 0, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),

            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),

            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),

            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(0, 0, 0, 0, 0, 0, 0, 0),
            PackedBits.packOctet(0, 0, 0, 0, 0, 0, 0, 0),
            PackedBits.packOctet(0, 0, 0, 0, 0, 0, 0, 0),
            PackedBits.packOctet(0, 0, 0, 0, 0, 0, 0, 0),

            PackedBits.packOctet(0, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 3, 3, 3),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),

            PackedBits.packOctet(2, 3, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),

            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 0),
    };

    /**
     * Two entries, packed the same way as the primary table and passed to the second PackedBits.
     */
    public static int[] secondaryPatterns = new int[]{
            PackedBits.packOctet(1, 0, 3, 1, 1, 1, 1, 1),
            PackedBits.packOctet(2, 2, 2, 2, 1, 1, 0, 0)
    };

    /**
     * Four entries; index 3 maps to the same value as index 0.
     */
    public static int[] indexMap = new int[]{0, 1, 2, 0};

    /**
     * Both PackedBits share the same first four arguments and differ only in their table. The
     * arrays are public, static and not final, so a change to them before construction alters
     * every codec built afterwards.
     */
    public TrellisCodec() {
        super(
                new PackedBits(
                        3,
                        7,
                        2,
                        15,
                        primaryPatterns),
                4,
                new PackedBits(
                        3,
                        7,
                        2,
                        15,
                        secondaryPatterns),
                indexMap,
                DecoderMode.TRELLIS
        );
    }
}
