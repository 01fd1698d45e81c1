/*
 * Configures a ConvolutionalCode in BIT_TABLE mode from three static tables, wrapping both row
 * tables in PackedBits with identical parameters. Each row is built by PackedBits.packOctet from
 * eight small values. The tables are public and non-final, so edits made before construction
 * change what every later instance receives.
 */
package unnamed;

public class BitTableConfig extends ConvolutionalCode {
    /**
     * Thirty-two rows of eight values each, all between 0 and 4.
     */
    public static int[] rowTableA = {
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 0, 0),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 0, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 1, 1, 1, 1),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 1),
            PackedBits.packOctet(3, 3, 3, 3, 3, 3, 3, 3),
            PackedBits.packOctet(3, 3, 3, 3, 3, 3, 3, 3),
            PackedBits.packOctet(3, 3, 3, 3, 3, 3, 3, 3),
            PackedBits.packOctet(3, 3, 3, 3, 3, 3, 3, 3),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 2, 2, 2, 2, 2, 2),
            PackedBits.packOctet(3, 3, 3, 3, 3, 3, 3, 3),
            PackedBits.packOctet(3, 3, 3, 3, 3, 4, 4, 4),
            PackedBits.packOctet(4, 4, 4, 4, 4, 4, 4, 4),
            PackedBits.packOctet(4, 4, 4, 4, 4, 0, 0, 0)
    };

    /**
     * Three packed rows with values between 0 and 3, wrapped the same way as rowTableA.
     */
    public static int[] rowTableB = {
            PackedBits.packOctet(1, 0, 0, 3, 1, 1, 1, 1),
            PackedBits.packOctet(1, 1, 1, 1, 2, 2, 2, 2),
            PackedBits.packOctet(2, 2, 1, 1, 0, 0, 0, 0)
    };

    /**
     * Six entries, matching the count of 6 passed beside it to the superclass constructor.
     */
    public static int[] offsetTable = {0, 1, 1, 2, 0, 0};

    public BitTableConfig() {
        // Arguments follow the superclass order: packed rowTableA, the count, packed rowTableB,
        // the offsets, then the decoder mode.
        super(
                new PackedBits(3, 7, 2, 15, rowTableA),
                6,
                new PackedBits(3, 7, 2, 15, rowTableB),
                offsetTable,
                DecoderMode.BIT_TABLE
        );
    }
}
