/*
 * Writes each payload as one sample on a single output track whose sample and container MIME types
 * are fixed at construction. initialize must run first: it stores the timestamp adjuster,
 * allocates a new track id, opens the track and sets the format. writeSample checks this, times
 * each sample from the adjuster and re-sends the format whenever the adjuster's offset differs
 * from the one the format carries.
 */
package unnamed;

import androidx.media3.common.Format;

import com.google.common.base.Preconditions;

public final class SampleTrackWriter implements SampleSink {

  public androidx.media3.common.util.TimestampAdjuster timestampAdjuster;
  public TrackOutput2 output;
  public Format format;

  /**
   * The second argument becomes the container MIME type, not a sample field.
   */
  public SampleTrackWriter(String sampleMimeType, String sampleFormat) {
    format = new Format.Builder().setContainerMimeType(sampleFormat).setSampleMimeType(sampleMimeType).build();
  }

  @Override
  public void initialize(
      androidx.media3.common.util.TimestampAdjuster timestampAdjuster, TrackOutput trackOutputProvider, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
    this.timestampAdjuster = timestampAdjuster;
    trackIdGenerator.generateNewId();
    output = trackOutputProvider.track(trackIdGenerator.getTrackId(), 5);
    output.setFormat(format);
  }

  @Override
  public void writeSample(androidx.media3.common.util.ParsableByteArray reader) {
    checkInitialized();

    long sampleStartTimeUs = timestampAdjuster.getLastAdjustedTimestampUs();
    long subsampleOffsetUs = timestampAdjuster.getTimestampOffsetUs();
    // Nothing is written until both times are known.
    if (sampleStartTimeUs == -9223372036854775807L || subsampleOffsetUs == -9223372036854775807L) {
      return;
    }
    // Format is immutable, so a changed offset needs a rebuilt copy, which is set on the output
    // before the sample that depends on it.
    if (subsampleOffsetUs != format.subsampleOffsetUs) {
      format = format.buildUpon().setSubsampleOffsetUs(subsampleOffsetUs).build();
      output.setFormat(format);
    }

    // Everything left in the reader becomes one sample; offset 0 means the sample ends exactly
    // where appendSample left the write position.
    int sampleSize = reader.bytesLeft();
    output.appendSample(reader, sampleSize);
    output.sendSampleMetadata(sampleStartTimeUs, 1, sampleSize, 0, null);
  }

  public final void checkInitialized() {
    Preconditions.checkNotNull(timestampAdjuster);
    androidx.media3.common.util.Assertions.checkNotNull(output);
  }

}
