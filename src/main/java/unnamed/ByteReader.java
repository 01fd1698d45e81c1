/*
 * Declares a single read call that takes a byte array, an offset and a length and returns an int.
 */
package unnamed;

public interface ByteReader {
  int read(byte[] data, int offset, int length);
}
