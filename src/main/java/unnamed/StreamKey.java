/*
 * Value key made of five final, nullable string parts, compared part by part.
 */
package unnamed;

import java.util.Objects;

public final class StreamKey {
  public final String keyPart1;
  public final String keyPart2;
  public final String keyPart3;
  public final String keyPart4;
  public final String keyPart5;

  public StreamKey(String keyPart1, String keyPart2, String keyPart3, String keyPart4,
      String keyPart5) {
    this.keyPart1 = keyPart1;
    this.keyPart2 = keyPart2;
    this.keyPart3 = keyPart3;
    this.keyPart4 = keyPart4;
    this.keyPart5 = keyPart5;
  }

  @Override
  public boolean equals(Object o) {
    // Keys are equal only when all five parts match pairwise; two null parts count as a match.
    if (this == o) return true;
    if (!(o instanceof StreamKey)) return false;
    StreamKey streamKey = (StreamKey) o;
    return Objects.equals(keyPart1, streamKey.keyPart1)
        && Objects.equals(keyPart2, streamKey.keyPart2)
        && Objects.equals(keyPart3, streamKey.keyPart3)
        && Objects.equals(keyPart4, streamKey.keyPart4)
        && Objects.equals(keyPart5, streamKey.keyPart5);
  }

  @Override
  public int hashCode() {
    // Mixes the parts in order with seed 17 and multiplier 31, with null parts adding 0. Equal
    // keys therefore hash equally, and swapping two parts usually changes the hash. Int overflow
    // just wraps.
    int result = 17;
    result = 31 * result + (keyPart1 == null ? 0 : keyPart1.hashCode());
    result = 31 * result + (keyPart2 == null ? 0 : keyPart2.hashCode());
    result = 31 * result + (keyPart3 == null ? 0 : keyPart3.hashCode());
    result = 31 * result + (keyPart4 == null ? 0 : keyPart4.hashCode());
    result = 31 * result + (keyPart5 == null ? 0 : keyPart5.hashCode());
    return result;
  }
}
