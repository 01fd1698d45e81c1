/*
 * Supplies fixed tables to ConvolutionalCode: a 32-entry row table and a 6-entry column table,
 * each entry packed from eight small values by PackedBits.packOctet, plus a six-element zero
 * vector and decoder mode D.
 */
package unnamed;

public class DefaultCodecParams extends ConvolutionalCode {
  /**
   * Static and public, so every instance constructed reads these same arrays, and a change to an
   * entry is seen by instances built afterwards.
   */
  public static int[] rowTable =
  {
    PackedBits.packOctet(1,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,1,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,0,0,0,0,0),
    PackedBits.packOctet(0,0,0,4,0,5,2,0),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1),
    PackedBits.packOctet(1,1,1,1,1,1,1,1)
  };

  public static int[] columnTable =
  {
    PackedBits.packOctet(0,1,3,0,0,0,1,1),
    PackedBits.packOctet(1,1,1,1,2,2,2,2),
    PackedBits.packOctet(2,2,1,1,0,0,4,1),
    PackedBits.packOctet(5,1,6,1,5,5,4,1),
    PackedBits.packOctet(4,1,4,4,4,1,4,1),
    PackedBits.packOctet(4,2,0,0,0,0,0,0)
  };

  /**
   * Has six elements, matching the column table's entry count and the count argument passed to the
   * super constructor.
   */
  public static int[] zeroVector = {0,0,0,0,0,0};

  public DefaultCodecParams() {
    // Both tables are wrapped with the same PackedBits arguments; only the table passed differs.
    super(new PackedBits(3,7,2,15,rowTable),
      6,
      new PackedBits(3,7,2,15,columnTable),
      zeroVector,
      DecoderMode.D);
  }
}
