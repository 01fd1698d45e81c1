/*
 * Decodes an SCTE-35 splice info section into Metadata. A bit reader pulls fields from the section
 * header, and a byte reader over the same array skips that header. The code then dispatches on the
 * command type to the matching parser. A TimestampAdjuster is kept across calls and rebuilt
 * whenever the buffer's subsample offset no longer matches it.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;

import java.nio.ByteBuffer;

public final class SectionDecoder extends SimpleMetadataDecoder {

    public final ParsableByteArray primaryReader = new ParsableByteArray();
    public final ParsableBitArray bitReader = new ParsableBitArray();

    public TimestampAdjuster timestampAdjuster;

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // The adjuster is rebuilt on first use or when the offset changes; its first
        // adjustSampleTimestamp call, with timeUs minus the offset, sets its timestamp base.
        if (timestampAdjuster == null || inputBuffer.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
            timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        // array() needs an array-backed buffer; both readers start at index 0 and stop at the
        // buffer's limit.
        byte[] sectionData = buffer.array();
        int sectionSize = buffer.limit();
        primaryReader.reset(sectionData, sectionSize);
        bitReader.reset(sectionData, sectionSize);
        // Skipping 39 header bits puts the next read on the 33-bit field kept as seconds.
        bitReader.skipBits(39);
        // 33-bit value: one high bit followed by 32 low bits
        long seconds = (long) bitReader.readBits(1) << 32 | (bitReader.readBits(32) & 0xFFFFFFFFL);
        // 39 + 33 + 20 + 12 + 8 = 112 bits = 14 bytes, which is why primaryReader skips 14 bytes
        // to reach the command body.
        bitReader.skipBits(20);
        int programDeltaPcrBase = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);
        Metadata.Entry section;
        primaryReader.skipBytes(14);
        // Type 0 yields a splice-null entry and unknown types yield null, which becomes an empty
        // Metadata rather than an error.
        switch (commandType) {
            case 0:
                section = new SpliceNullCommand();
                break;
            case 0xFF:
                section = PrivateCommand.parse(primaryReader, programDeltaPcrBase, seconds);
                break;
            case 4:
                section = EntryList.parse(primaryReader);
                break;
            case 5:
                section = subtype2.parse(primaryReader, seconds, timestampAdjuster);
                break;
            case 6:
                section = TimeSignalCommand.parse(primaryReader, seconds, timestampAdjuster);
                break;
            default:
                section = null;
        }
        return section == null ? new Metadata() : new Metadata(new Metadata.Entry[]{section});
    }

}
