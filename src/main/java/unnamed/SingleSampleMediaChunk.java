/*
 * Media3 chunk that loads an entire resource as one sample of a fixed format. load declares the
 * format on track 0 of the chunk output, opens the data source at nextLoadPosition, streams every
 * byte into that track, then commits a single sample at the chunk start time and marks the chunk
 * complete. nextLoadPosition keeps its value across calls, so a load that throws part way starts
 * again after the bytes already delivered.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.BaseMediaChunk;
import androidx.media3.exoplayer.source.chunk.BaseMediaChunkOutput;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public final class SingleSampleMediaChunk extends BaseMediaChunk {
   /**
    * Count of bytes delivered so far, relative to the start of dataSpec.
    */
   public long nextLoadPosition;
   public boolean loadCompleted;
   public final int trackType;
   public final Format sampleFormat;

   public SingleSampleMediaChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackType, Format sampleFormat) {
      super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
      this.trackType = trackType;
      this.sampleFormat = sampleFormat;
   }

   @Override
   public boolean isLoadCompleted() {
      return this.loadCompleted;
   }

   @Override
   public void load() throws IOException {
      BaseMediaChunkOutput output = this.getOutput();
      // A zero sample offset leaves startTimeUs as the sample's time.
      output.setSampleOffsetUs(0L);
      int bytesRead = 0;
      TrackOutput trackOutput = output.track(0, this.trackType);
      trackOutput.format(this.sampleFormat);
      DefaultExtractorInput input;
      try {
         // subrange begins the request at nextLoadPosition, so a repeated load skips bytes already
         // written.
         DataSpec loadSpec = this.dataSpec.subrange(this.nextLoadPosition);
         long length = this.dataSource.open(loadSpec);
         // A length of -1 (unknown) stays -1, and otherwise the end is absolute; e.g. 500 bytes
         // opened from position 100 gives an end of 600.
         long end = length != -1L ? length + this.nextLoadPosition : length;
         input = new DefaultExtractorInput(this.dataSource, this.nextLoadPosition, end);
      } catch (Throwable e) {
         // A failed open closes the source before the error is rethrown.
         DataSourceUtil.closeQuietly(this.dataSource);
         throw e;
      }

      try {
         // copy the whole stream into a single sample
         while (bytesRead != -1) {
            this.nextLoadPosition += bytesRead;
            // With end of input allowed, sampleData returns -1 when the stream ends; each pass
            // first adds the previous read, so reads of 4096 and then 100 leave nextLoadPosition
            // 4196 more than it started.
            bytesRead = trackOutput.sampleData(input, Integer.MAX_VALUE, true);
         }
         // Commits one sample flagged as a key frame (flag 1), sized by nextLoadPosition cast to
         // int, at startTimeUs.
         trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.nextLoadPosition, 0, null);
      } catch (Throwable e) {
         DataSourceUtil.closeQuietly(this.dataSource);
         throw e;
      }

      // The source is closed on success too, and only after that is the chunk marked complete.
      DataSourceUtil.closeQuietly(this.dataSource);
      this.loadCompleted = true;
   }

   @Override
   public void cancelLoad() {
   }
}
