package unnamed;

import java.util.Arrays;

/**
 * Collects the data of a section whose identifier matches the track identifier.
 */
public final class SectionReader {

  /** The identifier for which the reader collects data. */
  public final int trackId;

  /** Whether a section has started and has not yet ended. */
  public boolean started;
  /** Whether a section with matching identifier has been received. */
  public boolean finished;

  /** The current amount of data held in {@link #buffer}. */
  public int position;

  public byte[] buffer;

  public SectionReader(int trackId, int defaultBufferSize) {
    this.trackId = trackId;
    // The 3 extra bytes hold the prefix, written once and kept across sections.
    buffer = new byte[defaultBufferSize + 3];
    buffer[2] = 1; // Prefix bytes 0x00, 0x00, 0x01.
  }

  public boolean isFinished() {
    return finished;
  }

  /** Resets read state of this reader. */
  public void reset() {
    started = false;
    finished = false;
  }

  /** Starts a new section if the given id matches the track id. */
  public void setSelected(int idSelected) {
    Preconditions6.checkArgument(!started);
    started = idSelected == this.trackId;
    if (started) {
      position = 3;
      finished = false;
    }
  }

  /** Appends data from {@code src} to the section buffer. */
  public void appendData(byte[] src, int srcPos, int len) {
    if (!started) {
      return;
    }
    // len is an end index into src, not a count: srcPos 4 with len 10 copies 6 bytes.
    int appendLength = len - srcPos;

    // Grows to twice the size needed: position 3 plus 6 bytes needs 9, so an 8-byte buffer becomes
    // 18.
    if (buffer.length < position + appendLength) {
      buffer = Arrays.copyOf(buffer, (position + appendLength) * 2);
    }
    System.arraycopy(src, srcPos, buffer, position, appendLength);
    position += appendLength;
  }

  /**
   * Ends the current section, dropping the given number of trailing bytes. Returns {@code false}
   * if no section was started.
   */
  public boolean consume(int screenType) {
    if (!started) {
      return false;
    }
    position -= screenType;
    started = false;
    finished = true;
    return true;
  }
}
