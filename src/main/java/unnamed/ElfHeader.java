/*
 * Reads the fixed fields of a 32-bit ELF file header through an ElfFileReader, using the byte
 * order the caller supplies, as soon as it is constructed. It then creates 32-bit dynamic, program
 * and section header objects on request, each given the same reader and this header so they can
 * read their own entries.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.getkeepsafe.relinker.elf.Dynamic32Structure;
import com.getkeepsafe.relinker.elf.Elf;
import com.getkeepsafe.relinker.elf.Program32Header;
import com.getkeepsafe.relinker.elf.Section32Header;

public class ElfHeader extends Elf.Header {

    public final ElfFileReader reader;

    /**
     * Any IOException from the reads propagates, so no half-read header is returned.
     */
    public ElfHeader(boolean bigEndian, ElfFileReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;

        // One 4-byte buffer is reused for every read; its byte order, set here, decides how each
        // half-word and word is decoded.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // fixed header fields at their 32-bit ELF offsets
        type = reader.readHalf(buffer, 16);
        phoff = reader.readWord(buffer, 28);
        shoff = reader.readWord(buffer, 32);
        phentsize = reader.readHalf(buffer, 42);
        phnum = reader.readHalf(buffer, 44);
        shentsize = reader.readHalf(buffer, 46);
        shnum = reader.readHalf(buffer, 48);
        shstrndx = reader.readHalf(buffer, 50);
    }

    @Override
    public Elf.DynamicStructure getDynamicStructure(long offset, int entityCount) throws IOException {
        return new Dynamic32Structure(reader, this, offset, entityCount);
    }

    @Override
    public Elf.ProgramHeader getProgramHeader(long idx) throws IOException {
        return new Program32Header(reader, this, idx);
    }

    @Override
    public Elf.SectionHeader getSectionHeader(int idx) throws IOException {
        return new Section32Header(reader, this, idx);
    }
}
