package unnamed;

import com.google.common.base.Preconditions;

import java.nio.charset.Charset;

/** Reads and writes bits in left-to-right order within a byte array. */
public final class BitReader2 {

  /**
   * Bits are read most significant first within each byte, so bitOffset 0 is the top bit.
   */
  public byte[] data;

  /**
   * bytePosition and bitOffset form the cursor; every operation leaves bitOffset in 0..7.
   */
  public int bytePosition;
  public int bitOffset;
  /**
   * Limit is in bytes; checkInvariants keeps the cursor at or before it.
   */
  public int limit;

  public BitReader2() {
    data = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;
  }

  /**
   * Creates a BitReader2 to read the given data array.
   */
  public BitReader2(byte[] data) {
    this(data, data.length);
  }

  /**
   * Creates a BitReader2 to read the given data array up to the given limit.
   */
  public BitReader2(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }

  /**
   * Sets the reader to read from the given new {@code data} array.
   *
   * @param data The array to read bits from.
   * @param limit The limit (in bytes) of the data to read.
   */
  public void reset(byte[] data, int limit) {
    this.data = data;
    this.bytePosition = 0;
    this.bitOffset = 0;
    this.limit = limit;
  }

  /** Sets the reader to read the data of {@code bitArray}, starting at its position. */
  public void resetFrom(androidx.media3.common.util.ParsableByteArray bitArray) {
    reset(bitArray.getData(), bitArray.limit());
    setPosition(bitArray.getPosition() * 8);
  }

  /**
   * Sets the reader to read from the given new {@code data} array.
   *
   * @param data The array to read bits from.
   */
  public void reset(byte[] data) {
    reset(data, data.length);
  }

  /**
   * Returns the amount of bits left to read.
   */
  public int bitsRemaining() {
    // With limit 10, bytePosition 3 and bitOffset 5, this gives 7 * 8 - 5 = 51 bits.
    return (limit - bytePosition) * 8 - bitOffset;
  }

  /**
   * Reads {@code count} bits and returns them in the least significant bits of an int.
   *
   * @param count How many bits to read.
   * @return An integer whose {@code count} least significant bits are the {@code count} bits that
   *         have been read from the bit array.
   */
  public int readBits(int count) {
    if (count == 0) {
      return 0;
    }

    int readValue = 0;
    // bitOffset now counts bits used in the byte holding the last bit read. Example: offset 6 and
    // count 4 give 10, so one byte is taken in the loop and 2 bits from the next.
    bitOffset += count;
    // The condition is > 8, not >= 8, so a read ending exactly on a byte boundary takes that byte
    // below rather than indexing past it.
    while (bitOffset > 8) {
      bitOffset -= 8;

      int currentByte = data[bytePosition++] & 0xFF;
      readValue |= (currentByte << bitOffset);
    }

    int currentByte = data[bytePosition] & 0xFF;
    readValue |= (currentByte >> (8 - bitOffset));

    // Keeps only the low count bits. For count 32 the shift is 0 and all bits stay.
    readValue &= 0xFFFFFFFF >>> (32 - count);

    // A read that ended on a byte boundary moves to the next byte so bitOffset returns to 0..7.
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }

    checkInvariants();

