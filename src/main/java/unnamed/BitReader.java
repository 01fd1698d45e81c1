/*
 * Reads values bit by bit from a byte array, starting at the least significant bit of each byte.
 * byteOffset and bitOffset together form the cursor shared by every read. Each read advances the
 * cursor through skipBits, which then checks that it has not passed the end.
 */
package unnamed;

public final class BitReader {
  public final byte[] data;
  public final int length;

  public int byteOffset;
  public int bitOffset;

  public BitReader(byte[] data) {
    this.data = data;
    length = data.length;
  }

  public final void checkInvariants() {
    // The cursor may sit exactly at the end only on a byte boundary; otherwise it must point
    // inside the array.
    com.google.common.base.Preconditions.checkArgument(byteOffset >= 0 && (byteOffset < length || (byteOffset == length && bitOffset == 0)));
  }

  public int getBitPosition() {
    return byteOffset * 8 + bitOffset;
  }

  public boolean readBoolean() {
    // Takes the bit at bitOffset, counted from the least significant end of the current byte.
    int bitValue = (data[byteOffset] & 0xFF) >> bitOffset & 1;
    boolean returnValue = bitValue == 1;
    skipBits(1);
    return returnValue;
  }

 public int readBits(int numBits) {
    int initialByteOffset = byteOffset;
    int bitsRemaining = numBits;
    int bitsReadInCurrentByte = Math.min(bitsRemaining, 8 - bitOffset);

    // Read the remaining bits of the first byte
    int result = (data[initialByteOffset] & 0xFF) >> bitOffset;
    result &= (0xFF >> (8 - bitsReadInCurrentByte));

    initialByteOffset++;
    bitsRemaining -= bitsReadInCurrentByte;

    while (bitsRemaining > 0) {
      int nextByteValue = data[initialByteOffset] & 0xFF;
      // Each further byte goes above the bits already collected. With bitOffset 6 and numBits 10,
      // two bits come from the first byte and the next byte is shifted left by 2.
      result |= (nextByteValue << (bitsReadInCurrentByte));
      bitsRemaining -= 8;
      bitsReadInCurrentByte += 8;
      initialByteOffset++;
    }

    // Set the rest of the unused bits to zero
    result &= (-1 >>> (Integer.SIZE - numBits));

    skipBits(numBits);

    return result;
  }




  public void skipBits(int numBits) {
    int numBytes = numBits / 8;

    byteOffset += numBytes;
    bitOffset += (numBits - (numBytes * 8));
    // Carries an overflow into the next byte: bitOffset 5 plus 5 bits gives byteOffset + 1 and
    // bitOffset 2.
    if (bitOffset > 7) {
      byteOffset++;
      bitOffset -= 8;
    }

    checkInvariants();
  }

}
