package unnamed;

import java.util.Arrays;

/**
 * Cipher parameters holding a key, a nonce, associated data and a tag length of 128 bits.
 */
public final class GcmParameters implements CipherParams {
  public byte[] nonce;
  public byte[] associatedData;
  public int tagLengthBits;
  public CipherKey key;

  /**
   * @param key the key.
   * @param nonce the nonce.
   * @param associatedData the associated data.
   */
  public GcmParameters(CipherKey key, byte[] nonce, byte[] associatedData) {
    this.key = key;
    // Arrays are copied, so changes the caller makes afterwards do not reach these parameters. A
    // null stays null.
    this.nonce = (nonce == null) ? null : Arrays.copyOf(nonce, nonce.length);
    this.tagLengthBits = 128;
    this.associatedData =
        (associatedData == null) ? null : Arrays.copyOf(associatedData, associatedData.length);

  }

  /**
   * Leaves every field null and tagLengthBits at 0.
   */
  public GcmParameters() {}

}
