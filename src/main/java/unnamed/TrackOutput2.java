package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** Receives track level data extracted from a media stream. */
public interface TrackOutput2 {
    /** Encryption data for the encrypted regions of a sample. */
    final class CryptoData {
        /**
         * Equality and hash use all four fields, and the iv is compared by content.
         */
        public final int cryptoMode;
        public final byte[] iv;
        public final int encryptedBlocks;
        public final int clearBlocks;

        public CryptoData(
                int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
            this.cryptoMode = cryptoMode;
            this.iv = encryptionKey;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CryptoData other = (CryptoData) o;
            return cryptoMode == other.cryptoMode
                    && encryptedBlocks == other.encryptedBlocks
                    && clearBlocks == other.clearBlocks
                    && Arrays.equals(iv, other.iv);
        }

        @Override
        public int hashCode() {
            // The standard 31-multiplier hash, which stays consistent with equals because the iv
            // is hashed by content.
            int result = cryptoMode;
            result = 31 * result + Arrays.hashCode(iv);
            result = 31 * result + encryptedBlocks;
            result = 31 * result + clearBlocks;
            return result;
        }
    }

    /**
     * Called when the format of the media being extracted from this output changes.
     *
     * @param format The new format.
     */
    void setFormat(androidx.media3.common.Format format);

    /**
     * Called to write sample data to the output.
     *
     * @param input The reader from which to read the sample data.
     * @param length The length to read from the input.
     * @param allowEndOfInput Whether reaching the end of the input is allowed.
     * @param sampleDataPart The part of the sample that the data being read represents.
     * @throws IOException If an error occurs reading from the input.
     */
    int readInput(androidx.media3.common.DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
            throws IOException;

    /** Reads into sample data part 0. */
    default int readSample(androidx.media3.common.DataReader input, int length, boolean allowEndOfInput)
            throws IOException {
        // A convenience form that always writes to sample data part 0.
        return readInput(input, length, allowEndOfInput, 0);
    }

    /**
     * Called to write sample data to the output.
     *
     * @param data The source from which to read the sample data.
     * @param length The length of the sample data.
     * @param sampleDataPart The part of the sample that the data being read represents.
     */
    void appendSample(androidx.media3.common.util.ParsableByteArray data, int length, int sampleDataPart);

    /** Appends to sample data part 0. */
    default void appendSample(androidx.media3.common.util.ParsableByteArray data, int length) {
        // A convenience form that always appends to sample data part 0.
        appendSample(data, length, 0);
    }

    /**
     * Called when a sample has been fully written.
     *
     * @param timeUs The media time of the sample, in microseconds.
     * @param flags Flags that accompany the sample.
     * @param size The size of the sample, in bytes.
     * @param offset The offset of the sample.
     * @param cryptoData Encryption data for the sample.
     */
    void sendSampleMetadata(
            long timeUs,
            int flags,
            int size,
            int offset,
            CryptoData cryptoData);

    /**
     * Does nothing by default. Implementations that keep per-position state can override it.
     */
    default void seekTo(long timeUs) {}
}