    return readValue;
  }

  /** Reads {@code length} bits into {@code buffer}, starting at {@code offset}. */
  public void readBytes(byte[] buffer, int offset, int length) {
    // Here length is in bits. Each whole output byte joins the tail of one source byte with the
    // head of the next.
    for (int i = offset, j = offset + (length >> 3); i < j; i++) {
      buffer[i] = (byte) (data[bytePosition++] << bitOffset);
      buffer[i] |= ((0xFF & data[bytePosition]) >> (8 - bitOffset));
    }

    int valueSetSoFar = length >> 3;

    if ((length & 0x7) == 0) {
      return;
    }

    // Clears the top (length & 7) bits of the last output byte before they are filled. Its low
    // bits keep their old value.
    buffer[offset + valueSetSoFar] &= (0xFF >> (length & 0x7)); // clear the left overs
    // The remaining bits straddle two source bytes.
    if (bitOffset + (length & 0x7) > 8) {
      buffer[offset + valueSetSoFar] |= ((data[bytePosition++] & 0xFF) << bitOffset);
      bitOffset -= 8;
    }

    bitOffset += (length & 0x7);
    buffer[offset + valueSetSoFar] |= (byte) ((0xFF & data[bytePosition]) >> (8 - bitOffset)
      << (8 - (length & 0x7)));

    if (bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }

    checkInvariants();
  }

  /**
   * Reads up to 64 bits from the array and returns them in the lowest significant bits of a long.
   *
   * @param numBits The number of bits to read
   * @return A long whose lowest significant bits are the bits read from the array.
   */
  public long readLongBits(int numBits) {
    if (numBits <= 32) {
      return androidx.media3.common.util.Util.toUnsignedLong(readBits(numBits));
    }

    // The leading numBits - 32 bits are read first, then the final 32.
    long readValue = androidx.media3.common.util.Util.toLong(readBits(numBits - 32), readBits(32));

    return readValue;
  }

  /** Aligns the position to the next byte boundary. */
  public void alignToByte() {
    if (bitOffset == 0) {
      return;
    }

    bitOffset = 0;
    bytePosition++;

    checkInvariants();
  }

  /**
   * Reads the next bit.
   *
   * @return {@code true} if the next bit is a one, {@code false} otherwise.
   */
  public boolean readBit() {
    // 0x80 >> bitOffset selects the bit at the cursor, counting from the left.
    final boolean returnValue = (data[bytePosition] & (0x80 >> bitOffset)) != 0;
    skipBit();

    return returnValue;
  }

  /** Skips a single bit. */
  public void skipBit() {
    if (++bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }

    checkInvariants();
  }

  /**
   * Skips {@code n} bits.
   *
   * @param n the number of bits to skip.
   */
  public void skipBits(int n) {
    final int numBytes = n / 8;
    bytePosition += numBytes;
    // Example: bitOffset 5 and n 11 give one whole byte, then bitOffset 8, which carries into the
    // next byte below.
    bitOffset += (n - (numBytes * 8));

    if (bitOffset > 7) {
      bytePosition++;
      bitOffset -= 8;
    }

    checkInvariants();
  }

  /**
   * Skips {@code n} bytes.
   *
   * @param n the number of bytes to skip.
   */
  public void skipBytes(int n) {
    // Byte skips need an aligned cursor and throw IllegalStateException otherwise.
    Preconditions.checkState(bitOffset == 0);

    bytePosition += n;

    checkInvariants();
  }

  /** Reads the length bytes into the buffer starting from the array byte boundary. */
  public void readAlignedBytes(byte[] buffer, int offset, int length) {
    Preconditions.checkState(bitOffset == 0);

    System.arraycopy(data, bytePosition, buffer, offset, length);
    bytePosition += length;

    checkInvariants();
  }

  /** Reads an aligned binary string from {@link #readAlignedBytes}. */
  public String readString(int length, Charset charset) {
    byte[] buffer = new byte[length];
    readAlignedBytes(buffer, 0, length);
    return new String(buffer, charset);
  }

  /**
   * Returns the current byte position; the position must be byte aligned.
   */
  public int getBytePosition() {
    Preconditions.checkState(bitOffset == 0);
    return bytePosition;
  }

  /** Gets the current position (in bits) from the beginning of the {@link BitReader2}. */
  public int getBitPosition() {
    return bytePosition * 8 + bitOffset;
  }

  /**
   * Sets the position (in bits).
   *
   * @param position position (in bits) that will be set from the beginning of the {@link
   * BitReader2}. It must not lie beyond {@link #limit}.
   */
  public void setPosition(int position) {
    // Example: position 19 gives byte 2, bit 3.
    bytePosition = position / 8;
    bitOffset = position - (bytePosition * 8);
    checkInvariants();
  }

  public final void checkInvariants() {
    // The cursor may equal limit only with bitOffset 0, meaning every bit has been consumed.
    Preconditions.checkState(
      bytePosition >= 0 && (bytePosition < limit
      || (bytePosition == limit && bitOffset == 0)));
  }

  /** Writes the {@code count} least significant bits of {@code value} at the current position. */
  public void writeBits(int value, int count) {
    // Java masks shift counts to 5 bits, so 1 << 32 is 1. Masking at count 32 would zero the
    // value, hence the guard.
    if (count < 32) {
      value &= (1 << count) - 1;
    }

    int bitsToWriteInLeftmostByte = Math.min(8 - bitOffset, count);
    int bitsToClearInLeftmostByte = 8 - bitOffset - bitsToWriteInLeftmostByte;

    // Keeps the bits before bitOffset and after the written span. Example: bitOffset 2 and count 3
    // give low byte 0xC7, preserving bits 7-6 and 2-0.
    int leftOverBits = (0xFF00 >> bitOffset) | ((1 << bitsToClearInLeftmostByte) - 1);

    data[bytePosition] &= leftOverBits;
    data[bytePosition] |= value >>> (count - bitsToWriteInLeftmostByte) << bitsToClearInLeftmostByte;

    int bitsLeft = count - bitsToWriteInLeftmostByte;

    int index = bytePosition + 1;
    // Full middle bytes are overwritten outright.
    while (bitsLeft > 8) { // while means this never happens if < 8 bits to set
      data[index] = (byte) (value >>> (bitsLeft - 8));
      bitsLeft -= 8;
      index++;
    }

    // Writes the last partial byte, keeping its bits after the span. When bitsLeft is 0 the mask
    // is 0xFF and this byte keeps its value.
    bitsToClearInLeftmostByte = 8 - bitsLeft;
    int leftOverMask = (1 << bitsToClearInLeftmostByte) - 1;
    data[index] &= leftOverMask;
    data[index] |= (value & ((1 << bitsLeft) - 1)) << bitsToClearInLeftmostByte;

    // Writing does not move the cursor itself; this advances it by count bits.
    skipBits(count);

    checkInvariants();
  }
}
