/*
 * Holds an MP4 creation time, modification time and timescale as a metadata entry that is compared
 * and hashed by all three values.
 */
package unnamed;

import com.google.common.primitives.Longs;

public final class Mp4Timestamp implements androidx.media3.common.Metadata.Entry {

    public final long creationTime;

    public final long modificationTime;

    public final long timescale;

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also rejects null.
        if (!(other instanceof Mp4Timestamp)) {
            return false;
        }

        Mp4Timestamp that = (Mp4Timestamp) other;
        return this.creationTime == that.creationTime &&
                this.modificationTime == that.modificationTime &&
                this.timescale == that.timescale;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31 times the running result plus Longs.hashCode,
        // so equal timestamps hash equally.
        int result = 17;
        result = 31 * result + Longs.hashCode(creationTime);
        result = 31 * result + Longs.hashCode(modificationTime);
        result = 31 * result + Longs.hashCode(timescale);
        return result;
    }

    @Override
    public String toString() {
        // Example: the values 1, 2 and 1000 print as "Mp4Timestamp: creation time=1, modification
        // time=2, timescale=1000".
        return "Mp4Timestamp: creation time=" + creationTime +
                ", modification time=" + modificationTime +
                ", timescale=" + timescale;
    }
}
