/*
 * Pulls AC-3 audio out of a raw byte stream: sniff looks for consecutive sync frames after any ID3
 * tags, init registers one track with an unseekable seek map, and each read copies up to 2786
 * bytes into scratch and hands them to elementaryReader. The first read after construction or a
 * seek starts one packet at time zero on the reader. Later reads only feed bytes, so the reader
 * keeps its frame state across calls. seek clears that flag and the reader's state.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Ac3Util;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ts.Ac3Reader;
import java.io.IOException;

/** Extracts AC-3 elementary streams. */
public final class Ac3Extractor implements Extractor {

  /** Factory for {@link Ac3Extractor} instances. */
  public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new Ac3Extractor()};

  /**
   * When extracting the initial sniffing frames to detect the sync byte, only probe up to this many
   * bytes.
   */
  private static final int AC3_SYNC_BYTE_SEARCH_LIMIT = 8 * 1024;

  public final Ac3Reader elementaryReader;
  public final androidx.media3.common.util.ParsableByteArray scratch;

  /**
   * True once packetStarted has been called; seek sets it back to false so the next read begins a
   * new packet.
   */
  public boolean startedPacket;

  /** Creates a new extractor for AC-3 bitstreams. */
  public Ac3Extractor() {
    elementaryReader = new Ac3Reader("audio/ac3");
    scratch = new androidx.media3.common.util.ParsableByteArray(2786);
  }

  // Extractor implementation.

  @Override
  public void init(ExtractorOutput output) {
    elementaryReader.createTracks(output, new androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
    output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
  }

  @Override
  public int read(androidx.media3.extractor.ExtractorInput input, PositionHolder positionHolder) throws IOException {
    // May fill fewer than 2786 bytes; -1 means the input is exhausted and is passed back as is,
    // while returning 0 asks the caller to call read again.
    int bytesRead = input.read(scratch.getData(), 0, 2786);
    if (bytesRead == -1) {
      return -1;
    }

    scratch.setPosition(0);
    // The limit bounds consume to this read's bytes, so leftovers from an earlier, longer read in
    // the shared buffer are never passed on.
    scratch.setLimit(bytesRead);

    if (!startedPacket) {
      // Start the reader's packet once, before the first data is passed on.
      int timeUs = 0;
      elementaryReader.packetStarted(timeUs, 4);
      startedPacket = true;
    }
    elementaryReader.consume(scratch);
    return 0;
  }

  @Override
  public boolean sniff(androidx.media3.extractor.ExtractorInput input) throws IOException {
    // A separate 10-byte local buffer shadows the field, so sniffing leaves the read buffer
    // untouched.
    androidx.media3.common.util.ParsableByteArray scratch = new androidx.media3.common.util.ParsableByteArray(10);
    int startPosition = 0;
    // Skip any leading ID3 tags.
    while (true) {
      input.peekFully(scratch.getData(), 0, 10);
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != 0x494433) {
        break;
      }
      scratch.skipBytes(3);
      // The size field follows the 3 marker bytes and 3 skipped bytes and is synch-safe, 7 bits
      // per byte: 00 00 02 01 gives 2*128+1 = 257, so startPosition grows by 267.
      int length = scratch.readSynchSafeInt();
      startPosition += 10 + length;
      input.advancePeekPosition(length);
    }
    // The loop left the peek position 10 bytes past the last header it checked, so rewind and step
    // to the first byte after the tags.
    input.resetPeekPosition();
    input.advancePeekPosition(startPosition);

    int headerPosition = startPosition;
    int candidateSyncBytesCount = 0;

    while (true) {
      input.peekFully(scratch.getData(), 0, 6);
      scratch.setPosition(0);
      int syncBytes = scratch.readUnsignedShort();
      if (syncBytes != 2935) {
        candidateSyncBytesCount = 0;
        input.resetPeekPosition();
        // Slides the candidate start one byte at a time; with startPosition 0, offsets 0 through
        // 8191 are tried before giving up.
        if (++headerPosition - startPosition >= AC3_SYNC_BYTE_SEARCH_LIMIT) {
          return false;
        }
        input.advancePeekPosition(headerPosition);
      } else {
        candidateSyncBytesCount++;
        // Four matching sync words in a row, each found one frame size after the last, accept the
        // stream; the fourth frame's size is never parsed.
        if (candidateSyncBytesCount >= 4) {
          return true;
        }
        int frameSize = Ac3Util.parseAc3SyncframeSize(scratch.getData());
        if (frameSize == -1) {
          return false;
        }
        // Six header bytes are already peeked, so advancing by frameSize - 6 lands where the next
        // frame's sync word should be.
        input.advancePeekPosition(frameSize - 6);
      }
    }
  }

  @Override
  public void seek(long position, long timeUs) {
    startedPacket = false;
    // position and timeUs are ignored; only the packet flag and the reader's state are reset.
    elementaryReader.seek();
  }

  @Override
  public void release() {}
}
