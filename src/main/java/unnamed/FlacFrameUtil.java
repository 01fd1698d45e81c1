/*
 * Validates FLAC frame headers against the stream's metadata, so a sync-code match can be
 * confirmed as a real frame. peekFrameHeader copies the next bytes into a buffer without consuming
 * input and hands it to parseFrameHeader, whose checks read the header fields in stream order. The
 * decoded first sample number is returned through a SampleNumberHolder.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.IOException;

public abstract class FlacFrameUtil {
  /**
   * Reads any extra block-size bytes for the code, then bounds the size by the maximum and, unless
   * the total is unknown (0) or the frame reaches the stream end, by the minimum: with total
   * 10000, sample 9800 and size 200, the frame passes even with minimum 4096.
   */
  public static boolean isValidFrameAt(androidx.media3.common.util.ParsableByteArray bitReader, androidx.media3.extractor.FlacStreamMetadata streamMetadata, int code, long sampleNumber) {
    int blockSize = FlacFrameUtil.getBlockSizeFromCode(bitReader, code);
    long totalSamples = streamMetadata.totalSamples;
    // A frame that reaches the end of the stream may be shorter than the minimum block size.
    return blockSize != -1 && (totalSamples == 0L || sampleNumber + (long)blockSize >= totalSamples || blockSize >= streamMetadata.minBlockSizeSamples) && blockSize <= streamMetadata.maxBlockSizeSamples;
  }

  public static boolean isFrameCrcValid(androidx.media3.common.util.ParsableByteArray bitReader, int frameStartPosition) {
    // The CRC-8 covers the bytes from the frame start up to but excluding this CRC byte.
    int expectedCrc = bitReader.readUnsignedByte();
    int crcPosition = bitReader.getPosition();
    byte[] data = bitReader.getData();
    if (expectedCrc == androidx.media3.common.util.Util.crc8(data, frameStartPosition, crcPosition - 1, 0)) {
      return true;
    }
    return false;
  }

  /**
   * With a fixed block size the coded number counts frames, so frame 10 with maximum block size
   * 4096 starts at sample 40960. A bad coding or a start past a known total returns false and
   * leaves outValue unchanged.
   */
  public static boolean readFrameNumber(androidx.media3.common.util.ParsableByteArray bitReader, androidx.media3.extractor.FlacStreamMetadata streamMetadata, boolean isVariableBlockSize, SampleNumberHolder outValue) {
    long frameNumber;
    try {
      frameNumber = bitReader.readUtf8EncodedLong();
    }
    catch (NumberFormatException numberFormatException) {
      return false;
    }
    long sampleNumber = frameNumber;
    if (!isVariableBlockSize) {
      sampleNumber = frameNumber * (long)streamMetadata.maxBlockSizeSamples;
    }
    long totalSamples = streamMetadata.totalSamples;
    if (totalSamples != 0L && sampleNumber > totalSamples) {
      return false;
    }
    outValue.sampleNumber = sampleNumber;
    return true;
  }

  public static boolean parseFrameHeader(androidx.media3.common.util.ParsableByteArray bitReader, androidx.media3.extractor.FlacStreamMetadata streamMetadata, int code, SampleNumberHolder sampleNumberHolder) {
    int frameStartPosition = bitReader.getPosition();
    long header = bitReader.readUnsignedInt();
    // The top 16 bits must equal the caller's sync code, and that code's lowest bit set means
    // variable block size.
    long syncCode = header >>> 16;
    if (syncCode != code) {
      return false;
    }
    boolean isVariableBlockSize = (syncCode & 1L) == 1L;
    int blockSizeCode = (int)(header >> 12 & 0xfL);
    int sampleRateCode = (int)(header >> 8 & 0xfL);
    int bitsPerSampleCode = (int)(header >> 1 & 7L);
    int reservedBit = (header & 1L) == 1L ? 1 : 0;
    // Only the channel and bit-depth checks read no bytes; the rest must stay in this order
    // because each reads the bytes after the previous one, and a failure stops the later reads.
    return FlacFrameUtil.isChannelCountMatching((int)(header >> 4 & 0xfL), streamMetadata) && FlacFrameUtil.isBitDepthMatching(bitsPerSampleCode, streamMetadata) && reservedBit == 0 && FlacFrameUtil.readFrameNumber(bitReader, streamMetadata, isVariableBlockSize, sampleNumberHolder) && FlacFrameUtil.isValidFrameAt(bitReader, streamMetadata, blockSizeCode, sampleNumberHolder.sampleNumber) && FlacFrameUtil.isBlockSizeMatching(bitReader, streamMetadata, sampleRateCode) && FlacFrameUtil.isFrameCrcValid(bitReader, frameStartPosition) && FlacFrameUtil.isValidSubframeType(bitReader);
  }

  /**
   * Checks the sample-rate code: 0 defers to the stream info, and 1 to 11 must equal the stream's
   * lookup key. Code 12 reads a byte in kHz, 13 a 16-bit value in Hz and 14 one in tens of Hz, so
   * 4410 under 14 matches 44100; 15 never matches.
   */
  public static boolean isBlockSizeMatching(androidx.media3.common.util.ParsableByteArray bitReader, androidx.media3.extractor.FlacStreamMetadata streamMetadata, int code) {
    int sampleRate = streamMetadata.sampleRate;
    if (code == 0) {
      return true;
    }
    if (code <= 11) {
      if (code == streamMetadata.sampleRateLookupKey) {
        return true;
      }
    } else {
      if (code == 12) {
        return bitReader.readUnsignedByte() * 1000 == sampleRate;
      }
      if (code <= 14) {
        int value = bitReader.readUnsignedShort();
        if ((code == 14 ? value * 10 : value) == sampleRate) {
          return true;
        }
      }
    }
    return false;
  }

  public static boolean isBitDepthMatching(int code, androidx.media3.extractor.FlacStreamMetadata streamInfo) {
    // Code 0 means the depth is taken from the stream info. Any other code is compared with the
    // stream's bit-depth lookup key.
    if (code == 0) {
      return true;
    }
    if (code == streamInfo.bitsPerSampleLookupKey) {
      return true;
    }
    return false;
  }

  /**
   * Codes 0 to 7 mean code plus one channels, so code 1 needs stereo; codes 8 to 10 pass only for
   * two channels, and 11 to 15 never match.
   */
  public static boolean isChannelCountMatching(int code, androidx.media3.extractor.FlacStreamMetadata streamInfo) {
    if (code <= 7) {
      if (code == streamInfo.channels - 1) {
        return true;
      }
    } else if (code <= 10 && streamInfo.channels == 2) {
      return true;
    }
    return false;
  }

  public static boolean isValidSubframeType(androidx.media3.common.util.ParsableByteArray bitReader) {
    if (bitReader.bytesLeft() == 0) {
      return true;
    }
    int subframeHeader = bitReader.readUnsignedByte();
    // The leading padding bit must be zero.
    if ((subframeHeader & 0x80) != 0) {
      return false;
    }
    // Bits 1 to 6 give the type; byte 0x04, for example, decodes to type 2, which is reserved.
    int type = (subframeHeader & 0x7e) >> 1;
    if (type >= 2 && type <= 7 || type >= 13 && type <= 31) {
      androidx.media3.common.util.Log.w("FlacFrameReader", "Ignoring frame where first subframe has a reserved type: " + type);
      return false;
    }
    return true;
  }

  public static boolean peekFrameHeader(androidx.media3.extractor.ExtractorInput extractorInput, androidx.media3.extractor.FlacStreamMetadata flacStreamInfo, int code, SampleNumberHolder sampleNumberHolder) throws IOException {
    long peekPosition = extractorInput.getPeekPosition();
    androidx.media3.common.util.ParsableByteArray bitReader = new androidx.media3.common.util.ParsableByteArray(17);
    extractorInput.peekFully(bitReader.getData(), 0, 2);
    if (bitReader.readUnsignedShort() != code) {
      // Restores the peek position saved on entry, expressed relative to the read position, so a
      // failed probe leaves the input as found.
      extractorInput.resetPeekPosition();
      extractorInput.advancePeekPosition((int)(peekPosition - extractorInput.getPosition()));
      return false;
    }
    int bytesPeeked = androidx.media3.extractor.ExtractorUtil.peekToLength(extractorInput, bitReader.getData(), 2, 15);
    // Near the end of input fewer bytes may arrive, so the limit covers only those actually
    // peeked.
    bitReader.setLimit(bytesPeeked + 2);
    bitReader.setPosition(0);
    extractorInput.resetPeekPosition();
    extractorInput.advancePeekPosition((int)(peekPosition - extractorInput.getPosition()));
    return FlacFrameUtil.parseFrameHeader(bitReader, flacStreamInfo, code, sampleNumberHolder);
  }

  public static long peekFrameSampleNumber(androidx.media3.extractor.ExtractorInput extractorInput, androidx.media3.extractor.FlacStreamMetadata flacStreamInfo) throws IOException {
    // Expects the read position at a frame start: the second header byte's low bit gives the
    // blocking strategy, and the two bytes after it are skipped to reach the coded frame number.
    extractorInput.resetPeekPosition();
    extractorInput.advancePeekPosition(1);
    byte[] blockingStrategyByte = new byte[1];
    extractorInput.peekFully(blockingStrategyByte, 0, 1);
    boolean isVariableBlockSize = (blockingStrategyByte[0] & 1) == 1;
    extractorInput.advancePeekPosition(2);
    int size = isVariableBlockSize ? 7 : 6;
    androidx.media3.common.util.ParsableByteArray flacBitReader = new androidx.media3.common.util.ParsableByteArray(size);
    flacBitReader.setLimit(androidx.media3.extractor.ExtractorUtil.peekToLength(extractorInput, flacBitReader.getData(), 0, size));
    extractorInput.resetPeekPosition();
    SampleNumberHolder sampleNumberHolder = new SampleNumberHolder();
    if (FlacFrameUtil.readFrameNumber(flacBitReader, flacStreamInfo, isVariableBlockSize, sampleNumberHolder)) {
      return sampleNumberHolder.sampleNumber;
    }
    throw ParserException.createForMalformedContainer(null, null);
  }

  /**
   * Code 1 is 192, and 2 to 5 give 576 doubled per step (3 is 1152). Codes 6 and 7 read an 8- or
   * 16-bit value plus one, and 8 to 15 fall through to 256 doubled per step (15 is 32768). Code 0
   * and out-of-range codes give -1.
   */
  public static int getBlockSizeFromCode(androidx.media3.common.util.ParsableByteArray flacBitReader, int code) {
    switch (code) {
      default: {
        return -1;
      }
      case 1: {
        return 192;
      }
      case 2: 
      case 3: 
      case 4: 
      case 5: {
        return 576 << code - 2;
      }
      case 6: {
        return flacBitReader.readUnsignedByte() + 1;
      }
      case 7: {
        return flacBitReader.readUnsignedShort() + 1;
      }
      case 8: 
      case 9: 
      case 10: 
      case 11: 
      case 12: 
      case 13: 
      case 14: 
      case 15: 
    }
    return 256 << code - 8;
  }

  public static final class SampleNumberHolder {
    public long sampleNumber;
  }
}
