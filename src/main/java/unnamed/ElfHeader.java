package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Header of a 32-bit ELF file. The relocation table, program header and section it returns are the
 * 32-bit forms.
 */
public class ElfHeader extends BaseElfHeader {

    public final ElfFileReader reader;

    public ElfHeader(boolean bigEndian, ElfFileReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;

        // Four bytes fit the widest field read here, a 32-bit word. The order must match the
        // file's data encoding, or every value comes out byte-swapped.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // fixed header fields at their 32-bit ELF offsets
        type = reader.readHalf(buffer, 16);
        // e_phoff and e_shoff sit at 28 and 32 only in the 32-bit layout, followed by six 2-byte
        // fields from 42 to 50.
        programHeaderOffset = reader.readWord(buffer, 28);
        sectionHeaderOffset = reader.readWord(buffer, 32);
        programHeaderEntrySize = reader.readHalf(buffer, 42);
        programHeaderCount = reader.readHalf(buffer, 44);
        sectionHeaderEntrySize = reader.readHalf(buffer, 46);
        sectionHeaderCount = reader.readHalf(buffer, 48);
        sectionNameIndex = reader.readHalf(buffer, 50);
    }

    @Override
    public RelocationTable getRelocationTable(long offset, int entityCount) throws IOException {
        return new Elf32RelocationTable(reader, this, offset, entityCount);
    }

    @Override
    public ProgramHeader getProgramHeader(long idx) throws IOException {
        return new Elf32ProgramHeader(reader, this, idx);
    }

    @Override
    public Section getSection(int idx) throws IOException {
        return new Elf32Section(reader, this, idx);
    }
}
