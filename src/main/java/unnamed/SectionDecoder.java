package unnamed;

import java.nio.ByteBuffer;

public final class SectionDecoder extends BufferDecoder {

    public final ByteReader primaryReader = new ByteReader();
    public final BitReader bitReader = new BitReader();

    public TimeAdjuster sectionParser;

    @Override
    public DecodedMetadata decode(InputBuffer header, ByteBuffer buffer) {
        // A new adjuster is built when none exists yet or when the buffer's offset differs from
        // the current adjuster's. Otherwise the existing one is reused across sections.
        if (sectionParser == null || header.timeOffset != sectionParser.getOffset()) {
            sectionParser = new TimeAdjuster(header.time);
            sectionParser.adjust(header.time - header.timeOffset);
        }
        byte[] sectionData = buffer.array();
        int sectionSize = buffer.limit();
        primaryReader.reset(sectionData, sectionSize);
        bitReader.reset(sectionData, sectionSize);
        // Skips 39 bits of header to reach the 33-bit value below.
        bitReader.skipBits(39);
        // 33-bit value: one high bit followed by 32 low bits
        long seconds = (long) bitReader.readBits(1) << 32 | (bitReader.readBits(32) & 0xFFFFFFFFL);
        bitReader.skipBits(20);
        int programDeltaPcrBase = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);
        SectionCommand section;
        // The bit reader consumed 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes. This moves
        // the byte reader to the same position.
        primaryReader.skipBytes(14);
        switch (commandType) {
            case 0:
                section = new NullCommand();
                break;
            case 0xFF:
                section = PrivateCommand.parse(primaryReader, programDeltaPcrBase, seconds);
                break;
            case 4:
                section = EntryList.parse(primaryReader);
                break;
            case 5:
                section = subtype2.parse(primaryReader, seconds, sectionParser);
                break;
            case 6:
                section = TimeSignalCommand.parse(primaryReader, seconds, sectionParser);
                break;
            // An unknown command type produces empty metadata rather than an error.
            default:
                section = null;
        }
        return section == null ? new DecodedMetadata() : new DecodedMetadata(new DecodedMetadata.Entry[]{section});
    }

}
