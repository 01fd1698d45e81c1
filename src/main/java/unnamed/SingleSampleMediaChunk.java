package unnamed;

import androidx.media3.common.a;

import java.io.IOException;

/**
 * Chunk that loads its whole data range as one sample of a single track.
 */
public final class SingleSampleMediaChunk extends MediaChunkBase {
   public long nextLoadPosition;
   public boolean loadCompleted;
   public final int trackType;
   public final a sampleFormat;

   public SingleSampleMediaChunk(androidx.media3.datasource.a dataSource, LoadSpec dataSpec, a trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackType, a sampleFormat) {
      // Both extra times are passed as the unset-time constant.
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
      ChunkOutput output = this.getOutput();
      output.setSampleOffsetUs(0L);
      int bytesRead = 0;
      TrackOutput2 trackOutput = output.track(0, this.trackType);
      trackOutput.format(this.sampleFormat);
      SourceExtractorInput input;
      try {
         // Loading starts from nextLoadPosition, so a retried load continues after the bytes
         // already written.
         LoadSpec loadSpec = this.dataSpec.subrange(this.nextLoadPosition);
         long length = this.dataSource.a(loadSpec);
         // An unknown length (-1) leaves end at -1. Otherwise end is absolute: 500 bytes from
         // position 100 gives 600.
         long end = length != -1L ? length + this.nextLoadPosition : length;
         input = new SourceExtractorInput(this.dataSource, this.nextLoadPosition, end);
      } catch (Throwable e) {
         DataSourceCloser.closeQuietly(this.dataSource);
         throw e;
      }

      try {
         // copy the whole stream into a single sample
         while (bytesRead != -1) {
            // The position is advanced before each read, so the first pass adds 0. The loop ends
            // on -1, which marks end of input.
            this.nextLoadPosition += bytesRead;
            bytesRead = trackOutput.sampleData(input, Integer.MAX_VALUE, true);
         }
         // The sample size is the total number of bytes loaded, cast to int.
         trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.nextLoadPosition, 0, null);
      } catch (Throwable e) {
         DataSourceCloser.closeQuietly(this.dataSource);
         throw e;
      }

      // The data source is closed quietly on every path.
      DataSourceCloser.closeQuietly(this.dataSource);
      this.loadCompleted = true;
   }

   @Override
   public void cancelLoad() {
   }
}
