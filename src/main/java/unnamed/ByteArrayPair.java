/*
 * Holds two byte arrays, throwing NullPointerException if either is null; they are kept by
 * reference, so later changes by a caller show through the getters.
 */
package unnamed;

import java.util.Objects;

public final class ByteArrayPair {

  public final byte[] firstBytes;
  public final byte[] secondBytes;

  public ByteArrayPair(byte[] firstMessageBytes, byte[] secondMessageBytes) {
    this.firstBytes = Objects.requireNonNull(firstMessageBytes);
    this.secondBytes = Objects.requireNonNull(secondMessageBytes);
  }

  public byte[] getSecondBytes() {
    return secondBytes;
  }

  public byte[] getFirstBytes() {
    return firstBytes;
  }
}
