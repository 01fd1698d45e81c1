/*
 * Keeps the per-fragment sample tables and an auxiliary byte buffer used while reading fragmented
 * MP4 tracks. reallocate sizes the tables, and setDataSize readies dataBuffer and marks data as
 * pending. readDataFrom or copyDataTo then fills the buffer and clears that flag. reset clears
 * counters and flags between fragments but keeps the arrays.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mp4.TrackEncryptionBox;
import java.io.IOException;

public final class TrackFragment2 {
    public oo5 trackEncryption;
    public long baseOffset;
    public long dataOffset;
    public long auxiliaryOffset;
    public int sampleCount;
    public int sampleCapacity;
    public boolean hasSampleData;
    public TrackEncryptionBox moovSampleTable;
    public boolean dataPending;
    public long lastTimestamp;
    public boolean trackFinished;
    public long[] sampleOffsets = new long[0];
    public int[] sampleSizes = new int[0];
    public int[] sampleDurations = new int[0];
    public long[] sampleTimestamps = new long[0];
    public boolean[] sampleIsKeyframe = new boolean[0];
    public boolean[] sampleIsEncrypted = new boolean[0];
    public final ParsableByteArray dataBuffer = new ParsableByteArray();

    public void reallocate(int sampleCount, int sampleCapacity) {
        this.sampleCount = sampleCount;
        this.sampleCapacity = sampleCapacity;
        // Offsets and sizes are replaced together whenever sizes is shorter than sampleCount. The
        // new arrays start zeroed, and old contents are not copied.
        if (this.sampleSizes.length < sampleCount) {
            this.sampleOffsets = new long[sampleCount];
            this.sampleSizes = new int[sampleCount];
        }
        if (this.sampleDurations.length < sampleCapacity) {
            // Grow with 25% headroom
            int i = (sampleCapacity * 125) / 100;
            this.sampleDurations = new int[i];
            this.sampleTimestamps = new long[i];
            this.sampleIsKeyframe = new boolean[i];
            this.sampleIsEncrypted = new boolean[i];
        }
    }

    public void reset() {
        // Arrays, offsets and dataBuffer are left as they are, so a following reallocate reuses
        // any array that is already large enough.
        this.sampleCount = 0;
        this.lastTimestamp = 0L;
        this.trackFinished = false;
        this.hasSampleData = false;
        this.dataPending = false;
        this.moovSampleTable = null;
    }

    public boolean isSampleEncrypted(int i) {
        // Short-circuits to false, without reading the array, when setDataSize has not been called
        // since the last reset.
        return this.hasSampleData && this.sampleIsEncrypted[i];
    }

    public void readDataFrom(ExtractorInput extractorInput) throws IOException {
        // Reads exactly dataBuffer.limit() bytes into offset 0, then rewinds to 0 so the data is
        // read from the start.
        extractorInput.readFully(this.dataBuffer.getData(), 0, this.dataBuffer.limit());
        this.dataBuffer.setPosition(0);
        this.dataPending = false;
    }

    public void copyDataTo(ParsableByteArray target) {
        // Copies limit bytes from target's current position into dataBuffer, advancing target,
        // then rewinds dataBuffer to 0.
        target.readBytes(this.dataBuffer.getData(), 0, this.dataBuffer.limit());
        this.dataBuffer.setPosition(0);
        this.dataPending = false;
    }

    public long getSampleTimestamp(int sampleIndex) {
        return this.sampleTimestamps[sampleIndex];
    }

    public void setDataSize(int sampleSize) {
        this.dataBuffer.reset(sampleSize);
        this.hasSampleData = true;
        this.dataPending = true;
    }
}
