/*
 * Reads FLAC carried in Ogg. The first header packet builds stream metadata and the output format,
 * and a seek-table block builds a SeekState. The first audio packet ends header reading and hands
 * that seeker over. For audio packets preparePayload returns the frame's block size in samples.
 * reset(true) drops metadata and seeker so header reading starts over.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacMetadataReader;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.SeekMap;
import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * {@link OggStreamReader} for FLAC bitstreams.
 */
public final class OggReader extends OggStreamReader {
    public androidx.media3.extractor.FlacStreamMetadata vorbisIdentification;
    /**
     * Set only when a seek-table block arrives; without one no oggSeeker is supplied.
     */
    public OggReader.SeekState seeker;

    public static boolean isContinuedPacket(byte[] packet) {
        // Signed byte -1 is 0xFF; readHeaders treats such a packet as audio, ending the headers.
        return packet[0] == -1;
    }

    public static boolean isFlacHeader(ParsableByteArray packet) {
        // Needs five bytes, then consumes a marker byte 127 and a four-byte signature, stopping at
        // the first mismatch.
        return packet.bytesLeft() >= 5
                && packet.readUnsignedByte() == 127
                && packet.readUnsignedInt() == 0x464C4143;
    }

    @Override
    public long preparePayload(ParsableByteArray packet) {
        // Non-audio packets report -1 samples.
        if (!isContinuedPacket(packet.getData())) {
            return -1;
        }
        return getPacketSamples(packet);
    }

    @Override
    public boolean readHeaders(ParsableByteArray packet, long granulePositionLong, OggStreamReader.SetupData setupData) {
        byte[] packetData = packet.getData();

        if (this.vorbisIdentification == null) {
            // Metadata parsing starts at offset 17, and the initialization data is bytes 9 up to
            // the packet limit.
            androidx.media3.extractor.FlacStreamMetadata vorbisInfo = new androidx.media3.extractor.FlacStreamMetadata(packetData, 17);
            this.vorbisIdentification = vorbisInfo;

            byte[] metadata = Arrays.copyOfRange(
                    packetData, 9, packet.limit());

            setupData.format = vorbisInfo.getFormat(metadata, null)
                    .buildUpon()
                    .setContainerMimeType("audio/ogg")
                    .build();

            return true;
        }

        // The low seven bits give the block type, e.g. 0x83 gives 3.
        int headerType = packetData[0] & 0x7F;
        // Seek table metadata block.
        if (headerType == 3) {
            androidx.media3.extractor.FlacStreamMetadata.SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(packet);
            this.vorbisIdentification = this.vorbisIdentification.copyWithSeekTable(seekTable);
            this.seeker = new SeekState(this.vorbisIdentification, seekTable);
            return true;
        }
        // Only this branch returns false; every header packet returns true.
        if (isContinuedPacket(packetData)) {
            if (this.seeker != null) {
                this.seeker.setGranulePosition(granulePositionLong);
                setupData.oggSeeker = this.seeker;
            }
            Preconditions.checkNotNull(setupData.format);
            return false;
        }

        return true;
    }

    @Override
    public void reset(boolean resetFirstPage) {
        super.reset(resetFirstPage);
        if (resetFirstPage) {
            this.vorbisIdentification = null;
            this.seeker = null;
        }
    }


    public final int getPacketSamples(ParsableByteArray packet) {
        // The upper four bits of byte 2 give the block-size code, e.g. 0x69 gives 6; codes 6 and 7
        // need the frame number skipped first.
        int byte6 = packet.getData()[2] & 255;
        int blockFlag = byte6 >> 4;
        if (blockFlag == 6 || blockFlag == 7) {
            packet.skipBytes(4);
            packet.readUtf8EncodedLong(); // Move past the frame index number.
        }
        int blockSize = FlacFrameUtil.getBlockSizeFromCode(packet, blockFlag);
        packet.setPosition(0);
        return blockSize;
    }

    /**
     * Answers a pending seek once with a seek-table sample number, and builds the seek map after
     * the first audio granule is known.
     */
    public static final class SeekState implements PageSeeker {
        public androidx.media3.extractor.FlacStreamMetadata seekMap;
        public androidx.media3.extractor.FlacStreamMetadata.SeekTable identification;
        /** Granule position of the first audio packet, or -1 if not yet known. */
        public long granulePosition;
        /** The seek offset, or -1 if a seek is not in progress. */
        public long seekOffset;

        public SeekState(androidx.media3.extractor.FlacStreamMetadata vorbisInfo, androidx.media3.extractor.FlacStreamMetadata.SeekTable seekTable) {
            this.seekMap = vorbisInfo;
            this.identification = seekTable;
            this.granulePosition = -1;
            this.seekOffset = -1;
        }

        @Override
        public long read(ExtractorInput input) {
            long currentSeekOffset = this.seekOffset;
            if (currentSeekOffset >= 0) {
                // Offset 1000 returns -1002, keeping any pending answer at -2 or below and apart
                // from -1 for none; clearing the offset answers each seek only once.
                long guess = -(currentSeekOffset + 2);
                this.seekOffset = -1;
                return guess;
            }
            return -1;
        }

        public void setGranulePosition(long granulePosition) {
            this.granulePosition = granulePosition;
        }

        @Override
        public SeekMap createSeekMap() {
            // Requires setGranulePosition, which readHeaders calls on the first audio packet.
            Preconditions.checkState(granulePosition != -1);
            return new FlacSeekTableSeekMap(seekMap, granulePosition);
        }

        @Override
        public void startSeek(long timeUs) {
            long[] timesUs = this.identification.pointSampleNumbers;
            // Floor search, inclusive and kept in bounds, so a value before the first point picks
            // index 0.
            int index = androidx.media3.common.util.Util.binarySearchFloor(timesUs, timeUs, true, true);
            this.seekOffset = timesUs[index];
        }
    }
}
