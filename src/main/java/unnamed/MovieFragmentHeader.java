/*
 * Holds four int fields read from a fixed binary layout. parse reads flags, skips 8 bytes, reads
 * sequence and track id, skips 4, reads duration and skips 12, consuming 40 bytes in all.
 */
package unnamed;

public final class MovieFragmentHeader implements TypedChunk {

  public final int flags;
  public final int sequence;
  public final int duration;
  public final int trackId;

  /**
   * The constructor takes trackId before duration, unlike the field declaration order.
   */
  public MovieFragmentHeader(int flags, int sequence, int trackId, int duration) {
    this.flags = flags;
    this.sequence = sequence;
    this.trackId = trackId;
    this.duration = duration;
  }

  public static MovieFragmentHeader parse(ByteArrayReader data) {
    int flags = data.readInt();
    data.skipBytes(8);
    int sequence = data.readInt();
    int trackId = data.readInt();
    data.skipBytes(4);
    int duration = data.readInt();
    data.skipBytes(12);
    return new MovieFragmentHeader(flags, sequence, trackId, duration);
  }

  public boolean hasFlag() {
    // Reads bit 0x10 of the sequence field.
    return (sequence & 0x10) == 0x10;
  }

  @Override
  public int getType() {
    return 1751742049;
  }
}
